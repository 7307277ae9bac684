/*
 * Glide target that puts a loaded bitmap on an AvailableBirdsAdapter row. It sets the title from
 * the item at pos, shows the image, fades the row in and makes the icon visible. It is
 * ThumbSaveTarget without the file write, and a failed load is only logged.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.error.ErrorLogger;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import support.util.ResourceUtils;

public class ThumbTarget extends SimpleTarget<Bitmap> {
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
	public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
		holder.title.setText(adapter.items.get(pos).name);
		holder.icon.setImageBitmap(resource);
		ResourceUtils.fadeIn(holder.itemView);
		holder.icon.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadFailed(Exception e, Drawable errorDrawable) {
		ErrorLogger.log(e);
	}
}
