/*
 * Loads one page of wallpapers in the background and merges the new records into the
 * WallPaperActivity's list. activity.pageCount picks the page and advances after each parsed page.
 * A response equal to a fixed decoded string sets the static finished flag, which stops every
 * later task from adding items. On an error the spinner is hidden and an error dialog is shown,
 * both on the UI thread. onPostExecute still runs afterwards and hides the spinner again.
 */
package app.task;

import android.os.AsyncTask;
import android.view.View;

import app.net.HttpHelper;

import app.text.StringTable;

import app.error.ErrorLogger;

import support.util.ResourceUtils;

import com.galteno.cantossilvestresdepassaros.WallPaperActivity;

import app.adapter.WallpaperAdapter;

import data.model.FileRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WallpaperListTask extends AsyncTask {

    /**
     * Static, so once set it holds for the whole process and every WallpaperListTask; nothing here
     * resets it.
     */
    public static boolean finished;

    public ArrayList<FileRecord> wallpapers;

    public WallPaperActivity activity;

    @Override
    public Object doInBackground(Object[] objects) {
        String[] params = (String[]) objects;
        try {


            // The request URL is a fixed decoded prefix followed by the current page number, for
            // example page 3 gives the prefix plus "3".
            String json = HttpHelper.fetchText( StringTable.decodeString(50) + activity.pageCount);
            if(json.trim().equals(StringTable.decodeString(51)) == false) {
                JSONArray jsonParts = new JSONArray(json);
                this.wallpapers = new ArrayList<>();
                for (int i = 0; i < jsonParts.length(); i++) {
                    JSONObject jsonItem = jsonParts.getJSONObject(i);
                    FileRecord record = new FileRecord(jsonItem);
                    this.wallpapers.add(record);
                }
                // Advanced only after the whole array is parsed, so a failed page is requested
                // again next time. Records read before a parse error stay in wallpapers and are
                // still merged.
                activity.pageCount++;
            }else{
                finished = true;
            }

        }catch(Throwable e){
            ErrorLogger.log(e);

                // The message is looked up by a decoded resource name on this background thread
                // and captured by the dialog runnable below.
                String msg = ResourceUtils.getString(activity, StringTable.decodeString(52));

                activity.runOnUiThread(new HideWallpaperProgressRunnable(this));
                // The error dialog is shown on the UI thread too, so this background thread
                // returns and onPostExecute runs.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog title is another resource looked up by a decoded name, and
                        // the listener's positive action does nothing.
                        new EmptyDialogClickListener(WallpaperListTask.this).showPositiveDialog(ResourceUtils.getString(activity, StringTable.decodeString(53)), msg, activity);
                    }
                });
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
        if( (this.wallpapers != null) &&
            (this.wallpapers.size() > 0) &&
            (finished == false) ) {
            ArrayList<FileRecord> records = this.wallpapers;
            if (records != null) {
                try {
                    if (records.size() > 0) {
                        for (FileRecord record : records) {
                            // Skips records already present, as judged by FileRecord's equals, so
                            // a page loaded twice does not add rows twice.
                            if (activity.wallpaperList.indexOf(record) == -1) {
                                activity.wallpaperList.add(record);
                            }
                        }
                    }
                    // Created once over the activity's own list, so later merges only need
                    // notifyDataSetChanged.
                    if (activity.adapter == null) {
                        activity.adapter = new WallpaperAdapter(activity.wallpaperList, activity);
                        activity.recyclerView.setLayoutManager(activity.layoutManager);
                        activity.recyclerView.setAdapter(activity.adapter);
                    }
                    activity.adapter.notifyDataSetChanged();
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
                activity.spinKitView.setVisibility(View.GONE);
            }
        }else{
            // Reached for an empty page, a failed load or after the list has ended; only the
            // spinner is hidden.
            activity.runOnUiThread(new HideWallpaperProgressTask(this));
        }
    }

    public WallpaperListTask(WallPaperActivity activity){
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
