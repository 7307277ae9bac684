/*
 * Acts the same as MoreAppsTextClickListener, so the more-apps image and its label both reach
 * PlayActivity.openUrl.
 */
package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

/**
 * Every click delegates to the activity; the clicked view is ignored.
 */
public class MoreAppsImageClickListener implements View.OnClickListener {

	public final PlayActivity	activity;

	public MoreAppsImageClickListener(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openUrl();
	}

}
