/*
 * Downloads a URL's body either as text, with failures raised as HttpException, or as raw bytes,
 * with failures logged and null returned.
 */
package app.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.error.ErrorLogger;

public class HttpHelper {


    static {
        new CookieManager();
    }

    /**
     * Reads the whole body one char at a time through a reader that uses the platform default
     * charset. Each next char is read before the current one is appended. A 5000 ms connect
     * timeout applies, and no read timeout is set.
     */
    public static String fetchText(String s) throws HttpException {


        HttpURLConnection connection = null;
        StringBuffer buffer = new StringBuffer();
        try {
            URL url = new URL(s);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            InputStream is = connection.getInputStream();
            InputStreamReader reader = new InputStreamReader(is);
            int temp = reader.read();
            while (temp != -1) {
                int next = reader.read();
                buffer.append((char) temp);
                temp = next;
            }
        } catch (Exception e) {
            // Every failure, from a malformed URL to a read error, is wrapped, so callers catch a
            // single checked type.
            throw new HttpException(e);
        } finally {

            // Runs on both success and failure; connection is still null if the URL could not be
            // parsed or opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return buffer.toString();
    }


    /**
     * Returns the body bytes, or null when the URL is malformed or reading fails. The stream is
     * closed either way.
     */
    public static byte[] fetchBytes(Context context, String s) {
        try {
            URL url = new URL(s);
            try (InputStream is = url.openStream()) {
                // Copies the body in 8192-byte chunks; for example, a 20000-byte body takes reads
                // of 8192, 8192 and 3616 bytes.
                byte[] buffer = new byte[8192];
                int bytesRead;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                while ((bytesRead = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, bytesRead);
                }
                return baos.toByteArray();
            }
        } catch (MalformedURLException e) {
            ErrorLogger.log(e);
            return null;
        } catch (IOException e) {
            ErrorLogger.log(e);
            return null;
        }
    }
}
