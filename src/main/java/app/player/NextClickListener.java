package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class NextClickListener implements View.OnClickListener {

	/**
	 * The view is ignored; setWallpaper takes no argument, so the activity picks the image.
	 */
	public final PlayActivity	activity;

	public NextClickListener(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setWallpaper();
	}

}
