package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import com.crashlytics.android.Crashlytics;
import support.util.ResourceUtils;

import app.dialog.FileStore;
import app.text.StringTable;
import data.model.BirdItem;

import com.galteno.cantossilvestresdepassaros.PlayActivity;
import com.galteno.cantossilvestresdepassaros.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * For a given recycler view and their corresponding holders, avaliable birds
 */
public class AvailableBirdsAdapter extends RecyclerView.Adapter
{
	/**
	 * Rows are read by position on every bind, so the list must not change size without a matching
	 * notify call.
	 */
	final List<BirdItem> items;
	final FileStore fileStore;
	Activity activity;
	
	public class AvailableHolder extends RecyclerView.ViewHolder
	{
		public ImageView icon;
		public ImageView favoriteIcon;
		public TextView title;
		LinearLayout row;
		SimpleTarget<Bitmap> target;
		
		public AvailableHolder(final View view)
		{
			super( view );
			icon = (ImageView)view.findViewById( R.id.imgIcon );
			favoriteIcon = (ImageView)view.findViewById( R.id.ico_favorito );
			title = (TextView) view.findViewById( R.id.txtTitle );
			row = (LinearLayout) view.findViewById( R.id.item_row_id );
		}
		
	}
	
	/**
	 * The list is kept by reference, not copied. A null list shows zero rows (see getItemCount).
	 */
	public AvailableBirdsAdapter( final ArrayList<BirdItem> items, final Activity activity )
	{
		this.items = items;
		this.activity = activity;
		fileStore = new FileStore( activity );
	}
	
	@Override
	public AvailableHolder onCreateViewHolder( final ViewGroup parent, final int viewType )
	{
		final View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.listview_item_row_disponiveis, parent, false );
		final AvailableHolder ah = new AvailableHolder( v );
		return ah;
	}
	
	@Override
	public void onBindViewHolder( final RecyclerView.ViewHolder holder, final int position )
	{
		AvailableHolder availableHolder = (AvailableHolder)holder;
		
		// The remote URL and the cached file name are both built from the bird key, so one key
		// always maps to one cached file.
		String urlComplete = StringTable.decodeString(7)
				+ items.get( position ).key
				+ StringTable.decodeString(8);
		
		String fileNameReplace = items.get( position ).key + StringTable.decodeString( 9 );
		// Only the last path segment is used below, so any directory part in the key is dropped
		// before looking in the files directory.
		File fileName = new File( fileNameReplace );
		
		availableHolder.title.setText( StringTable.decodeString(10) );
		// If there is no local file, the image is fetched from the URL and ThumbSaveTarget gets
		// the file name. Otherwise the copy in getFilesDir() is loaded. The row's earlier load is
		// cancelled first, so it cannot finish last and show the previous bird.
		if (availableHolder.target != null)
		{
			Glide.clear( availableHolder.target );
		}
		if (!fileStore.fileExists(fileName.getName()))
		{
			//Carrega a imagem a partir da url; o alvo recebe o nome do arquivo
			availableHolder.target = Glide.
					with( this.activity ).
					load( urlComplete ).
					asBitmap().
					into( new ThumbSaveTarget( this, availableHolder, position, fileName.getName() ) );
		}
		else
		{
			//Carregar a partir do 'files', usando o nome do arquivo para obter o full path
			String myFile = this.activity.getFilesDir() + File.separator + fileName.getName();
			
			availableHolder.target = Glide
					.with( this.activity )
					.load( myFile )
					.asBitmap()
					.into( new ThumbTarget( this, availableHolder, position ) );
		}
		
		
		availableHolder.favoriteIcon.setOnClickListener( new ThumbAddListener( this, position ) );
		availableHolder.icon.setOnClickListener( new ThumbPlayListener( this, position ) );
		// The whole row gets its own listener, so taps outside the icon are handled too.
		availableHolder.row.setOnClickListener( new ThumbTitleListener( this, position ) );
	}
	
	@Override
	public int getItemCount()
	{
		return( items != null ? items.size() : 0 );
	}
	
	
	/**
	 * Any error in the launch is caught and passed to Crashlytics.logException, so a failed start never reaches the
	 * click handler.
	 */
	void playBird( BirdItem bird )
	{
		try
		{
			final Intent intent = new Intent( this.activity, PlayActivity.class );
			intent.putExtra( StringTable.decodeString(11), bird);
			intent.putExtra( StringTable.decodeString(12), 1 );
			this.activity.startActivity(intent);
			// Must come after startActivity so the fade pair applies to that transition.
			this.activity.overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
			
			ResourceUtils.logBirdSelected(bird, activity);
			
		}
		catch( Throwable exc )
		{
			Crashlytics.logException( exc );
		}
	}
}
