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
        // Downloads the sound through the activity. This listener keeps no player state.
        activity.downloadSound();
    }
}
