/*
 * Loops one raw sound resource without gaps by chaining two MediaPlayers with setNextMediaPlayer.
 * Both players are created already prepared from the same resource, and the caller starts
 * firstPlayer. Whenever either player completes, it is rebuilt from the shared descriptor and
 * queued behind the other.
 */
package app.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import app.error.ErrorLogger;

/**
 * Classe auxiliar que usa dois MediaPlayer encadeados
 * para repetir o mesmo recurso sem interrupção.
 */
public class DualPlayer {

	public MediaPlayer					firstPlayer;
	public MediaPlayer					secondPlayer;
	/**
	 * Kept open for the object's whole life because each completion re-reads the resource through
	 * it, and it is closed only in release().
	 */
	public AssetFileDescriptor			descriptor;

	public DualPlayer(Context c, int resourceId) {
		descriptor = c.getResources().openRawResourceFd(resourceId);

		firstPlayer = MediaPlayer.create(c, resourceId);
		secondPlayer = MediaPlayer.create(c, resourceId);

		firstPlayer.setNextMediaPlayer(secondPlayer);

		firstPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			// The finished player is re-prepared synchronously and chained after the other player,
			// which is now playing, so the two alternate: first, second, first, and so on.
			public void onCompletion(MediaPlayer mp) {
				try {
					firstPlayer.reset();
					firstPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
					firstPlayer.prepare();
					secondPlayer.setNextMediaPlayer(firstPlayer);
				}
				catch (Exception err) {
					ErrorLogger.log(err);
				}
			}
		});

		secondPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {
				try {
					secondPlayer.reset();
					secondPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
					secondPlayer.prepare();
					firstPlayer.setNextMediaPlayer(secondPlayer);
				}
				catch (Exception err) {
					ErrorLogger.log(err);
				}
			}
		});
	}

	public void release() {
		try {
			firstPlayer.release();
			secondPlayer.release();
			descriptor.close();
		}
		catch (Exception e) {
			ErrorLogger.log(e);
		}
	}
}
