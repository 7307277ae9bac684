/*
 * Fetches a JSON array from the URL given as the first argument and turns each element into a
 * BirdItem in the background. On the main thread it merges the new items into the fragment's
 * soundList, rebuilds soundNames from the whole list and refreshes the adapter. When the fetch or
 * the parse failed, it shows a negative dialog instead. The progress bar is hidden at the end of
 * onPostExecute after either branch.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import app.net.HttpHelper;
import app.text.StringTable;
import app.ui.DismissDialogListener;
import app.ui.DisponiveisFragment;
import data.model.BirdItem;
import data.model.NamedItem;

import com.crashlytics.android.Crashlytics;
import support.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class SoundListTask extends AsyncTask {

    public DisponiveisFragment fragment;
    public ArrayList<BirdItem> sounds;
    public boolean failed;

    public SoundListTask(DisponiveisFragment fragment) {
        this.fragment = fragment;
        Context context = fragment.getActivity();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] urls) {
        String[] queryUrlArray = (String[]) urls;
        String data = null;
        try {
            data = HttpHelper.fetchText(queryUrlArray[0]);
            // The list is created only after a successful fetch; after a parse error it may hold
            // some items, but failed keeps them from being used.
            this.sounds = new ArrayList<BirdItem>();
            JSONArray jsonParent = new JSONArray(data);
            for (int i = 0; i < jsonParent.length(); i++) {
                JSONObject jsonItem = jsonParent.getJSONObject(i);
                BirdItem item = new BirdItem(jsonItem);
                this.sounds.add(item);
            }
        } catch (Throwable e) {
            // Records the URL and the raw response, which is null if the fetch threw, as a
            // Crashlytics key before logging the exception.
            Crashlytics.setString(StringTable.decodeString(40),
                    queryUrlArray[0] + StringTable.decodeString(41) + data);
            Crashlytics.logException(e);
            this.failed = true;
        }
        return null;
    }


    @Override
    public void onPostExecute(Object o) {
        DisponiveisFragment fragment = this.fragment;
        ArrayList<BirdItem> sounds = this.sounds;
        boolean failed = this.failed;
        try {
            if (failed) {
                new DismissDialogListener(fragment).showNegativeDialog(ResourceUtils.getString(fragment.getActivity(), StringTable.decodeString(169)),
                        ResourceUtils.getString(fragment.getActivity(), StringTable.decodeString(170)), fragment.getActivity());
            } else {
                ProgressBar bar = fragment.progressView;
                int i = 0;
                bar.setVisibility(View.VISIBLE);
                if (sounds != null && sounds.size() > 0) {
                    for (BirdItem item : sounds) {
                        // indexOf compares with BirdItem.equals and scans the whole list for each
                        // item, so merging n items into m costs about n times m checks.
                        if (fragment.soundList.indexOf(item) == -1) {
                            fragment.soundList.add(item);
                        }
                    }
                }
                // Rebuilt from the full list, so the names stay index-aligned with soundList: 3
                // old and 2 new items give an array of 5.
                fragment.soundNames = new String[fragment.soundList.size()];
                Iterator<BirdItem> iterator = fragment.soundList.iterator();
                while (iterator.hasNext()) {
                    NamedItem item = iterator.next();
                    fragment.soundNames[i] = item.name;
                    i++;
                }
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Crashlytics.logException(e);
        }
        // Outside the try, so it runs after a success, after the dialog and after a logged
        // failure.
        fragment.progressView.setVisibility(View.GONE);
    }
    @Override
    public void onCancelled() {
        super.onCancelled();
    }
}
