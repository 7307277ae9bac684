/*
 * Prepared callback for PlayAllActivity that starts playback once asynchronous preparation
 * completes. It starts the player stored at construction, so it belongs on that same player;
 * registered on another player, it would start the stored one instead.
 */
package app.player;

import android.media.MediaPlayer;

import com.galteno.cantossilvestresdepassaros.PlayAllActivity;

public class TrackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayAllActivity activity;
    public final MediaPlayer mediaPlayer;

    public TrackPreparedListener(PlayAllActivity activity, MediaPlayer mediaPlayer) {
        this.activity = activity;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Starts the player given to the constructor rather than the callback argument, as soon as
        // preparation finishes.
        this.mediaPlayer.start();
    }
}
