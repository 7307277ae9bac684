/*
 * Loads one page of videos in the background and appends the new ones to the VideoActivity's list.
 * The page number comes from activity.pageCount, which advances after each parsed page, so the
 * next task asks for the following page. A response equal to a fixed decoded string sets the
 * static finished flag. From then on, no later task adds items. onPostExecute fills the list,
 * creates the adapter on first use and hides the spinner.
 */
package app.task;

import android.os.AsyncTask;
import android.view.View;

import app.adapter.VideosAdapter;

import app.net.HttpHelper;

import app.text.StringTable;

import app.error.ErrorLogger;

import com.galteno.cantossilvestresdepassaros.VideoActivity;

import data.model.MediaItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoListTask extends AsyncTask {

    /**
     * Static, so once set it stays true for the process and for every VideoListTask; nothing here
     * resets it.
     */
    public static boolean finished;

    public ArrayList<MediaItem> videos;

    public VideoActivity activity;

    @Override
    public Object doInBackground(Object[] objects) {
        String[] params = (String[]) objects;
        try {

            String json = HttpHelper.fetchText( StringTable.decodeString(54) + activity.pageCount);
            // The text is trimmed before the comparison, so surrounding whitespace still matches
            // the end-of-list string.
            if(json.trim().equals(StringTable.decodeString(55)) == false) {
                JSONArray jsonParts = new JSONArray(json);
                this.videos = new ArrayList<>();
                for (int i = 0; i < jsonParts.length(); i++) {
                    JSONObject jsonItem = jsonParts.getJSONObject(i);
                    MediaItem item = new MediaItem(jsonItem);
                    this.videos.add(item);
                }
                // Advanced only after the whole array is parsed. After a parse error midway,
                // pageCount stays the same and the same page is requested again, while the items
                // read so far remain in videos and are still added.
                activity.pageCount++;
            }
            else{
                finished = true;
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

        if( (this.videos != null) &&
                (this.videos.size() > 0) &&
                (finished == false) ) {
            ArrayList<MediaItem> items = this.videos;
            if (items != null) {
                try {
                    if (items.size() > 0) {
                        for (MediaItem item : items) {
                            // Skips items already present, as judged by MediaItem's equals, so a
                            // page fetched twice does not add rows twice.
                            if (activity.videoList.indexOf(item) == -1) {
                                activity.videoList.add(item);
                            }
                        }
                    }
                    // The adapter wraps the activity's own list, so later additions appear after
                    // notifyDataSetChanged without a new adapter.
                    if (activity.adapter == null) {
                        activity.adapter = new VideosAdapter(activity.videoList, activity);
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
            // Reached when the page was empty, failed to load or the list has ended; the spinner
            // is hidden by a runnable posted to the UI thread.
            activity.runOnUiThread(new HideVideoProgressRunnable(this));
        }
    }

    public VideoListTask(VideoActivity activity){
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
