package app.adapter;

import android.view.View;

import app.text.StringTable;

import b.e.b.b.f.a.t41;

/**
 * Starts playback and then shows a message ending with the bird's name.
 */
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
		// The message is built from StringTable entries 5 and 6, followed by the name.
		t41.a(adapter.activity.findViewById(android.R.id.content), 
				t41.c(adapter.activity, StringTable.decodeString(5)) + 
				StringTable.decodeString(6) + adapter.items.get(position).name);
	}
}
