/*
 * Opens the player for the tapped row's item through BirdListAdapter.openPlayer, and logs any
 * throw rather than letting it escape the click.
 */
package app.adapter;

import android.view.View;

import app.error.ErrorLogger;

public class ListIconListener implements View.OnClickListener {
	public final BirdListAdapter adapter;
	public final int position;

	public ListIconListener(BirdListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		try {
			adapter.openPlayer(adapter.birds.get(position));
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
	}
}
