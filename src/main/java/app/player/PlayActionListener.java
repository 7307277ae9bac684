package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class PlayActionListener implements View.OnClickListener {
    public final PlayActivity activity;

    public PlayActionListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click only starts the download through the activity. This listener keeps no state.
        activity.downloadSound();
    }
}
