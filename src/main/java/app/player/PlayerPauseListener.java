package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class PlayerPauseListener implements View.OnClickListener {
    public final PlayActivity activity;

    public PlayerPauseListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Pause uses the same stopPlayback call as the stop button.
        activity.stopPlayback();
    }
}
