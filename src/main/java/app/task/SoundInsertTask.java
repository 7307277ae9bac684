/*
 * Writes a list of BirdSoundItem records into two SQLite tables on a background thread. Each sound
 * gets one row in SONS_ADICIONAIS_PADRAO, and its license lines go into
 * LICENCA_SONS_ADICIONAIS_PADRAO, linked by the sound's index. doInBackground runs insertSounds on
 * the list given to the constructor, and the other callbacks do nothing. Each license line is
 * stored as text, as a link, or split into both, depending on its square brackets.
 */
package app.task;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import app.birds.AdditionalSoundDao;
import app.settings.DebugFlags;
import data.model.BirdSoundItem;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

public class SoundInsertTask extends AsyncTask {


    public AdditionalSoundDao dbHelper;
    public Activity activity;
    public ArrayList<BirdSoundItem> sounds;
    public SoundInsertTask(Activity activity, ArrayList<BirdSoundItem> sounds){
        this.activity = activity; this.sounds = sounds;
        // Its database member supplies the writable connections that insertSounds opens.
        this.dbHelper = new AdditionalSoundDao(activity,false);
    }

    /**
     * Each sound opens and closes its own database connection. Errors are logged only when
     * DebugFlags.debug.
     */
    public void insertSounds(ArrayList<BirdSoundItem> sounds){
        for(BirdSoundItem sound : sounds){
            SQLiteDatabase database = null;
            try{
                database = this.dbHelper.database.getWritableDatabase();
                ContentValues values = new ContentValues();
                // insert returns -1 instead of throwing when the table rejects a row, so such a
                // row is skipped without reaching the catch.
                values.put("id", sound.index);
                values.put("nome", sound.title);
                values.put("aqruivo", sound.fileName);
                values.put("icone", sound.description);
                values.put("habilitado", sound.enabled ? 1 : 0);
                database.insert("SONS_ADICIONAIS_PADRAO", null, values);
                database.close();
            }
            catch(Throwable e2){
                if(DebugFlags.debug){
                    Log.e("[CANTOS BRASIL]", e2.getMessage());
                }
            }
            finally{
                database.close();
            }
            // License rows are written even when the sound row failed, and they reference the
            // sound through this index.
            long pkItem = sound.index;
            // A null array writes no license rows for this sound.
            String[] licenseLines = sound.fileNames;
            if(licenseLines != null){
                SQLiteDatabase writableDatabase = null;
                try{
                    writableDatabase = this.dbHelper.database.getWritableDatabase();
                    for(String line : licenseLines){
                        // A line starting with "[http" becomes one link row with every bracket
                        // removed, including any text after the closing bracket.
                        if(line.startsWith("[http")){
                            ContentValues values = new ContentValues();
                            values.put("id_item_padrao", pkItem);
                            values.put("linha_licenca", line.replace("[", "").replace("]", ""));
                            values.put("is_link", 1);
                            writableDatabase.insert("LICENCA_SONS_ADICIONAIS_PADRAO", null, values);
                        }
                        else if(line.indexOf('[') >= 0 && line.indexOf(']') >= 0){
                            // text before the brackets and link inside them are stored as separate lines
                            String text = line.substring(0, Math.max(0, line.indexOf('[') - 1)).trim();
                            // The text ends one character before '[', dropping the space usually
                            // there, and is empty when the line starts with '['. The link is
                            // everything from the first '[' without brackets, so
                            // "Recorded by A [site]" gives "Recorded by A" and "site".
                            String link = line.substring(line.indexOf("[")).replace("[", "").replace("]", "").trim();
                            // Both rows are inserted, so a line starting with "[" but not "[http"
                            // still gets an empty text row before its link.
                            ContentValues values = new ContentValues();
                            values.put("id_item_padrao", pkItem);
                            values.put("linha_licenca", text);
                            values.put("is_link", 0);
                            writableDatabase.insert("LICENCA_SONS_ADICIONAIS_PADRAO", null, values);
                            ContentValues linkValues = new ContentValues();
                            linkValues.put("id_item_padrao", pkItem);
                            linkValues.put("linha_licenca", link);
                            linkValues.put("is_link", 1);
                            writableDatabase.insert("LICENCA_SONS_ADICIONAIS_PADRAO", null, linkValues);
                        }
                        else{
                            // Lines with no brackets, or with only one kind, are stored unchanged
                            // as text.
                            ContentValues values = new ContentValues();
                            values.put("id_item_padrao", pkItem);
                            values.put("linha_licenca", line);
                            values.put("is_link", 0);
                            writableDatabase.insert("LICENCA_SONS_ADICIONAIS_PADRAO", null, values);
                        }
                    }
                    // All lines of one sound share this connection but no transaction, so each
                    // insert commits on its own. A throw midway keeps the rows already written and
                    // skips the rest of that sound's lines.
                    writableDatabase.close();
                }
                catch(Throwable e2){
                    if(DebugFlags.debug){
                        Log.e("[CANTOS BRASIL]", e2.getMessage());
                    }
                }
                finally{
                    writableDatabase.close();
                }
            }
        }
    }
    /**
     * Anything that escapes insertSounds ends its loop, so the remaining sounds are skipped, and
     * the error is reported to Crashlytics.
     */
    @Override
    public Object doInBackground(Object[] shortcuts) {
        try{
            this.insertSounds(this.sounds);
        }
        catch(Throwable e2){
            Crashlytics.logException(e2);
        }
        return null;
    }

    /**
     * The result is always null and is unused; the task gives callers no completion signal.
     */
    @Override
    public void onPostExecute(Object o) {
        String result = (String) o;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        String[] progress = (String[]) values;
    }
}
