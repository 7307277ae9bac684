package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantossilvestresdepassaros.R;
import com.galteno.cantossilvestresdepassaros.VideoActivity;

import app.text.StringTable;
import com.crashlytics.android.Crashlytics;
import com.bumptech.glide.Glide;
import data.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter
{
	private final List<MediaItem> videos;
	VideoActivity activity;
	
	public class VideoHolder extends RecyclerView.ViewHolder
	{
		ImageView icon;
		TextView title;
		VideoThumbTarget target;
		
		public VideoHolder( final View view )
		{
			super( view );
			
			title = (TextView) view.findViewById( R.id.txtTitle );
			icon = (ImageView)view.findViewById( R.id.imgIcon );
		}
	}
	
	public VideosAdapter( final ArrayList<MediaItem> items, final VideoActivity activity )
	{
		videos = items;
		this.activity = activity;
	}
	
	@Override
	public VideosAdapter.VideoHolder onCreateViewHolder( final ViewGroup parent, final int viewType )
	{
		// If inflation throws, the exception is passed to Crashlytics.logException and rethrown.
		VideoHolder vh = null;
		
		try
		{
			final View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.listview_item_row_videos, parent, false );
			vh = new VideoHolder( v );
		}
		catch( Throwable exc )
		{
			Crashlytics.logException( exc );
			throw new RuntimeException( exc );
		}
		
		return vh;
	}
	
	@Override
	public void onBindViewHolder( final RecyclerView.ViewHolder holder, final int position )
	{
		final VideoHolder vh = (VideoHolder)holder;
		final MediaItem video = videos.get( position );
		// The path is a fixed prefix from the string table plus the item's thumbnail name. The
		// same string is logged if loading fails.
		final String path = StringTable.decodeString(14) + video.thumbnail;
		
		// Title and icon are filled only in the load callback, so a recycled row keeps its
		// previous content until the new thumbnail arrives. The row's earlier load is cancelled
		// first, so it cannot finish last and show the previous video.
		if( vh.target != null )
			Glide.clear( vh.target );
		vh.target = Glide.
				with( this.activity ).
				load( path ).
				asBitmap().
				into( new VideoThumbTarget( this, path, vh, video ) );
	}
	
	@Override
	public int getItemCount()
	{
		// A null list shows an empty view instead of throwing.
		return( videos != null ? videos.size() : 0 );
	}
	
}
