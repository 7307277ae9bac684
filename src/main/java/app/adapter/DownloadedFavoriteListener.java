/*
 * Handles the favorite icon on a downloaded row. It passes a CountedItem built from the item to
 * FavoritesDb.add, then queries the dao again and sets the filled or outlined icon on the bound
 * holder. The icon therefore shows the stored state after the call rather than an assumed outcome.
 */
package app.adapter;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.R;

import data.model.CountedItem;

public class DownloadedFavoriteListener implements View.OnClickListener {
	public final DownloadedAdapter adapter;
	public final int position;
	public final DownloadedAdapter.DownloadedViewHolder holder;

	public DownloadedFavoriteListener(DownloadedAdapter adapter, int position, DownloadedAdapter.DownloadedViewHolder viewHolder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = viewHolder;
	}

	@Override
	public void onClick(View v) {
		adapter.favorites.add(new CountedItem(DownloadedAdapter.birds.get(position)));
		holder.ico_favorito.setImageResource(adapter.favorites.dao.isFavorite(DownloadedAdapter.birds.get(position)) ? 
				R.mipmap.baseline_favorite_black_24 : R.mipmap.baseline_favorite_border_black_24);
	}
}
