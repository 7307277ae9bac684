/*
 * Reads one downloaded sound by name from TABLE_BAIXADO into a BinaryItem. Each lookup builds its
 * own DatabaseHelper from the stored context and closes it before returning, so no handle outlives
 * the call.
 */
package app.birds;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseHelper;

import com.crashlytics.android.Crashlytics;

import data.model.BinaryItem;

/**
 * Looks up downloaded sounds in TABLE_BAIXADO.
 */
public class DownloadedSoundDao {
    public Context context;

    public DownloadedSoundDao(Context context) {
        this.context = context;
    }

    /**
     * Returns the first row whose nome equals the name, or null when nothing matches or anything
     * throws. Columns map by position: id to key, nome to name, image to thumbnail, imageGrande to
     * data, and sound to audio.
     */
    public BinaryItem findByName(String name) {
        BinaryItem item = null;
        Cursor cursor = null;
        SQLiteDatabase database = null;
        DatabaseHelper helper = null;
        try {
            helper = new DatabaseHelper(context);
            database = helper.getWritableDatabase();
            cursor = database.rawQuery("SELECT id, nome,image,imageGrande,sound FROM TABLE_BAIXADO WHERE  nome = ?", new String[]{name});
            if (cursor.moveToFirst()) {
                item = new BinaryItem();
                item.key = cursor.getString(0);
                item.name = cursor.getString(1);
                item.thumbnail = cursor.getBlob(2);
                item.data = cursor.getBlob(3);
                item.audio = cursor.getBlob(4);
            }
        } catch (Throwable e) {
            // Stores the query text and the looked-up name in the crash report as a custom key
            // before the exception is logged.
            Crashlytics.setString("Baixado_DAO_GET_BY_NOME", "SELECT id, nome,image,imageGrande,sound FROM TABLE_BAIXADO WHERE  nome = ? " + name);
            Crashlytics.logException(e);
        } finally {
            // Cursor and helper are closed on every path.
            if (cursor != null) cursor.close();
            if (helper != null) helper.close();
        }
        return item;
    }
}
