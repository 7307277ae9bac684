/*
 * Downloads, in the background, the file named by the first execute argument into the app's
 * private files directory, and skips the fetch if a file with that name already exists. The URL is
 * a fixed decoded prefix followed by that name. Errors are logged and swallowed. onPostExecute
 * opens the player with the constructor's item in every case, whether or not the file arrived.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

import app.net.HttpHelper;

import app.text.StringTable;

import app.error.ErrorLogger;

import com.galteno.cantossilvestresdepassaros.MainActivity;

import data.model.BirdItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileDownloadTask extends AsyncTask {

    public MainActivity activity;

    public BirdItem item;

    public String fileName = null;

    @Override
    public Object doInBackground(Object[] objects) {
        String[] params = (String[]) objects;
        final Context context = activity;
        try {
            // The first execute argument must be present; if it is missing, the throw stays inside
            // the try and is only logged.
            fileName = params[0];

            File file3 = new File(context.getFilesDir(), fileName);
            if (file3.exists() == false) {
                String sUrl3 = StringTable.decodeString(44) + fileName;
                byte[] bytes = HttpHelper.fetchBytes(activity, sUrl3);
                // A null or empty response writes nothing, so the next run tries the download
                // again.
                if (bytes != null && bytes.length > 0) {
                    File file2 = new File(context.getFilesDir(), fileName);
                    if (file2.exists() == true) {
                        file2.delete();
                    }

                    // The stream is closed on every path, and a partly written file is removed so
                    // that the next run fetches it again.
                    try (FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                        outputStream.write(bytes);
                    } catch (IOException e) {
                        file2.delete();
                        throw e;
                    }
                }
            }

        }catch(Throwable e){
            ErrorLogger.log(e);
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        String[] progress = (String[]) values;
    }

    @Override
    public void onPostExecute(Object o) {
        String result = (String) o;

        // Runs even when the download failed or was skipped, and item is passed on without a null
        // check.
        activity.openPlayer(this.item);

    }

    public FileDownloadTask(MainActivity activity,BirdItem item){
        super();
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }
}
