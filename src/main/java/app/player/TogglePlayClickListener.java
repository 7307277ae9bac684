/*
 * A play/stop toggle driven by the activity's AudioPlayer. If the player is playing, it stops;
 * otherwise it plays the activity's currentItem.
 */
package app.player;

import android.view.View;

import app.audio.AudioPlayer;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class TogglePlayClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public TogglePlayClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AudioPlayer player = activity.audioPlayer;
        // The branch depends only on the playing value at the moment of the tap.
        if(player.playing) {
            player.stop();
        } else{
            player.play(activity.currentItem);
        }
    }
}
