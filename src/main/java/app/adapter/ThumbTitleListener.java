/*
 * Passes the item at the bound position to AvailableBirdsAdapter.playBird, exactly as
 * ThumbPlayListener does.
 */
package app.adapter;

import android.view.View;

public class ThumbTitleListener implements View.OnClickListener {
	public final AvailableBirdsAdapter adapter;
	public final int position;

	public ThumbTitleListener(AvailableBirdsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.playBird(adapter.items.get(position));
	}
}
