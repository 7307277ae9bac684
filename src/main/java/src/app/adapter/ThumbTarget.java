package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.error.ErrorLogger;

import b.b.a.s.f.c_2;
import b.b.a.s.g.b_2;
import b.e.b.b.f.a.t41;

/**
 * Shows a loaded thumbnail and title without saving anything.
 */
public class ThumbTarget extends b_2<Bitmap> {
	public final AvailableBirdsAdapter adapter;
	public final AvailableBirdsAdapter.AvailableHolder holder;
	public final int pos;

	public ThumbTarget(AvailableBirdsAdapter adapter, AvailableBirdsAdapter.AvailableHolder holder, int pos) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.pos = pos;
	}

	@Override
	public void a(Object resource, c_2 transition) {
		Bitmap bm = (Bitmap) resource; 
		// The title is set only on success, so a failed load leaves the row's title unchanged.
		holder.title.setText(adapter.items.get(pos).name);
		holder.icon.setImageBitmap(bm);
		t41.a(holder.itemView);
		holder.icon.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(Exception e, Drawable errorDrawable) {
		ErrorLogger.log(e);
	}
}
