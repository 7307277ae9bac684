/*
 * Robolectric tests of the ambient-sound data path. AdditionalSoundDao finds the 17 sounds with
 * their views in activity_play2 while a background task fills SONS_ADICIONAIS_PADRAO. enableSound
 * changes only the stored flag, which a refresh then brings into the items. DualPlayer loops each
 * raw file, and SoundInsertTask splits licence lines into text and link rows. All checks read
 * through a separate readable handle, and rows flattens the results into strings.
 */
package app.birds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.audio.DualPlayer;
import app.database.DatabaseHelper;
import app.task.SoundInsertTask;
import support.util.ResourceUtils;
import com.galteno.cantossilvestresdepassaros.R;
import data.model.BirdSoundItem;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The player's ambient sounds, their rows, locks and loops. */
@RunWith(RobolectricTestRunner.class)
public class AdditionalSoundDaoTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private final SQLiteDatabase db = new DatabaseHelper(activity).getReadableDatabase();

    /**
     * Joins the columns with commas and ends each row with a semicolon, so a count query gives
     * "17;" and two columns give "a,b;".
     */
    private String rows(String sql) {
        StringBuilder out = new StringBuilder();
        Cursor c = db.rawQuery(sql, null);
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) out.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "," : ";");
        }
        c.close();
        return out.toString();
    }

    /** The panel's DAO, once its insert task has stored every sound. */
    private AdditionalSoundDao panel() throws InterruptedException {
        // The layout must be set before the DAO is built, because the DAO looks up each sound's
        // views in it.
        activity.setContentView(R.layout.activity_play2);
        AdditionalSoundDao dao = new AdditionalSoundDao(activity, true);
        // Polls up to 200 times, 50 milliseconds apart, idling the main looper each time so the
        // insert task can finish; a timeout is caught by the assertions that follow.
        for (int i = 0; i < 200 && !rows("SELECT count(*) FROM SONS_ADICIONAIS_PADRAO").equals("17;"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dao;
    }

    @Test
    public void soundsAreStoredFreeOrLockedAndOnlyEnableSoundUnlocks() throws Exception {
        AdditionalSoundDao dao = panel();
        assertEquals(17, dao.additionalSounds.size());
        for (BirdSoundItem s : dao.additionalSounds) {
            // Ids -4 to -1 are the free sounds; they have no lock button and are enabled, matching
            // habilitado 1 in the table.
            boolean free = s.index >= -4;
            assertNotNull(s.layout);
            assertNotNull(s.stopButton);
            assertNotNull(s.seekBar);
            assertEquals(free, s.playButton == null);
            assertEquals(free, s.enabled);
        }
        assertEquals("-17,0;-16,0;-15,0;-14,0;-13,0;-12,0;-11,0;-10,0;-9,0;-8,0;-7,0;-6,0;-5,0;-4,1;-3,1;-2,1;-1,1;",
                rows("SELECT id, habilitado FROM SONS_ADICIONAIS_PADRAO ORDER BY id"));
        // aqruivo is the column name as it is stored.
        assertEquals("Mar,adicional_mar_ondas,adicional_mar;",
                rows("SELECT nome, aqruivo, icone FROM SONS_ADICIONAIS_PADRAO WHERE id = -13"));

        // a second panel finds the rows and adds none; its locked sounds stay locked
        AdditionalSoundDao again = new AdditionalSoundDao(activity, true);
        again.refresh();
        assertFalse(again.additionalSounds.get(6).enabled);
        // The second DAO found the existing rows, so the count is still 17.
        assertEquals("17;", rows("SELECT count(*) FROM SONS_ADICIONAIS_PADRAO"));

        BirdSoundItem owl = again.additionalSounds.get(11);
        assertTrue(again.enableSound(owl));
        // enableSound reports success, but the item itself stays locked until refresh rereads the
        // flag.
        assertFalse(owl.enabled);
        again.refresh();
        assertTrue(owl.enabled);
        // Only the chosen sound was unlocked; its neighbour is still locked.
        assertFalse(again.additionalSounds.get(12).enabled);
        BirdSoundItem missing = new BirdSoundItem(99, "x", "x", false, "x", null, null, null, null, "X", null);
        // An id with no stored row makes enableSound return false.
        assertFalse(again.enableSound(missing));
    }

    @Test
    public void eachSoundLoopsItsRawFile() throws Exception {
        // Every media source reports 1000 milliseconds, so the 1100-millisecond idle below carries
        // the first player past its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        for (BirdSoundItem s : panel().additionalSounds) {
            DualPlayer player = new DualPlayer(activity, ResourceUtils.getRawId(activity, s.fileName));
            // The second player is prepared in advance, ready to take over.
            assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player.secondPlayer).getState());
            player.firstPlayer.start();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            // the finished player is prepared again behind the other
            assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player.firstPlayer).getState());
            player.release();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.firstPlayer).getState());
        }
    }

    @Test
    public void licenceLinesSplitIntoTextAndLinkRows() {
        BirdSoundItem sound = new BirdSoundItem(-3, "Rio", "adicional_rio", true, "adicional_rio", null, null, null, null, "RIO",
                new String[]{"[http://a.org/l]", "Gravado por A [http://b.org]", "CC BY 4.0"});
        ArrayList<BirdSoundItem> list = new ArrayList<>(Collections.singletonList(sound));
        // insertSounds is called directly, so the rows exist as soon as it returns.
        new SoundInsertTask(activity, list).insertSounds(list);
        // The enabled flag is stored as 1.
        assertEquals("-3,Rio,1;", rows("SELECT id, nome, habilitado FROM SONS_ADICIONAIS_PADRAO"));
        assertEquals("-3,http://a.org/l,1;-3,Gravado por A,0;-3,http://b.org,1;-3,CC BY 4.0,0;",
                rows("SELECT id_item_padrao, linha_licenca, is_link FROM LICENCA_SONS_ADICIONAIS_PADRAO ORDER BY id"));
    }
}
