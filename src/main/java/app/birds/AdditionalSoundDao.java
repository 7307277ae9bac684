/*
 * Keeps seventeen additional ambient sounds for one screen, along with their enabled flags in the
 * SONS_ADICIONAIS_PADRAO table. The constructor builds the list from the activity's views and
 * string resources, then counts the table's rows. When the table has no rows, it calls refresh on
 * this thread and hands the resulting list to SoundInsertTask on the thread pool. enableSound
 * writes habilitado = 1 for one row, and refresh copies that flag back into each item still marked
 * disabled. The list is changed in place, so any reference a caller already holds sees refresh's
 * updates.
 */
package app.birds;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.database.DatabaseHelper;
import app.settings.DebugFlags;
import app.task.SoundInsertTask;

import com.crashlytics.android.Crashlytics;
import support.util.ResourceUtils;

import com.galteno.cantossilvestresdepassaros.R;

import data.model.BirdSoundItem;

import java.util.ArrayList;

public class AdditionalSoundDao {
    /**
     * Every view and label in the list comes from this activity, looked up once in the constructor
     * and never again.
     */
    public Activity activity;
    /**
     * Made once per DAO and shared by the constructor, enableSound and refresh. Each of them asks
     * it for a handle when needed instead of keeping one open.
     */
    public DatabaseHelper database;
    /**
     * Items sit in index order, so position i holds the item with index -(i+1); for example,
     * position 6 holds index -7.
     */
    public ArrayList<BirdSoundItem> additionalSounds;

    /**
     * Every findViewById runs against the given activity, so it must already have its content view
     * set; an id missing from that layout leaves a null view in the item. With populate false,
     * additionalSounds stays null and refresh cannot iterate it.
     */
    public AdditionalSoundDao(Activity activity, boolean populate) {
        this.activity = activity;
        database = new DatabaseHelper(activity);
        if (populate) {
            additionalSounds = new ArrayList<BirdSoundItem>();
            // Each entry gets its own negative index, from -1 to -17. enableSound and
            // refresh use that index as the row id in SONS_ADICIONAIS_PADRAO. The first
            // four entries pass true and a null lock view.
            additionalSounds.add(
                new BirdSoundItem(
                    -1,
                    ResourceUtils.getString(this.activity, "adicional_cascata"),
                    "adicional_cascata",
                    true,
                    "adicional_cascata",
                    (LinearLayout) this.activity.findViewById(R.id.linear_cascata),
                    null,
                    (ImageView) this.activity.findViewById(R.id.imageViewCascata),
                    (SeekBar) this.activity.findViewById(R.id.volume_cascata),
                    "CASCATA",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -2,
                    ResourceUtils.getString(this.activity, "adicional_fogueira"),
                    "adicional_fogueira",
                    true,
                    "adicional_fogueira",
                    (LinearLayout) this.activity.findViewById(R.id.linear_fogo),
                    null,
                    (ImageView) this.activity.findViewById(R.id.imageViewFogo),
                    (SeekBar) this.activity.findViewById(R.id.volume_fogueira),
                    "FOGO",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -3,
                    ResourceUtils.getString(this.activity, "adicional_rio"),
                    "adicional_rio",
                    true,
                    "adicional_rio",
                    (LinearLayout) this.activity.findViewById(R.id.linear_rio),
                    null,
                    (ImageView) this.activity.findViewById(R.id.imageViewRio),
                    (SeekBar) this.activity.findViewById(R.id.volume_riacho),
                    "RIO",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -4,
                    ResourceUtils.getString(this.activity, "adicional_chuva"),
                    "adicional_chuva",
                    true,
                    "adicional_chuva",
                    (LinearLayout) this.activity.findViewById(R.id.linear_chuva),
                    null,
                    this.activity.findViewById(R.id.imageViewChuva),
                    this.activity.findViewById(R.id.volume_chuva),
                    "CHUVA",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -5,
                    ResourceUtils.getString(this.activity, "adicional_vento"),
                    "adicional_vento",
                    false,
                    "adicional_vento",
                    this.activity.findViewById(R.id.linear_adicional_vento),
                    this.activity.findViewById(R.id.lock_vento),
                    this.activity.findViewById(R.id.imageViewr_adicional_vento),
                    this.activity.findViewById(R.id.volumer_adicional_vento),
                    "VENTO",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -6,
                    ResourceUtils.getString(this.activity, "adicional_floresta_passaros"),
                    "adicional_floresta_passaros",
                    false,
                    "adicional_floresta_passaros",
                    this.activity.findViewById(R.id.linear_adicional_passaros_floresta),
                    this.activity.findViewById(R.id.lock_passaros_floresta),
                    this.activity.findViewById(R.id.imageView_adicional_passaros_floresta),
                    this.activity.findViewById(R.id.volume_cascata_adicional_passaros_floresta),
                    "FLORESTA_PASSAROS",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -7,
                    ResourceUtils.getString(this.activity, "adicional_chocalho"),
                    "adicional_chocalho",
                    false,
                    "adicional_chocalho",
                    this.activity.findViewById(R.id.linear_chocalho),
                    this.activity.findViewById(R.id.lock_chocalho),
                    this.activity.findViewById(R.id.imageViewChocalho),
                    this.activity.findViewById(R.id.volume_chocalho),
                    "CHOCALHO",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -8,
                    ResourceUtils.getString(this.activity, "adicional_grilo"),
                    "adicional_grilo",
                    false,
                    "adicional_grilo",
                    this.activity.findViewById(R.id.linear_grilo),
                    this.activity.findViewById(R.id.lock_grilo),
                    this.activity.findViewById(R.id.imageViewGrilo),
                    this.activity.findViewById(R.id.volume_grilo),
                    "GRILO",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -9,
                    ResourceUtils.getString(this.activity, "adicional_floresta"),
                    "adicional_floresta",
                    false,
                    "adicional_floresta",
                    this.activity.findViewById(R.id.linear_floresta),
                    this.activity.findViewById(R.id.lock_floresta),
                    this.activity.findViewById(R.id.imageViewGrioFloresta),
                    this.activity.findViewById(R.id.volume_floresta),
                    "FLORESTA",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -10,
                    ResourceUtils.getString(this.activity, "adicional_gaivota"),
                    "adicional_gaivota",
                    false,
                    "adicional_gaivota",
                    this.activity.findViewById(R.id.linear_adicional_gaivota),
                    this.activity.findViewById(R.id.lock_gaivota),
                    this.activity.findViewById(R.id.imageViewGaivota),
                    this.activity.findViewById(R.id.volume__adicional_gaivota),
                    "GAIVOTA",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -11,
                    ResourceUtils.getString(this.activity, "adicional_violao"),
                    "adicional_violao",
                    false,
                    "adicional_violao",
                    this.activity.findViewById(R.id.linear_adicional_violao),
                    this.activity.findViewById(R.id.lock_violao),
                    this.activity.findViewById(R.id.imageView_adicional_violao),
                    this.activity.findViewById(R.id.volume_adicional_violao),
                    "VIOLAO",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -12,
                    ResourceUtils.getString(this.activity, "adicional_coruja"),
                    "adicional_coruja",
                    false,
                    "adicional_coruja",
                    this.activity.findViewById(R.id.linear_adicional_coruja),
                    this.activity.findViewById(R.id.lock_coruja),
                    this.activity.findViewById(R.id.imageView_adicional_coruja),
                    this.activity.findViewById(R.id.volume_adicional_coruja),
                    "CORUJA",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -13,
                    ResourceUtils.getString(this.activity, "adicional_mar"),
                    "adicional_mar_ondas",
                    false,
                    "adicional_mar",
                    this.activity.findViewById(R.id.linear_adicional_mar),
                    this.activity.findViewById(R.id.lock_mar),
                    this.activity.findViewById(R.id.imageView_adicional_mar),
                    this.activity.findViewById(R.id.volume__adicional_mar),
                    "MAR",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -14,
                    ResourceUtils.getString(this.activity, "adicional_sinos"),
                    "adicional_sinos",
                    false,
                    "adicional_sinos",
                    this.activity.findViewById(R.id.linear_adicional_sinos),
                    this.activity.findViewById(R.id.lock_sinos),
                    this.activity.findViewById(R.id.imageViewr_adicional_sinos),
                    this.activity.findViewById(R.id.volumer_adicional_sinos),
                    "SINOS",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -15,
                    ResourceUtils.getString(this.activity, "adicional_vento"),
                    "adicional_vento",
                    false,
                    "adicional_vento",
                    this.activity.findViewById(R.id.linear_adicional_vento),
                    this.activity.findViewById(R.id.lock_vento),
                    this.activity.findViewById(R.id.imageViewr_adicional_vento),
                    this.activity.findViewById(R.id.volumer_adicional_vento),
                    "VENTO",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -16,
                    ResourceUtils.getString(this.activity, "adicional_trovao"),
                    "adicional_trovoes",
                    false,
                    "adicional_trovao",
                    this.activity.findViewById(R.id.linear_adicional_trovao),
                    this.activity.findViewById(R.id.lock_trovao),
                    this.activity.findViewById(R.id.imageViewr_adicional_trovao),
                    this.activity.findViewById(R.id.volumer_adicional_trovao),
                    "TROVAO",
                    null
                )
            );
            additionalSounds.add(
                new BirdSoundItem(
                    -17,
                    ResourceUtils.getString(this.activity, "adicional_lago"),
                    "adicional_lago",
                    false,
                    "adicional_lago",
                    this.activity.findViewById(R.id.linear_adicional_lago),
                    this.activity.findViewById(R.id.lock_lago),
                    this.activity.findViewById(R.id.imageViewr_adicional_lago),
                    this.activity.findViewById(R.id.volumer_adicional_lago),
                    "LAGO",
                    null
                )
            );
        }
        // Starts false, so if counting the rows throws, the inner catch keeps it false and the
        // insert task still runs. If rawQuery itself throws, the outer catch takes over and no
        // task starts.
        boolean exists = false;

        // Any failure, from opening the database to starting the task, is logged and swallowed, so
        // the constructor always completes. With populate false and an empty table,
        // refresh throws on the null list and no task starts.
        try {
            SQLiteDatabase readable = database.getReadableDatabase();
            Cursor cursor = readable.rawQuery("SELECT * FROM SONS_ADICIONAIS_PADRAO", null);
            try {
                // Any row at all counts as filled; the table is not checked for each of the
                // seventeen ids.
                exists = cursor.getCount() > 0;
            } catch (Exception e) {
                Crashlytics.logException(e);
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            // The handle is closed before refresh runs. That method runs one query per
            // disabled sound on this thread, before the insert task is handed to the thread pool.
            readable.close();
            // Table still empty: fill it in the background
            if (!exists) {
                (new SoundInsertTask(activity, refresh())).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, new String[0]
                );
            }
        } catch (Throwable e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sets habilitado to 1 for the row whose id is this sound's negative index; for example, index
     * -7 gives the clause id = -7. Returns true only when at least one row changed, so it returns
     * false when no row has that id yet or when the update throws. The in-memory item keeps its
     * old flag until refresh runs.
     */
    public boolean enableSound(BirdSoundItem sound) {
        boolean success = false;
        SQLiteDatabase writable = database.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("habilitado", 1);
            int updated = writable.update(
                    "SONS_ADICIONAIS_PADRAO", values, "id = " + sound.index, null
                );
            if (updated > 0) {
                success = true;
            }
        } catch (Throwable e) {
            // The exception is logged only when DebugFlags.debug is set; otherwise the caller sees
            // nothing but a false result.
            if (DebugFlags.debug) {
                Log.e("[CANTOS BRASIL]", e.getMessage());
            }
        }

        return success;
    }

    /**
     * Re-reads habilitado only for items whose flag is currently false. Items already enabled are
     * never queried again, so a row set back to 0 does not disable them in memory. The method
     * returns the same list object it updated.
     */
    public ArrayList<BirdSoundItem> refresh() {
        for (BirdSoundItem sound : additionalSounds) {
            if (!sound.enabled) {
                boolean enabled = false;
                try {
                    // Each disabled item costs one query on the calling thread, including the call
                    // made from the constructor before the insert task starts.
                    SQLiteDatabase readable = database.getReadableDatabase();
                    Cursor cursor = readable.rawQuery(
                            "SELECT habilitado  FROM SONS_ADICIONAIS_PADRAO WHERE id = ?",
                            new String[]{Integer.toString(sound.index)}
                    );
                    // An item becomes enabled only when its row exists and holds exactly 1. A
                    // missing row, any other value, or an exception leaves it false.
                    if (cursor.moveToFirst() && cursor.getInt(0) == 1) {
                        enabled = true;
                    }
                    cursor.close();
                } catch (Throwable e) {
                    if (DebugFlags.debug) {
                        Log.e("[CANTOS BRASIL]", e.getMessage());
                    }
                }
                sound.enabled = enabled;
            }
        }

        return additionalSounds;
    }
}
