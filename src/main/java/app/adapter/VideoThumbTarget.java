package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import app.text.StringTable;
import com.crashlytics.android.Crashlytics;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import data.model.MediaItem;

/**
 * Receives the loaded thumbnail for one row. Title, image and click listener are set only when
 * loading succeeds; a failure clears the image and the click listener.
 */
final class VideoThumbTarget extends SimpleTarget<Bitmap>
{
	final VideosAdapter adapter;
	final String path;
	final VideosAdapter.VideoHolder holder;
	final MediaItem video;
	
	VideoThumbTarget
			(
					final VideosAdapter adapter, final String path, final VideosAdapter.VideoHolder holder, final MediaItem video
			)
	{
		this.adapter = adapter;
		this.path = path;
		this.holder = holder;
		this.video = video;
	}

	@Override
	public void onLoadFailed( Exception e, Drawable errorDrawable )
	{
		// On failure the path is logged, and the row shows this video's title with no image and no
		// click listener, so a recycled row never opens the previous video.
		Log.e(StringTable.decodeString(13), this.path);
		holder.title.setText( video.title );
		holder.icon.setImageDrawable( errorDrawable );
		holder.icon.setOnClickListener( null );
	}
	
	@Override
	public void onResourceReady(
			Bitmap resource,
			GlideAnimation<? super Bitmap> glideAnimation )
	{
		try
		{
			holder.title.setText( video.title );
			holder.icon.setImageBitmap( resource );
			// Made visible here so the icon appears only once an image is present.
			holder.icon.setVisibility( View.VISIBLE );
			holder.icon.setOnClickListener( new VideoClickListener( this ) );
		}
		catch( Throwable exc )
		{
			Crashlytics.logException( exc );
		}
		
	}
}
