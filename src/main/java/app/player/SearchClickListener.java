/*
 * Opens the main screen's search panel. It resets both search boxes' text from StringTable, then
 * picks the remote box if it is visible and the local box otherwise, and makes the chosen box
 * focusable. The remote box first needs AppState.soundNames; without it the user gets a snackbar
 * and a SearchListTask is launched instead. The panel is shown on every path.
 */
package app.player;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.state.AppState;
import app.task.SearchListTask;
import app.text.StringTable;

import com.crashlytics.android.Crashlytics;
import support.util.ResourceUtils;

import com.google.android.material.snackbar.Snackbar;
import com.galteno.cantossilvestresdepassaros.MainActivity;

public class SearchClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both boxes are reset before the choice, so the hidden one also loses its previous text.
        activity.localSearch.setText(StringTable.decodeString(182));
        activity.remoteSearch.setText(StringTable.decodeString(183));
        // Any visibility other than VISIBLE, including INVISIBLE or GONE, selects the local box.
        AutoCompleteTextView searchText = activity.remoteSearch.getVisibility() == View.VISIBLE ? activity.remoteSearch : activity.localSearch;
        if(activity.remoteSearch.getVisibility() == View.VISIBLE) {
            // The remote box is made focusable only once AppState.soundNames exists. Otherwise a
            // message is shown and a SearchListTask starts.
            if(AppState.soundNames != null) {
                searchText.setFocusable(true);
            } else {
                try {
                    // The snackbar message is a string resource looked up by a name from
                    // StringTable.
                    Snackbar.make(activity.findViewById(android.R.id.content), ResourceUtils.getString(activity, StringTable.decodeString(184)), Snackbar.LENGTH_LONG).show();
                    new SearchListTask(activity).execute(new String[]{StringTable.decodeString(185)});
                } catch (Throwable error){
                    Crashlytics.logException(error);
                }
            }
        } else {
            searchText.setFocusable(true);
        }
        activity.searchLayout.setVisibility(View.VISIBLE);
    }
}
