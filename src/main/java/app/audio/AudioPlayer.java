/*
 * Plays one bird-sound item at a time for PlayActivity through a single MediaPlayer, choosing the
 * data source by the item's runtime type. play() first calls stop(), which drops the timer thread
 * and releases any previous player, then prepares the new player asynchronously. The prepared
 * callback starts playback and launches a PlaybackMonitor thread that hides the activity's loading
 * view once audio is heard. The playing flag drives the play/pause icon, which updatePlayIcon sets
 * on the UI thread.
 */
package app.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import data.model.BinaryItem;
import data.model.BirdItem;
import data.model.CountedItem;
import data.model.NamedItem;
import data.model.SimpleItem;
import app.task.PlaybackTimerThread;
import app.error.ErrorLogger;
import support.util.ResourceUtils;
import app.text.StringTable;

import com.galteno.cantossilvestresdepassaros.PlayActivity;
import com.galteno.cantossilvestresdepassaros.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class AudioPlayer {

	public PlayActivity				activity;
	public NamedItem				track;
	public MediaPlayer				player;
	/**
	 * Only stop() touches this here: it clears running and drops the reference, while
	 * ReadyListener starts the thread in playback mode 0.
	 */
	public PlaybackTimerThread		timerThread;

	public int						timerMinutes;

	/**
	 * Applied to each new player in play(), so a change takes effect from the next play onward.
	 */
	public boolean					looping	= true;

	/**
	 * Set true as soon as preparation is requested, before audio actually starts, so the icon
	 * switches to pause immediately.
	 */
	public boolean					playing;
	/**
	 * At most one monitor is kept: play() interrupts and drops the old one, and onPrepared
	 * replaces it with a new one.
	 */
	public PlaybackMonitor			monitor;

	public AudioPlayer(PlayActivity activity, NamedItem track) {
		this.activity = activity;
		this.track = track;
	}

	public void play(NamedItem i) {
		// Releases the previous player first, so the earlier track does not keep playing alongside
		// the new one.
		stop();
		player = new MediaPlayer();
		if (monitor != null) {
			monitor.stopped = true;
			monitor.interrupt();
			monitor = null;
		}
		try {
			// These checks are independent ifs, not else-ifs, and an item that matches none of
			// them gets no data source.
			if (i instanceof SimpleItem) {
				// The raw resource id is looked up by the item's key, and the offset and length
				// are passed because the descriptor covers a slice of a larger file.
				AssetFileDescriptor afd = activity.getResources().openRawResourceFd(ResourceUtils.getRawId(activity, i.key));
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
			}
			if (i instanceof BirdItem) {
				String f = StringTable.decodeString(235) + i.key + StringTable.decodeString(236);
				player.setDataSource(f);
			}
			// The embedded audio bytes are written to a private file in the files directory,
			// replacing any old copy, and then a file from that directory is opened and handed to
			// the player by descriptor.
			if (i instanceof BinaryItem) {
				Context c = activity;
				String f = StringTable.decodeString(237);
				byte[] binary = ((BinaryItem) i).audio;

				File o = new File(c.getFilesDir(), f);
				if (o.exists())
					o.delete();

				try (FileOutputStream out = c.openFileOutput(f, Context.MODE_PRIVATE)) {
					out.write(binary);
				}

				FileInputStream fis = null;
				String fname = StringTable.decodeString(238);
				try {
					File ff = new File(c.getFilesDir(), fname);
					fis = new FileInputStream(ff);
				}
				catch (Throwable ee) {
					throw ee;
				}
				FileDescriptor fd = fis.getFD();
				player.setDataSource(fd);

				fis.close();
			}
			if (i instanceof CountedItem) {
				CountedItem e = (CountedItem) i;
				// A positive count is used directly as a raw resource id. Zero or a negative value
				// falls back to a file in the files directory named by the key plus a suffix, and
				// if that file is absent no source is set.
				if (e.count > 0) {
					AssetFileDescriptor afd = activity.getResources().openRawResourceFd(e.count);
					player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();
				}
				else {
					String audioFile = i.key + StringTable.decodeString(239);
					if ((new File(activity.getFilesDir(), audioFile)).exists()) {
						FileInputStream fis = activity.openFileInput(i.key + StringTable.decodeString(240));
						FileDescriptor fd = fis.getFD();
						player.setDataSource(fd);
						fis.close();
					}
				}
			}
			// Playback starts only here, after asynchronous preparation, and the monitor is bound
			// to mp, the player that was prepared.
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					player.start();
					monitor = new PlaybackMonitor(mp);
					monitor.start();
				}
			});
			player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					return false;
				}
			});
			player.prepareAsync();
			player.setLooping(looping);
			playing = true;
			updatePlayIcon();
		}
		catch (Throwable e1) {
			ErrorLogger.log(e1);
			ResourceUtils.showSnackbar(activity.findViewById(android.R.id.content), ResourceUtils.getString(activity, StringTable.decodeString(241)) + e1.getMessage());
		}
	}

	/**
	 * Can be called with nothing playing, because each step checks for null and sits in its own
	 * try, so a failure in one step does not skip the icon update.
	 */
	public void stop() {
		try {
			if (timerThread != null) {
				timerThread.running = false;
				timerThread = null;
			}
		}
		catch (Throwable e2) {
			ErrorLogger.log(e2);
		}
		try {
			if (player != null) {
				player.stop();
				player.release();
				playing = false;
				player = null;
			}
		}
		catch (Throwable e) {
			ErrorLogger.log(e);
		}
		try {
			if (player != null) {
				player.stop();
				player.release();
				playing = false;
				player = null;
			}
		}
		catch (Throwable e1) {
			ErrorLogger.log(e1);
		}
		updatePlayIcon();
	}

	@Override
	public void finalize() throws Throwable {
		if (monitor != null) {
			monitor.stopped = true;
			monitor.interrupt();
			monitor = null;
		}
		super.finalize();
	}

	/**
	 * Polls once a second while the player is not playing, for up to 20 such checks. Once the
	 * player is playing, it hides the loading view on the UI thread and ends. For example, audio
	 * that starts 3 seconds after preparation is seen on the third or fourth wake-up. Audio that
	 * never starts ends the thread after about 20 seconds and leaves the loading view visible.
	 */
	public class PlaybackMonitor extends Thread {

		public boolean			stopped	= false;
		/**
		 * Counts only the wake-ups in which the player was not playing.
		 */
		public int				secondsWaited;
		public MediaPlayer		player;

		public PlaybackMonitor(MediaPlayer player) {
			this.player = player;
			secondsWaited = 0;
		}

		@Override
		public void run() {
			while (secondsWaited < 20 && !stopped) {
				try {
					Thread.sleep(1000);
					if (!player.isPlaying())
						secondsWaited++;
					else {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								activity.loadingView.setVisibility(View.INVISIBLE);
							}
						});
						break;
					}
				}
				catch (Throwable e) {
					// An interrupt from play() or finalize(), or a player that stop() released,
					// lands here and ends the loop.
					break;
				}
			}
		}
	}

	/**
	 * Posting to the UI thread lets play() and stop() update the icon from any thread, and the
	 * icon chosen reflects playing at the moment of the call.
	 */
	public void updatePlayIcon() {
		if (playing)
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.playPauseButton.setImageResource(R.mipmap.pause_circle_48);
				}
			});
		else
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.playPauseButton.setImageResource(R.mipmap.play_circle_48);
				}
			});
	}
}
