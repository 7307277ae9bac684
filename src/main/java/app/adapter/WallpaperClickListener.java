/*
 * Opens WallPapperAcivity2 for the wallpaper whose target installed this listener. The extras take
 * their key and value prefix strings from StringTable entries 2, 3 and 4. The item's file is
 * appended to the prefix, and the integer 1 is sent as the second extra. A failing start is
 * logged.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.error.ErrorLogger;
import data.model.FileRecord;
import app.text.StringTable;

import com.galteno.cantossilvestresdepassaros.R;
import com.galteno.cantossilvestresdepassaros.WallPapperAcivity2;

public class WallpaperClickListener implements View.OnClickListener {
	public final WallpaperTarget target;
	
	public WallpaperClickListener(WallpaperTarget target) {
		this.target = target;
	}
	
	@Override
	public void onClick(View v) {
		WallpaperAdapter adapter = target.adapter;
		FileRecord item = target.item;
		try {
			Intent intent = new Intent(adapter.activity, WallPapperAcivity2.class);
			intent.putExtra(StringTable.decodeString(2), StringTable.decodeString(3) + item.file);
			intent.putExtra(StringTable.decodeString(4), 1);
			adapter.activity.startActivity(intent);
			adapter.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
	}
}
