package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

/**
 * Every click stops the activity's players; the clicked view is unused.
 */
public class StopClickListener implements View.OnClickListener {

	public final PlayActivity	activity;

	public StopClickListener(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.stopPlayers();
	}

}
