package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.error.ErrorLogger;
import data.model.FileRecord;
import app.text.StringTable;

import support.util.ResourceUtils;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives the loaded thumbnail for one wallpaper row. The path is kept only for the failure log.
 * A failure clears the row's image and click listener, so a recycled row opens nothing.
 */
public class WallpaperTarget extends SimpleTarget<Bitmap> {
	public final WallpaperAdapter adapter;
	public final WallpaperAdapter.WallpaperViewHolder holder;
	public final FileRecord item;
	public final String path;

	public WallpaperTarget(WallpaperAdapter adapter, String path, WallpaperAdapter.WallpaperViewHolder holder, FileRecord item) {
		super();
		this.adapter = adapter;
		this.path = path;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onLoadFailed(Exception exception, Drawable errorDrawable) {
		ErrorLogger.log(StringTable.decodeString(0), path);
		ErrorLogger.log(exception);
		holder.thumb.setImageDrawable(errorDrawable);
		holder.thumb.setOnClickListener(null);
	}

	@Override
	public void onResourceReady(Bitmap bm, GlideAnimation<? super Bitmap> transition) {
		holder.progress.setVisibility(View.GONE);
		holder.thumb.setImageBitmap(bm);
		ResourceUtils.fadeIn(holder.itemView);
		holder.thumb.setVisibility(View.VISIBLE);
		holder.thumb.setOnClickListener(new WallpaperClickListener(this));
	}
}
