/*
 * MediaPlayer error callback for PlayAllActivity. It reads neither the activity nor the error
 * codes; it only declines to handle the error, so the player's default error path follows.
 */
package app.player;

import android.media.MediaPlayer;

import com.galteno.cantossilvestresdepassaros.PlayAllActivity;

public class TrackErrorListener implements MediaPlayer.OnErrorListener {
    public final PlayAllActivity activity;

    public TrackErrorListener(PlayAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false reports the error as unhandled, so MediaPlayer goes on to call its
        // completion listener.
        return false;
    }
}
