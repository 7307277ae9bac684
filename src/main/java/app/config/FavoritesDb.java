/*
 * Wraps the FAVORITOS table for the favourite lists. add writes a row through the writable
 * database of dao's helper, delete hands the item to dao, and loadAll reads every row back as
 * CountedItem objects. add and loadAll share one column mapping, so changing a column in one means
 * changing it in the other. Both log failures through ErrorLogger instead of throwing, so loadAll
 * returns whatever rows it read before a failure, or an empty list.
 */
package app.config;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.birds.FavoriteDao;
import app.error.ErrorLogger;
import data.model.CountedItem;

import java.util.ArrayList;

/**
 * The FAVORITOS table as the lists use it: add, delete and load favorites. dao answers isFavorite.
 */
public class FavoritesDb {
    /**
     * Public because callers use it directly, as the test does with dao.isFavorite; add and
     * loadAll also reach its database helper through it.
     */
    public FavoriteDao dao;

    public FavoritesDb(Context context) {
        this.dao = new FavoriteDao(context);
    }

    /**
     * Adds a row for the item, in the columns loadAll reads.
     */
    public void add(CountedItem item) {
        // Each call opens its own writable handle, and the finally block closes it whether or not
        // the insert succeeds.
        SQLiteDatabase writable = dao.database.getWritableDatabase();
        try {
            // The bind values follow the column list in order, and loadAll reads them back in that
            // same order.
            writable.execSQL("INSERT INTO FAVORITOS (nome, image_name, soundId, image_id) VALUES (?, ?, ?, ?)",
                    new Object[]{item.name, item.label, item.count, item.total});
        } catch (Throwable e) {
            ErrorLogger.log(e);
        } finally {
            writable.close();
        }
    }

    public void delete(CountedItem item) {
        dao.deleteFavorite(item);
    }

    /**
     * Every row: name from nome, label from image_name, count from soundId, total from image_id.
     */
    public ArrayList<CountedItem> loadAll() {
        ArrayList<CountedItem> favorites = new ArrayList<>();
        try {
            Cursor cursor = dao.database.getReadableDatabase()
                    .rawQuery("SELECT nome, image_name, soundId, image_id FROM FAVORITOS", null);
            // On an empty table moveToFirst is false, so the loop is skipped and an empty list is
            // returned.
            if (cursor.moveToFirst()) {
                do {
                    CountedItem item = new CountedItem();
                    item.name = cursor.getString(0);
                    item.label = cursor.getString(1);
                    item.count = cursor.getInt(2);
                    item.total = cursor.getInt(3);
                    favorites.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        return favorites;
    }
}
