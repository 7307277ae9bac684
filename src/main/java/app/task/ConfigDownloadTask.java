/*
 * Fetches a JSON text in the background, builds a BirdItem from it, and makes sure a file named
 * from that item's key exists in the app's private files directory, downloading it only when it is
 * absent. On the UI thread, onPostExecute opens the player with the parsed item. A throwable in
 * the background step is logged and sets failed. config stays null when the failure came before
 * parsing, so no player opens.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

import app.net.HttpHelper;

import app.text.StringTable;

import app.error.ErrorLogger;

import com.google.android.material.snackbar.Snackbar;
import com.galteno.cantossilvestresdepassaros.MainActivity;

import data.model.BirdItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class ConfigDownloadTask extends AsyncTask {

    public MainActivity activity;

    public String fileName = null;

    public BirdItem config;

    public boolean failed;

    @Override
    public Object doInBackground(Object[] objects) {
        String[] params = (String[]) objects;
        final Context context = activity;
        try {

            String json = HttpHelper.fetchText( StringTable.decodeString(45));

            // When the fetched text equals a fixed decoded string, a message is shown instead and
            // config stays null, so onPostExecute opens nothing.
            if(json.equals(StringTable.decodeString(46))){
                Snackbar.make(activity.findViewById(android.R.id.content), StringTable.decodeString(47), Snackbar.LENGTH_LONG).show();

            }else {
                JSONObject jsonItem = new JSONObject(json);
                this.config = new BirdItem(jsonItem);

                // The local name is the item's key followed by a fixed decoded suffix, and the
                // same name ends the download URL below.
                fileName = config.key +  StringTable.decodeString(48);


                File file3 = new File(context.getFilesDir(), fileName);
                // An existing file is reused as it is and only a missing one is fetched. A null or
                // empty response writes no file and does not set failed.
                if (file3.exists() == false) {
                    String sUrl3 = StringTable.decodeString(49) + fileName;
                    byte[] bytes = HttpHelper.fetchBytes(activity, sUrl3);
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
            }

        }catch(Throwable e){
            ErrorLogger.log(e);
            // failed is set only on a thrown error, not on the string-match or empty-download
            // paths.
            failed = true;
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

        // config is set once parsing succeeds, so a later error while writing the file still lets
        // the player open.
        if(this.config != null) {
            activity.openPlayer(this.config);
        }
    }

    public ConfigDownloadTask(MainActivity activity,String url){
        super();
        this.activity = activity;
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
