/*
 * Opens the app's SQLite database file through SQLiteOpenHelper and creates its ten tables. Each
 * CREATE TABLE runs in its own try block, so a failing statement is logged and the remaining ones
 * still run. On a version change, onUpgrade simply reruns the same creation and relies on that
 * per-statement isolation.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.error.ErrorLogger;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context){
        // SQLiteOpenHelper compares version 68 with the version stored in the file, and raising
        // this number makes it call onUpgrade on the next open.
        super(context, "cantos_passaros_silvestres.dat", null, 68);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A plain CREATE TABLE without IF NOT EXISTS fails when the table already exists. Catching
        // each statement separately lets onUpgrade reuse this method to add only the tables that
        // are missing.
        try { db.execSQL("CREATE TABLE ESTRELAS (data TEXT, exibir TEXT)"); } catch (Throwable t) { ErrorLogger.log(t); }
        try { db.execSQL("CREATE TABLE NO_ADS (id INTEGER PRIMARY KEY AUTOINCREMENT, nome TEXT)"); } catch (Throwable t) { ErrorLogger.log(t); }
        try { db.execSQL("CREATE TABLE VIDEOS (id INTEGER PRIMARY KEY AUTOINCREMENT, nome TEXT,video  BLOB)"); } catch (Throwable t) { ErrorLogger.log(t); }
        try { db.execSQL("CREATE TABLE TABLE_BAIXADO (id TEXT, nome TEXT,image  BLOB, imageGrande BLOB, sound BLOB)"); } catch (Throwable t) { ErrorLogger.log(t); }
        try { db.execSQL("CREATE TABLE MENSAGEM(id INTEGER PRIMARY KEY AUTOINCREMENT ,mensagem TEXT, data_hora TEXT, lida TEXT)"); } catch (Throwable t) { ErrorLogger.log(t); }
        try { db.execSQL("CREATE TABLE CONFIGURACOES (id INTEGER PRIMARY KEY AUTOINCREMENT,  nome TEXT)"); } catch (Throwable t) { ErrorLogger.log(t); }
        try { db.execSQL("CREATE TABLE FAVORITOS (id INTEGER PRIMARY KEY AUTOINCREMENT, nome TEXT, sound_name TEXT, image_name TEXT, soundId INTEGER, image_id INTEGER)"); } catch (Throwable t) { ErrorLogger.log(t); }
        try { db.execSQL("CREATE TABLE ITENS_CONFIGURACOES (id INTEGER PRIMARY KEY AUTOINCREMENT, id_configuracao INTEGER,  valor TEXT)"); } catch (Throwable t) { ErrorLogger.log(t); }
        // The last column has no declared type, which SQLite accepts, so that column gets no type
        // affinity.
        try {
            db.execSQL(
                    ""+
                    "CREATE TABLE SONS_ADICIONAIS_PADRAO (" +
                    "id INTEGER PRIMARY KEY,  " +
                    "nome TEXT, " +
                    "aqruivo TEXT, " +
                    "icone TEXT, " +
                    "habilitado INTEGER," +
                    " firebase_description)"
            );
        }
        catch (Throwable t) { ErrorLogger.log(t); }
        try { db.execSQL("CREATE TABLE LICENCA_SONS_ADICIONAIS_PADRAO (id INTEGER PRIMARY KEY AUTOINCREMENT,  id_item_padrao INTEGER, linha_licenca TEXT, is_link INTEGER)"); } catch (Throwable t) { ErrorLogger.log(t); }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rerunning onCreate drops nothing. Tables already present just raise logged errors, so
        // stored rows survive, but new columns added to an existing table's definition are never
        // applied.
        if(oldVersion != newVersion) {
            onCreate(db);
        }
    }
}
