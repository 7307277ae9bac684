/*
 * Runs HttpHelper against a local HttpServer that serves text, a random binary body, an empty body
 * and a 404, chosen by path. start() fills the payload and opens the server before each test and
 * stop() closes it after, so every test gets a new port in base.
 */
package app.net;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private HttpServer server;
    private String base;
    /**
     * 20000 random bytes, compared byte for byte after fetchBytes.
     */
    private final byte[] data = new byte[20000];

    @Before
    public void start() throws Exception {
        // A fixed seed gives the same payload on every run.
        new Random(7).nextBytes(data);
        // Port 0 lets the system pick a free port, read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            ex.getResponseHeaders().add("Content-Type", p.equals("/bytes") ? "image/png" : "text/plain");
            byte[] body = p.equals("/text") ? "line 1\nline 2".getBytes() : p.equals("/bytes") ? data : new byte[0];
            // A length of -1 tells HttpServer to send no body, which /empty and /missing use;
            // /missing alone answers 404.
            ex.sendResponseHeaders(p.equals("/missing") ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void fetchesTextAndBytes() throws Exception {
        assertEquals("line 1\nline 2", HttpHelper.fetchText(base + "/text"));
        // An empty body reads as "", not null.
        assertEquals("", HttpHelper.fetchText(base + "/empty"));
        assertArrayEquals(data, HttpHelper.fetchBytes(RuntimeEnvironment.getApplication(), base + "/bytes"));
    }

    @Test
    public void errorsBecomeHttpExceptionOrNull() {
        try {
            HttpHelper.fetchText(base + "/missing");
            fail();
        } catch (HttpException e) {
            // A 404 reaches the caller as an HttpException whose cause is the
            // FileNotFoundException that HttpURLConnection throws for it.
            assertTrue(e.getCause() instanceof FileNotFoundException);
        }
        try {
            HttpHelper.fetchText("no url");
            fail();
        } catch (HttpException e) {
            // A string that is no URL is wrapped the same way, with MalformedURLException as the
            // cause.
            assertTrue(e.getCause() instanceof MalformedURLException);
        }
        // fetchBytes does not throw on these failures; both give null.
        assertNull(HttpHelper.fetchBytes(RuntimeEnvironment.getApplication(), base + "/missing"));
        assertNull(HttpHelper.fetchBytes(RuntimeEnvironment.getApplication(), "no url"));
    }
}
