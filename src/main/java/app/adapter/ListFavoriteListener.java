/*
 * Favorite icon handler for a BirdListAdapter row, matching DownloadedFavoriteListener. It hands a
 * CountedItem to FavoritesDb.add, then re-reads isFavorite to pick the filled or outlined icon on
 * the holder it was bound with.
 */
package app.adapter;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.R;

import data.model.CountedItem;

public class ListFavoriteListener implements View.OnClickListener {
	public final BirdListAdapter.BirdViewHolder holder;
	public final BirdListAdapter adapter;
	public final int position;

	public ListFavoriteListener(BirdListAdapter adapter, int position, BirdListAdapter.BirdViewHolder viewHolder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = viewHolder;
	}

	@Override
	public void onClick(View v) {
		adapter.favorites.add(new CountedItem(adapter.birds.get(position)));
		holder.favoriteButton.setImageResource(adapter.favorites.dao.isFavorite(adapter.birds.get(position)) ? 
				R.mipmap.baseline_favorite_black_24 : R.mipmap.baseline_favorite_border_black_24);
	}
}
