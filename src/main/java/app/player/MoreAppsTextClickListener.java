/*
 * Acts the same as MoreAppsImageClickListener: the label and the image call the same openUrl on
 * the activity captured at construction.
 */
package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

/**
 * Every click opens the activity's more-apps link; the clicked view is unused.
 */
public class MoreAppsTextClickListener implements View.OnClickListener {

	public final PlayActivity	activity;

	public MoreAppsTextClickListener(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openUrl();
	}

}
