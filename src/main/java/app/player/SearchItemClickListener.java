/*
 * Handles a tap on a search result. It finds the matching BirdItem in AppState.selectedSounds by
 * name and starts a FileDownloadTask for it, whose argument is the item's key plus a StringTable
 * suffix. It then hides the keyboard and shows a snackbar naming the bird.
 */
package app.player;

import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import app.birds.BirdCatalog;
import app.state.AppState;
import app.task.FileDownloadTask;
import app.text.StringTable;

import com.crashlytics.android.Crashlytics;
import support.util.ResourceUtils;

import com.google.android.material.snackbar.Snackbar;
import com.galteno.cantossilvestresdepassaros.MainActivity;

import data.model.BirdItem;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public SearchItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be Strings for this cast.
        String name = (String) parent.getItemAtPosition(position);
        BirdItem remote = BirdCatalog.findSong(AppState.selectedSounds,name);
        FileDownloadTask download = new FileDownloadTask(activity,remote);
        // THREAD_POOL_EXECUTOR lets this download run alongside other AsyncTasks instead of
        // queuing behind them on the serial default executor.
        download.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{remote.key + StringTable.decodeString(178)});
        // The keyboard is hidden only when a view has focus. Failures go to Crashlytics.logException and do not stop
        // the snackbar.
        if(activity.getCurrentFocus() != null){
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringTable.decodeString(179));
                // The token comes from the tapped row's window, which is the window holding the
                // keyboard focus.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Throwable error) {
                Crashlytics.logException(error);
            }
        }
        // The text is a named string resource, then a second StringTable string, then the tapped
        // name.
        Snackbar.make(activity.findViewById(android.R.id.content),  
            ResourceUtils.getString(activity, StringTable.decodeString(180)) + StringTable.decodeString(181) + name, 
            Snackbar.LENGTH_LONG).show();
    }
}
