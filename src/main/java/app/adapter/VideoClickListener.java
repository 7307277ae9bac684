/*
 * Opens ExibeVideoActivity with a fade transition for the video whose thumbnail has loaded, taking
 * the adapter and the item from the VideoThumbTarget that attached this listener.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.galteno.cantossilvestresdepassaros.ExibeVideoActivity;
import com.galteno.cantossilvestresdepassaros.R;

import app.text.StringTable;
import com.crashlytics.android.Crashlytics;
import data.model.MediaItem;

final class VideoClickListener implements View.OnClickListener
{
	final VideoThumbTarget target;
	
	VideoClickListener( final VideoThumbTarget target )
	{
		this.target = target;
	}
	
	@Override
	public void onClick( final View v )
	{
		final VideosAdapter adapter = target.adapter;
		final MediaItem video = target.video;
		
		try
		{
			final Intent intent = new Intent( adapter.activity, ExibeVideoActivity.class );
			// The first extra joins a fixed prefix to the file name; the inverted flag and the
			// bare file name go in separate extras.
			intent.putExtra( StringTable.decodeString(15), StringTable.decodeString(16) + video.fileName );
			intent.putExtra( StringTable.decodeString(17), video.inverted );
			intent.putExtra( StringTable.decodeString(18), video.fileName );
			adapter.activity.startActivity( intent );
			adapter.activity.overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
		}
		catch( Throwable exc )
		{
			// A failed launch is only logged, so the tap does nothing more.
			Crashlytics.logException( exc );
		}
	}
}
