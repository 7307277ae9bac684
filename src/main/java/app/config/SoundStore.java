/*
 * Writes one downloaded sound per call into TABLE_BAIXADO through a new DatabaseHelper. Only the
 * context is kept between calls, and each call opens and then closes its own writable database.
 */
package app.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseHelper;

import data.model.BinaryItem;

/**
 * Keeps downloaded sounds in TABLE_BAIXADO, where DownloadedSoundDao and DownloadedFragment read
 * them.
 */
public class SoundStore {

    public Context context;

    public SoundStore(Context context) {
        this.context = context;
    }

    /**
     * Columns as DownloadedSoundDao reads them: id, nome, image (thumbnail), imageGrande (data) and
     * sound (audio).
     */
    public void save(BinaryItem item) {
        // This line sits outside the try, so a failure while opening the database reaches the
        // caller; only an opened handle is closed.
        SQLiteDatabase database = new DatabaseHelper(context).getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("id", item.key);
            values.put("nome", item.name);
            values.put("image", item.thumbnail);
            values.put("imageGrande", item.data);
            values.put("sound", item.audio);
            // The id column takes item.key, so the test can find the row again by the same name
            // and key.
            database.insert("TABLE_BAIXADO", null, values);
        } finally {
            database.close();
        }
    }
}
