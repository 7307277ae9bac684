/*
 * Passes the item at the bound position to AvailableBirdsAdapter.playBird. ThumbTitleListener
 * behaves the same way.
 */
package app.adapter;

import android.view.View;

public class ThumbPlayListener implements View.OnClickListener {
	public final AvailableBirdsAdapter adapter;
	public final int position;

	public ThumbPlayListener(AvailableBirdsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.playBird(adapter.items.get(position));
	}
}
