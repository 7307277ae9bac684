/*
 * Click handler for one row's play button on the multi-track screen, letting several bird sounds
 * loop at once. The activity's players map, keyed by catalog item, is the shared record of what is
 * playing. A click on a track that has an entry stops, releases and removes its player. Otherwise
 * a new looping player is created, stored and prepared asynchronously.
 */
package app.player;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.birds.BirdCatalog;
import data.model.SimpleItem;
import app.error.ErrorLogger;
import support.util.ResourceUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galteno.cantossilvestresdepassaros.PlayAllActivity;
import com.galteno.cantossilvestresdepassaros.R;

public class TrackToggleListener implements View.OnClickListener {

	public final PlayAllActivity	activity;
	public final ImageView			playButton;

	@Override
	public void onClick(final View v) {
		// The parent layout's id is used as the index into BirdCatalog.birds, so each row's id
		// must equal its bird's position.
		int position = ((RelativeLayout) playButton.getParent()).getId();
		SimpleItem track = BirdCatalog.birds[position];
		final MediaPlayer player = activity.players.get(track);

		// stop the track if it is playing, otherwise start it
		if (player != null) {
			playButton.setImageResource(R.mipmap.play_button);
			activity.players.remove(track);
			player.stop();
			player.release();
		}
		else {
			playButton.setImageResource(R.mipmap.pause_circle_48);
			try {
				MediaPlayer newPlayer = new MediaPlayer();
				// Stored before setup, so the map shows the track as playing even while
				// preparation is still pending.
				activity.players.put(track, newPlayer);
				Resources resources = activity.getResources();
				AssetFileDescriptor descriptor = resources.openRawResourceFd(ResourceUtils.getRawId(activity, track.key));
				newPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
				descriptor.close();
				newPlayer.setOnErrorListener(new TrackErrorListener(activity));
				newPlayer.setOnPreparedListener(new TrackPreparedListener(activity, newPlayer));
				newPlayer.setLooping(true);
				newPlayer.prepareAsync();
				// the analytics event is sent only the first time
				if (!activity.multiplePlayLogged) {
					try {
						FirebaseAnalytics.getInstance(activity).logEvent("tocou_multiplos_cantos", null);
					}
					catch (Throwable e) {
						Log.e("[CANTOS BRASIL]", "Firebase Error [tocou_multiplos_cantos]: " + e.getMessage());
					}
					activity.multiplePlayLogged = true;
				}
			}
			catch (Throwable e) {
				ErrorLogger.log(e);
				// Failures are logged and shown in a snackbar as the localized message plus the
				// exception text.
				ResourceUtils.showSnackbar(activity.findViewById(android.R.id.content), ResourceUtils.getString(activity, "nao_foi_possivel_reproduzir_som") + " " + e.getMessage());
			}
		}
	}

	public TrackToggleListener(PlayAllActivity activity, ImageView playButton) {
		this.activity = activity;
		this.playButton = playButton;
	}

}
