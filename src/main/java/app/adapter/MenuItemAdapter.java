/*
 * Fills one ListView row per country item with its title and flag drawable, and reuses recycled
 * rows through a holder kept in the row's tag, so findViewById runs only when a row is first
 * inflated.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galteno.cantossilvestresdepassaros.MenuItensPlayActivity;
import com.galteno.cantossilvestresdepassaros.R;

import java.util.List;

public class MenuItemAdapter extends ArrayAdapter<MenuItensPlayActivity.CountryItem>
{
	
	private final Activity activity;
	private final List<MenuItensPlayActivity.CountryItem> items;
	
	public MenuItemAdapter( final Activity activity, final List<MenuItensPlayActivity.CountryItem> items )
	{
		super( activity, R.layout.activity_item_play_row, items );
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public View getView( final int position, View rowView, final ViewGroup parent )
	{
		final MenuItemHolder holder;
		
		// A null rowView means there is no recycled row, so a new one is inflated and its holder
		// is attached with setTag.
		if( rowView == null )
		{
			final LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate( R.layout.activity_item_play_row, null );
			holder = new MenuItemHolder();
			holder.nameText = (TextView)rowView.findViewById( R.id.name );
			holder.flag = (ImageView)rowView.findViewById( R.id.flag );
			rowView.setTag( holder );
		}
		else
		{
			holder = (MenuItemHolder)rowView.getTag();
		}
		
		// Text and image are set on every call, so a reused row never keeps the previous item's
		// content.
		holder.nameText.setText( items.get( position ).title );
		holder.flag.setImageResource( items.get( position ).iconRes );
		return( rowView );
	}
	
	private static class MenuItemHolder
	{
		protected TextView nameText;
		protected ImageView flag;
	}
}
