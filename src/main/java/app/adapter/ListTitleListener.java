/*
 * Opens the player for the row's item when the row layout is tapped. Unlike ListIconListener, it
 * catches no failure.
 */
package app.adapter;

import android.view.View;

public class ListTitleListener implements View.OnClickListener {
	public final BirdListAdapter adapter;
	public final int position;

	public ListTitleListener(BirdListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.openPlayer(adapter.birds.get(position));	    			
	}
}
