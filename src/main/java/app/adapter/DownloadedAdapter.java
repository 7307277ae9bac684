/*
 * Lists downloaded sounds stored as BinaryItem records, decoding each row's thumbnail bytes into a
 * bitmap and wiring play, delete and favorite icons. The item list is a static field, so every
 * instance and the three listeners share it. DownloadedDeleteListener replaces that list after a
 * deletion and then calls notifyDataSetChanged on the adapter. Listeners look items up by the
 * position captured at bind time.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.birds.DownloadedSoundDao;
import app.birds.FavoriteDao;
import app.config.FavoritesDb;
import data.model.BinaryItem;

import support.util.ResourceUtils;

import com.galteno.cantossilvestresdepassaros.R;

import java.util.ArrayList;
import java.util.List;

public class DownloadedAdapter extends RecyclerView.Adapter {
	/**
	 * Static and shared. The constructor overwrites it, and the delete listener swaps in a freshly
	 * loaded list.
	 */
	public static List<BinaryItem> birds;
	public Activity activity;
	public FavoritesDb favorites;

	public class DownloadedViewHolder extends RecyclerView.ViewHolder {
		public ImageView icon;
		public TextView txtTitle;
		public ImageView ico_delete_forever;
		public ImageView ico_favorito;
		public LinearLayout rowLayout;

		public DownloadedViewHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(R.id.imgIcon);
			ico_delete_forever = (ImageView) itemView.findViewById(R.id.ico_delete_forever);
			ico_favorito = (ImageView) itemView.findViewById(R.id.ico_favorito);
			txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
			rowLayout = (LinearLayout) itemView.findViewById(R.id.item_row_id);
		}
	}

	public DownloadedAdapter(ArrayList birds, Activity activity) {
		// Assigning the static list here means the most recently built adapter decides what every
		// instance shows.
		DownloadedAdapter.birds = birds;
		this.activity = activity;
		new DownloadedSoundDao(activity);
		new FavoriteDao(activity);
		favorites = new FavoritesDb(activity);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.
				from(parent.getContext()).
				inflate(R.layout.listview_item_row_baixados, parent, false);
		return new DownloadedViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		DownloadedViewHolder viewHolder = (DownloadedViewHolder) holder;
		BinaryItem bird = birds.get(position);
		viewHolder.txtTitle.setText(bird.name);

		// inMutable requests a mutable bitmap. decodeByteArray returns null when the bytes are not
		// a decodable image, and the row then shows the no_image placeholder.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inMutable = true;
		Bitmap bitmap = BitmapFactory.decodeByteArray(bird.thumbnail, 0, bird.thumbnail.length, options);
		if (bitmap == null) {
			viewHolder.icon.setImageResource(R.mipmap.no_image);
		} else {
			viewHolder.icon.setImageBitmap(bitmap);
		}
		ResourceUtils.fadeIn(viewHolder.itemView);
		viewHolder.icon.setOnClickListener(new DownloadedPlayListener(this, position));
		viewHolder.ico_delete_forever.setOnClickListener(new DownloadedDeleteListener(this, position));
		// Same rule as BirdListAdapter: a filled icon for a favorite, an outlined one otherwise.
		viewHolder.ico_favorito.setImageResource(favorites.dao.isFavorite(birds.get(position)) ? 
				R.mipmap.baseline_favorite_black_24 : R.mipmap.baseline_favorite_border_black_24);
		viewHolder.ico_favorito.setOnClickListener(new DownloadedFavoriteListener(this, position, viewHolder));
	}

	@Override
	public int getItemCount() {
		// Counts the shared static list, so the count follows whichever list was assigned last.
		return birds != null ? birds.size() : 0; 
	}
}
