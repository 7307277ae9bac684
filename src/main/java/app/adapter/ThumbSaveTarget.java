/*
 * Glide target that shows a loaded thumbnail on an AvailableBirdsAdapter row and stores it under
 * the given filename through the adapter's FileStore. The row is updated before saving, so a
 * failed compress or write is logged without changing what is shown. A failed load is only logged.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.error.ErrorLogger;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import support.util.ResourceUtils;

import java.io.ByteArrayOutputStream;

public class ThumbSaveTarget extends SimpleTarget<Bitmap> {
	public final AvailableBirdsAdapter adapter;
	public final AvailableBirdsAdapter.AvailableHolder holder;
	public final int pos;
	public final String filename;

	public ThumbSaveTarget(AvailableBirdsAdapter adapter, AvailableBirdsAdapter.AvailableHolder holder, int pos, String filename) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.pos = pos;
		this.filename = filename;
	}


	@Override
	public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
		holder.icon.setImageBitmap(resource);
		ResourceUtils.fadeIn(holder.itemView);
		holder.icon.setVisibility(View.VISIBLE);
		holder.title.setText(adapter.items.get(pos).name);
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// Re-encodes the decoded bitmap as JPEG at quality 100. The true flag below removes
			// any older file with this name first.
			resource.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			byte[] data = stream.toByteArray();
			adapter.fileStore.saveFile(filename, data, true);
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	public void onLoadFailed(Exception e, Drawable errorDrawable) {
		ErrorLogger.log(e);
	}
}
