/*
 * Asks before removing a favorite: a two-button dialog shows localized title and message texts,
 * and the positive button deletes the row's item from FavoritesDb, reloads the list and redraws
 * it.
 */
package app.adapter;

import android.content.DialogInterface;
import android.view.View;

import app.dialog.NoOpDialog;
import com.crashlytics.android.Crashlytics;
import support.util.ResourceUtils;
import data.model.CountedItem;

final class FavoriteRemoveListener implements View.OnClickListener
{
	final FavoritesAdapter adapter;
	final int position;
	
	FavoriteRemoveListener( final FavoritesAdapter adapter, final int position )
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick( final View v )
	{
		new NoOpDialog()
		{
			@Override
			public void onPositive( final DialogInterface dialog, final int which )
			{
				try
				{
					// The position was captured when the row was bound, so it indexes the list as
					// it stood at that bind.
					adapter.database.delete( new CountedItem( adapter.favorites.get( position ) ) );
					// Reloading the whole list from the database and then calling
					// notifyDataSetChanged rebinds every row, giving each one fresh positions and
					// listeners.
					adapter.favorites = adapter.database.loadAll();
					adapter.notifyDataSetChanged();
				}
				catch( Throwable exc )
				{
					Crashlytics.logException( exc );
				}
			}
			
			@Override
			public void onNegative( final DialogInterface dialog, final int which )
			{
				dialog.dismiss();
			}
		}.showTwoButtonDialog( ResourceUtils.getString( adapter.activity, "favoritos" ), ResourceUtils.getString( adapter.activity, "confirma_remover_favoritos" ), adapter.activity );
	}
}
