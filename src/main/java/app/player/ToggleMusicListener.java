/*
 * Shows or hides the play screen's music list and its header together and swaps the library icon
 * to match. The activity's musicListVisible field is the shared state.
 */
package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.PlayActivity;
import com.galteno.cantossilvestresdepassaros.R;

public class ToggleMusicListener implements View.OnClickListener {
    public final PlayActivity activity;

    public ToggleMusicListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The new state is computed once, so both views and the icon agree. The flag is written
        // last.
        boolean newState = !activity.musicListVisible;
        // INVISIBLE keeps the list's layout space, unlike GONE.
        activity.musicListView.setVisibility(newState ? View.VISIBLE : View.INVISIBLE);
        activity.musicListHeader.setVisibility(newState ? View.VISIBLE : View.INVISIBLE);
        activity.audioLibraryImage.setImageResource(newState ? R.mipmap.baseline_library_music_black_36on : R.mipmap.baseline_library_music_black_36);
        activity.musicListVisible = newState;
    }
}
