package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class PlayerStopListener implements View.OnClickListener {
    public final PlayActivity activity;

    public PlayerStopListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stops playback through the activity. This listener keeps no player state.
        activity.stopPlayback();
    }
}
