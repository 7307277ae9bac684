/*
 * Asks for confirmation before removing a downloaded sound. On OK it clears the favorite state,
 * deletes the database rows, shows a snackbar and reloads the whole download table into the
 * adapter's shared list. Cancel only dismisses the dialog. The OK path runs inside one outer catch
 * that logs failures, so a throw stops the remaining steps without escaping the click.
 */
package app.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.birds.DownloadedSoundDao;
import app.birds.FavoriteDao;
import app.database.DatabaseHelper;
import app.dialog.NoOpDialog;
import app.error.ErrorLogger;
import data.model.BinaryItem;
import data.model.NamedItem;

import support.util.ResourceUtils;

import java.util.ArrayList;

public class DownloadedDeleteListener implements View.OnClickListener {
	public final DownloadedAdapter adapter;
	public final int position;

	public DownloadedDeleteListener(DownloadedAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		NoOpDialog dialog = new NoOpDialog() {
			@Override public void onPositive(DialogInterface dialog, int id) {
				try {
					// The item is read from the shared list at confirm time, using the position
					// bound when the row was set up.
					FavoritesAdapter.removeFavorite(DownloadedAdapter.birds.get(position));
					Activity activity = adapter.activity;
					DownloadedSoundDao store = new DownloadedSoundDao(activity);
					FavoriteDao dao = new FavoriteDao(activity);
					// Rows are matched by name, so every downloaded row with this name is removed.
					NamedItem bird = DownloadedAdapter.birds.get(position);
					// A failure in the delete is logged, and the favorite removal and reload still
					// run.
					// Cursor and database are closed on every path.
					try (SQLiteDatabase db = new DatabaseHelper(store.context).getWritableDatabase();
						 // rawQuery runs the DELETE only once the cursor is moved
						 Cursor cursor = db.rawQuery("DELETE FROM TABLE_BAIXADO WHERE nome = ?", new String[]{bird.name})) {
						cursor.moveToFirst();
					} catch (Throwable e) {
						ErrorLogger.log(e);
					}
					dao.deleteFavorite(bird);
					ResourceUtils.showSnackbar(activity.findViewById(android.R.id.content), ResourceUtils.getString(activity, "canto_removido"));
					ArrayList<BinaryItem> list = new ArrayList<>();
					// Reloads every row sorted by name. Column indexes 0 to 4 follow the SELECT
					// order id, nome, image, imageGrande, sound. If the query throws, whatever was
					// read so far, possibly nothing, still replaces the list below.
					try (SQLiteDatabase db = new DatabaseHelper(adapter.activity).getReadableDatabase();
						 Cursor cursor = db.rawQuery("SELECT id, nome,image,imageGrande, sound FROM TABLE_BAIXADO ORDER BY nome",
										null)) {
						if (cursor.moveToFirst()) {
							do {
								BinaryItem item = new BinaryItem();
								item.key = cursor.getString(0);
								item.name = cursor.getString(1);
								item.thumbnail = cursor.getBlob(2);
								item.data = cursor.getBlob(3);
								item.audio = cursor.getBlob(4);
								list.add(item);
							} while (cursor.moveToNext());
						}
					} catch (Throwable e) {
						ErrorLogger.log(e);
					}
					// Swaps the static list that every DownloadedAdapter reads, then redraws all
					// rows. The redraw also rebinds the listeners with fresh positions.
					DownloadedAdapter.birds = list;
					adapter.notifyDataSetChanged();
				} catch (Throwable e) {
					ErrorLogger.log(e);
				}
			}
			@Override public void onNegative(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		};
		dialog.showTwoButtonDialog(
				ResourceUtils.getString(adapter.activity, "passaros_baixados"),
				ResourceUtils.getString(adapter.activity, "confirma_desinstalar"), 
				adapter.activity);
	}
}
