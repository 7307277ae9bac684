/*
 * Opens PlayActivity for a downloaded sound, passing the item through the static
 * AppState.currentSound rather than as an intent extra. ACTIVITY_CODE 777 is sent with it, and any
 * failure is logged rather than thrown.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.error.ErrorLogger;
import data.model.BinaryItem;
import app.state.AppState;

import com.galteno.cantossilvestresdepassaros.PlayActivity;
import com.galteno.cantossilvestresdepassaros.R;

public class DownloadedPlayListener implements View.OnClickListener {
	public final DownloadedAdapter adapter;
	public final int position;

	public DownloadedPlayListener(DownloadedAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		try {
			BinaryItem bird = DownloadedAdapter.birds.get(position);
			Intent intent = new Intent(adapter.activity, PlayActivity.class);
			intent.putExtra("ACTIVITY_CODE", 777);
			// Set before startActivity so the value is already in place when the new activity
			// starts.
			AppState.currentSound = bird;
			adapter.activity.startActivity(intent);
			adapter.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
	}
}
