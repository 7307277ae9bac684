/*
 * Calls playBird on the AvailableBirdsAdapter for the tapped item. It then shows a snackbar whose
 * text joins the resource string named by StringTable entry 5, entry 6 and the item's name.
 */
package app.adapter;

import android.view.View;

import app.text.StringTable;

import support.util.ResourceUtils;

public class ThumbAddListener implements View.OnClickListener {
	public final AvailableBirdsAdapter adapter;
	public final int position;

	public ThumbAddListener(AvailableBirdsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.playBird(adapter.items.get(position));
		ResourceUtils.showSnackbar(adapter.activity.findViewById(android.R.id.content), 
				ResourceUtils.getString(adapter.activity, StringTable.decodeString(5)) + 
				StringTable.decodeString(6) + adapter.items.get(position).name);
	}
}
