/*
 * Stores notes in the MENSAGEM table and checks whether a given note was already marked read. A
 * note is matched by the exact pair of data_hora and mensagem. For example, saving a note whose
 * kind is 'S' and then calling hasReadMessage with the same time and text returns true. Both
 * methods log failures to Crashlytics instead of rethrowing them.
 */
package app.birds;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseHelper;

import com.crashlytics.android.Crashlytics;

import data.model.NoteItem;

/**
 * Access to the MENSAGEM table.
 */
public class MessageDao {
    public DatabaseHelper database;

    public MessageDao(Context context) {
        database = new DatabaseHelper(context);
    }

    /**
     * True when a row matches the time, the text and lida = 'S'. found is set before the column
     * reads below, so if one of those reads throws, the result stays true.
     */
    public boolean hasReadMessage(NoteItem messageModeloPrincipal) {
        boolean found = false;
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM MENSAGEM WHERE data_hora = ? AND lida='S' AND mensagem = ?", new String[]{messageModeloPrincipal.dateTime, messageModeloPrincipal.text});
        try {
            if (cursor.moveToFirst()) {
                found = true;
                cursor.getInt(cursor.getColumnIndex("id"));
                cursor.getString(cursor.getColumnIndex("data_hora"));
                cursor.getString(cursor.getColumnIndex("mensagem"));
                cursor.getString(cursor.getColumnIndex("lida"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return found;
    }

    public void saveMessage(NoteItem messageModeloPrincipal) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("mensagem", messageModeloPrincipal.text);
            contentValues.put("data_hora", messageModeloPrincipal.dateTime);
            // The note's kind goes into the lida column, and hasReadMessage matches only rows
            // where that column is 'S'.
            contentValues.put("lida", messageModeloPrincipal.kind);
            db.insert("MENSAGEM", null, contentValues);
        } catch (Throwable e) {
            Crashlytics.logException(e);
        } finally {
            // The handle is closed whether or not the insert succeeds, and the caller gets no
            // result either way.
            db.close();
        }
    }
}
