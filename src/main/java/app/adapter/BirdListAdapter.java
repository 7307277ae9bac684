/*
 * Shows a list of SimpleItem entries in a RecyclerView, one inflated row per item with a title, an
 * icon looked up by the item's key and a favorite icon. Each bind attaches new listeners that
 * carry the row position. The icon and row listeners call back into openPlayer, and the favorite
 * listener uses the FavoritesDb opened here.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.FavoritesDb;
import data.model.SimpleItem;

import support.util.ResourceUtils;

import com.galteno.cantossilvestresdepassaros.PlayActivity;
import com.galteno.cantossilvestresdepassaros.R;

import java.util.ArrayList;
import java.util.List;

public class BirdListAdapter extends RecyclerView.Adapter {
	/**
	 * Held by reference as passed to the constructor. Every listener reads its item from this list
	 * by position at click time.
	 */
	public final List<SimpleItem> birds;
	public Activity activity;
	public FavoritesDb favorites;

	public class BirdViewHolder extends RecyclerView.ViewHolder {
		public ImageView icon;
		public TextView titleView;
		public ImageView favoriteButton;
		public LinearLayout rowLayout;

		public BirdViewHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(R.id.imgIcon);
			favoriteButton = (ImageView) itemView.findViewById(R.id.ico_favorito);
			titleView = (TextView) itemView.findViewById(R.id.txtTitle);
			rowLayout = (LinearLayout) itemView.findViewById(R.id.item_row_id);
		}
	}

	public BirdListAdapter(ArrayList birds, Activity activity) {
		this.birds = birds;
		this.activity = activity;
		// One FavoritesDb per adapter, opened on the activity. Both onBindViewHolder and
		// ListFavoriteListener query its dao.
		this.favorites = new FavoritesDb(activity);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.
				from(parent.getContext()).
				inflate(R.layout.listview_item_row_cantos, parent, false);
		BirdViewHolder viewHolder = new BirdViewHolder(itemView);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		BirdViewHolder viewHolder = (BirdViewHolder) holder;
		viewHolder.titleView.setText(birds.get(position).name);
		viewHolder.favoriteButton.setImageResource(favorites.dao.isFavorite(birds.get(position)) ? 
				R.mipmap.baseline_favorite_black_24 : R.mipmap.baseline_favorite_border_black_24);
		viewHolder.favoriteButton.setOnClickListener(new ListFavoriteListener(this, position, viewHolder));
		viewHolder.icon.setImageResource(ResourceUtils.getDrawableId(activity, birds.get(position).key));
		ResourceUtils.fadeIn(viewHolder.itemView);
		viewHolder.icon.setOnClickListener(new ListIconListener(this, position));
		viewHolder.rowLayout.setOnClickListener(new ListTitleListener(this, position));
	}

	@Override
	public int getItemCount() {
		// A null list shows as an empty list instead of failing.
		return birds != null ? birds.size() : 0; 
	}

	public void openPlayer(SimpleItem bird) {
		// Passes the item itself as the "passaro" extra with ACTIVITY_CODE 0.
		// DownloadedPlayListener instead sends 777 and hands its item over through AppState.
		Intent intent = new Intent(activity, PlayActivity.class);
		intent.putExtra("passaro", bird);
		intent.putExtra("ACTIVITY_CODE", 0);
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
