/*
 * Plays the favorite at a fixed row position when its icon is tapped, passing it to
 * FavoritesAdapter.playFavorite and logging any error to Crashlytics.
 */
package app.adapter;

import android.view.View;

import com.crashlytics.android.Crashlytics;

class FavoritePlayListener implements View.OnClickListener
{
	final FavoritesAdapter adapter;
	final int position;
	
	FavoritePlayListener( final FavoritesAdapter adapter, final int position )
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick( final View v )
	{
		try
		{
			// The shared list is read at click time, using the position fixed when the row was
			// bound.
			adapter.playFavorite( adapter.favorites.get( position ) );
		}
		catch( Throwable exc )
		{
			Crashlytics.logException( exc );
		}
	}
}
