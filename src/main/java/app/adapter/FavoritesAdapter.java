/*
 * Shows saved favorites in a RecyclerView, each row with a name, an icon, a delete button and a
 * play tap. The list is one static field, so the constructor, removeFavorite and
 * FavoriteRemoveListener all change the same list. An icon comes from the stored thumbnail of a
 * downloaded sound with the same name, or else from the catalog drawable of the bird with that
 * name. A tap goes through playFavorite, which builds the PlayActivity intent.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import support.util.ResourceUtils;

import app.birds.BirdCatalog;
import app.birds.DownloadedSoundDao;
import app.config.FavoritesDb;
import app.state.AppState;
import data.model.BinaryItem;
import data.model.CountedItem;
import data.model.NamedItem;
import data.model.SimpleItem;

import com.galteno.cantossilvestresdepassaros.PlayActivity;
import com.galteno.cantossilvestresdepassaros.R;

import java.util.ArrayList;
import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter
{
	/**
	 * Static, so each constructor call replaces the list for every adapter, and removeFavorite can
	 * edit it without an instance.
	 */
	static List<CountedItem> favorites;
	final FavoritesDb database;
	Activity activity;
	/**
	 * Set on each bind to the row's favorite or to its catalog entry, so it reflects only the last
	 * row bound.
	 */
	NamedItem selected;
	
	public FavoritesAdapter( final ArrayList<CountedItem> favorites, final Activity activity )
	{
		this.favorites = favorites;
		this.activity = activity;
		database = new FavoritesDb(activity);
	}
	
	class FavoriteHolder extends RecyclerView.ViewHolder
	{
		ImageView icon;
		ImageView deleteIcon;
		TextView title;
		LinearLayout row;
		
		public FavoriteHolder( final View itemView )
		{
			super( itemView );
			icon = (ImageView)itemView.findViewById( R.id.imgIcon );
			deleteIcon = (ImageView)itemView.findViewById( R.id.ico_delete_forever );
			title = (TextView) itemView.findViewById( R.id.txtTitle );
			row = (LinearLayout) itemView.findViewById( R.id.item_row_id );
		}
	}
	
	/**
	 * Removes the first favorite whose name equals the sound's name. With no match the list is
	 * unchanged and nothing is notified, and notifications go only to the adapter held in
	 * AppState.
	 */
	public static void removeFavorite( final BinaryItem sound )
	{
		int index = -1;
		int current = 0;
		
		for (CountedItem fav : favorites)
		{
			if (sound.name.equals(fav.name))
			{
				index = current;
				break;
			}
			current++;
		}
		
		if (index != -1)
		{
			favorites.remove( index );
		}
		
		if (index != -1 && AppState.favoritesAdapter != null)
		{
			AppState.favoritesAdapter.notifyItemRangeRemoved( index, 1 );
			AppState.favoritesAdapter.notifyItemRangeChanged( index, DownloadedAdapter.birds.size() );
		}
	}
	
	@Override
	public FavoriteHolder onCreateViewHolder( final ViewGroup parent, final int viewType )
	{
		final View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.listview_item_row_favoritos, parent, false );
		final FavoriteHolder fh = new FavoriteHolder( v );
		return fh;
	}
	
	@Override
	public void onBindViewHolder( final RecyclerView.ViewHolder holder, final int position )
	{
		final FavoriteHolder vh = (FavoriteHolder)holder;

		selected = favorites.get( position );
		vh.title.setText( selected.name );
		vh.deleteIcon.setOnClickListener( new FavoriteRemoveListener( this, position ) );
		
		// A downloaded sound with the same name supplies the thumbnail bytes; with none, the icon
		// falls back to the catalog drawable.
		BinaryItem dbEntity = new DownloadedSoundDao(this.activity).findByName(selected.name);
		Bitmap bmp = null;
		
		try
		{
			if(dbEntity == null){
				//sem som baixado: usar o ícone do catálogo
				selected = null;
				// Matches the catalog bird by name, and its key then gives the drawable id.
				for( final SimpleItem current : BirdCatalog.birds )
				{
					if (current.name.equals(favorites.get(position).name))
					{
						selected = current;
						break;
					}
				}
				vh.icon.setImageResource( ResourceUtils.getDrawableId(activity, selected.key));
			}
			else{
				// Create mutable bitmap
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inMutable = true;
				// decodeByteArray returns null for bytes it cannot decode, and then a recycled row
				// keeps its previous icon.
				bmp = BitmapFactory.decodeByteArray(dbEntity.thumbnail, 0, dbEntity.thumbnail.length, options);
			}
			

			
			if(bmp != null){
				vh.icon.setImageBitmap(bmp);
			}
			
			ResourceUtils.fadeIn( vh.itemView );
			vh.icon.setOnClickListener( new FavoritePlayListener( this, position ) );
			
		}
		catch( Throwable exc )
		{
			// Any exception in the block is only logged; one thrown before the listener line
			// leaves the icon without a new play listener.
			Crashlytics.logException( exc );
		}
	}
	
	@Override
	public int getItemCount()
	{
		return( favorites != null ? favorites.size() : 0 );
	}
	
	public void playFavorite( CountedItem item )
	{
		final Intent intent = new Intent( activity, PlayActivity.class );
		// A catalog entry, when found, is put under "passaro"; when a downloaded sound exists, the
		// intent also carries ACTIVITY_CODE 777 and the sound is stored in the shared
		// AppState.currentSound.
		final SimpleItem passaro = BirdCatalog.findBirdByItem( item );

		if (passaro != null)
		{
			intent.putExtra( "passaro", passaro );
		}
		
		BinaryItem downloadedSound = new DownloadedSoundDao(activity).findByName(item.name);

		//se encontrar binário
		if(downloadedSound != null)
		{
			intent.putExtra("ACTIVITY_CODE", 777);
			AppState.currentSound = downloadedSound;
		}
		
		activity.startActivity( intent );
		activity.overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
		
	}
	
}
