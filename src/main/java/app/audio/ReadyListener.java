package app.audio;

import android.media.MediaPlayer;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class ReadyListener implements MediaPlayer.OnPreparedListener {

	public final AudioPlayer	audio;

	public ReadyListener(AudioPlayer audio) {
		this.audio = audio;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Mode 0 loops, starts playback and the timer thread, which must already be set; other
		// modes stay paused, and only a playing player may be paused.
		if (PlayActivity.playbackMode == 0) {
			audio.player.setLooping(true);
			audio.player.start();
			audio.playing = true;
			audio.updatePlayIcon();
			audio.timerThread.start();
		}
		else {
			if (audio.player.isPlaying())
				audio.player.pause();
			audio.playing = false;
		}
	}

}
