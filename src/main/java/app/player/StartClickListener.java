package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

/**
 * Every click delegates to the activity; the clicked view is ignored.
 */
public class StartClickListener implements View.OnClickListener {

	public final PlayActivity	activity;

	public StartClickListener(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openUrl();
	}

}
