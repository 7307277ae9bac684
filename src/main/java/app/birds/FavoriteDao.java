/*
 * Checks and removes favorites by name in the FAVORITOS table, using one DatabaseHelper created at
 * construction. Both methods swallow errors: deletion writes a fixed debug message, and the lookup
 * answers false.
 */
package app.birds;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.database.DatabaseHelper;
import app.settings.DebugFlags;

import data.model.Named;
import data.model.NamedItem;

/**
 * Access to the FAVORITOS table.
 */
public class FavoriteDao {
    public DatabaseHelper database;
    public Context context;

    public FavoriteDao(Context context) {
        this.context = context;
        this.database = new DatabaseHelper(context);
    }

    /**
     * Deletes every row with this name, so duplicate entries are removed as well. The handle is
     * closed in finally, and the helper opens a fresh one on the next request.
     */
    public void deleteFavorite(NamedItem item) {
        SQLiteDatabase writable = database.getWritableDatabase();
        try {
            writable.execSQL("DELETE FROM FAVORITOS WHERE nome = ?", new Object[]{item.name});
        } catch (Throwable e) {
            Log.d("[CANTOS BRASIL]", "Error while trying to get posts from database");
        } finally {
            writable.close();
        }
    }

    public boolean isFavorite(Named model) {
        boolean isFavorite = false;
        try {
            SQLiteDatabase readable = database.getReadableDatabase();
            Cursor cursor = readable.rawQuery("SELECT nome FROM FAVORITOS WHERE nome = ?", new String[]{model.getName()});
            // True when at least one row matches. An error also yields false, which looks the same
            // as not being a favorite.
            isFavorite = cursor.moveToFirst();
            cursor.close();
        } catch (Throwable e) {
            if (DebugFlags.debug) {
                Log.e("[CANTOS BRASIL]", e.getMessage());
            }
        }
        return isFavorite;
    }

}
