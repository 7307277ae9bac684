/*
 * AsyncTask that takes its first execute argument as a source for HttpHelper.fetchText and parses
 * the text, a JSON array, into BirdItem objects on the background thread. On the main thread,
 * onPostExecute publishes the list to AppState.selectedSounds, with a parallel AppState.soundNames
 * array. doInBackground always returns null, so only the sounds field carries data between the two
 * phases. Every failure is logged, and a background failure also sets failed to true.
 */
package app.task;

import android.app.Activity;
import android.os.AsyncTask;

import app.net.HttpHelper;

import app.state.AppState;

import app.error.ErrorLogger;

import data.model.BirdItem;
import data.model.NamedItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a JSON array of items and publishes the items and their names to AppState.
 */
public class SearchListTask extends AsyncTask {

    public ArrayList<BirdItem> sounds;

    public Activity activity;

    public boolean failed;

    @Override
    public Object doInBackground(Object[] objects) {
        String[] params = (String[]) objects;
        try {


            // The whole response is read as one string before parsing begins.
            String json = HttpHelper.fetchText(params[0]);
            // The list exists before parsing, so a parse error leaves the items read so far. If
            // the fetch fails, the list stays null.
            this.sounds = new ArrayList<>();
            JSONArray jsonItems = new JSONArray(json);

            // Each element must be a JSON object; getJSONObject throws on anything else, which
            // ends the loop with the earlier items kept.
            for(int i=0;i<jsonItems.length();i++){
                JSONObject jsonItem = jsonItems.getJSONObject(i);
                BirdItem sound = new BirdItem(jsonItem);
                this.sounds.add(sound);
            }

        }catch(Throwable e){
            ErrorLogger.log(e);
            failed = true;
        }
        // The result is always null; onPostExecute works from the sounds field instead.
        return null;
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        String[] progress = (String[]) values;
    }

    @Override
    public void onPostExecute(Object o) {
        String result = (String) o;
        try {
            // When sounds is null, selectedSounds is set to null first, and then size() throws
            // and is logged.
            AppState.selectedSounds = this.sounds;
            // soundNames[i] holds the name of selectedSounds[i]; both stay in the same order.
            AppState.soundNames = new String[this.sounds.size()];
            int index = 0;
            // The elements are BirdItem, read through NamedItem only for their name.
            for(NamedItem sound:this.sounds){
                AppState.soundNames[index] = sound.name;
                index++;
            }
        }catch(Throwable e){
            ErrorLogger.log(e);
        }
    }

    public SearchListTask(Activity activity){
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
