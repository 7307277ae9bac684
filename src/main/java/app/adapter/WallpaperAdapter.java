/*
 * Shows wallpaper thumbnails in a RecyclerView, one row per FileRecord. Each bind starts a Glide
 * bitmap load into a WallpaperTarget kept on the holder. That target hides the progress bar, shows
 * the image and installs the click listener that opens the full wallpaper screen. Keeping the
 * target on the holder lets the next bind of a recycled row cancel the load it started earlier.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.error.ErrorLogger;
import data.model.FileRecord;
import app.text.StringTable;

import com.bumptech.glide.Glide;

import com.galteno.cantossilvestresdepassaros.R;
import com.galteno.cantossilvestresdepassaros.WallPaperActivity;

import java.util.ArrayList;
import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter {
		public final List<FileRecord> items;
		public WallPaperActivity activity;
	
	public class WallpaperViewHolder extends RecyclerView.ViewHolder  {
		public ImageView thumb;
		public ProgressBar progress;
		/**
		 * The last load started for this row, or null before the first bind. onBindViewHolder
		 * reads it to cancel that load.
		 */
		public WallpaperTarget target;
		public WallpaperViewHolder(View itemView) {
			super(itemView);
			thumb = (ImageView) itemView.findViewById(R.id.imageViewThumbMapa);
			progress = (ProgressBar) itemView.findViewById(R.id.progressImage);
			// The spinner shows from creation until a load succeeds and the target hides it.
			progress.setVisibility(View.VISIBLE);
		}
	}

    public WallpaperAdapter(ArrayList items, WallPaperActivity act) {
        this.items = items;
        this.activity = act;
    }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		WallpaperViewHolder viewHolder = null;
		try {
			View itemView = LayoutInflater.
					from(parent.getContext()).
					inflate(R.layout.listview_item_row_mapas, parent, false);
			viewHolder = new WallpaperViewHolder(itemView);
		} catch (Throwable e) {
			// Inflation failures are logged and rethrown as a RuntimeException, so the null start
			// value is never returned.
			ErrorLogger.log(e);
			throw new RuntimeException(e);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
		FileRecord item = items.get(position);
		// The load path is StringTable entry 1 followed by item.file. The same string is passed to
		// the target for logging. The row's earlier load is cancelled first, so it cannot finish
		// last and put the previous image and click target on the row.
		final String image = StringTable.decodeString(1) + item.file;
		if (viewHolder.target != null) {
			Glide.clear(viewHolder.target);
		}
		viewHolder.target = Glide.with(activity).
		load(image).
		asBitmap().
		into(new WallpaperTarget(this, image, viewHolder, item));
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return items != null ? items.size() : 0; 
	}
}
