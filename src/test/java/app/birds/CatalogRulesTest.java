/*
 * Checks the bird catalog's name lookups and sorted copy, then the SQL rules of the favourites,
 * downloaded-sound and upgrade paths against a Robolectric SQLite database. Each database test
 * builds its own FavoritesDb, SoundStore or DatabaseHelper on the shared application context and
 * reads rows back through a different object, so what is checked is what reached the tables.
 */
package app.birds;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.config.FavoritesDb;
import app.config.SoundStore;
import app.database.DatabaseHelper;
import data.model.BinaryItem;
import data.model.CountedItem;
import data.model.SimpleItem;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The catalog lookups and the SQL rules that the lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class CatalogRulesTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void catalogLookups() {
        // indexOfBird trims and ignores case; findBirdByName wants the exact display name.
        assertEquals(21, BirdCatalog.indexOfBird("  CARDEAL "));
        // Only the whole name matches: a longer name that starts with a catalog name still gives
        // -1.
        assertEquals(-1, BirdCatalog.indexOfBird("Cardeal da Amazonia"));
        assertSame(BirdCatalog.birds[21], BirdCatalog.findBirdByName("Cardeal"));
        // Lower case misses here although indexOfBird accepts it, so callers must pass the display
        // name as stored.
        assertNull(BirdCatalog.findBirdByName("cardeal"));

        ArrayList<SimpleItem> sorted = BirdCatalog.getSortedBirds();
        assertEquals(BirdCatalog.birds.length, sorted.size());
        for (int i = 1; i < sorted.size(); i++) {
            // A strict "< 0" means ascending by String.compareTo and no two equal names, so a
            // duplicate display name in the catalog fails here.
            assertTrue(sorted.get(i - 1).name.compareTo(sorted.get(i).name) < 0);
        }
        // Each call builds a new list.
        assertNotSame(sorted, BirdCatalog.getSortedBirds());
        // Pins the array's order from the other end, so index 21 above still means Cardeal.
        assertEquals("sanhaco", BirdCatalog.birds[BirdCatalog.birds.length - 1].key);
    }

    @Test
    public void favouritesMatchTheExactNameAndDeleteTakesEveryCopy() {
        FavoritesDb favourites = new FavoritesDb(context);
        SimpleItem cardeal = new SimpleItem("Cardeal", "cardeal");
        favourites.add(new CountedItem(cardeal));
        // The same bird is added twice, giving two rows that the delete below must both remove.
        favourites.add(new CountedItem(cardeal));
        favourites.add(new CountedItem(new SimpleItem("Sabiá d'água", "x")));
        assertTrue(favourites.dao.isFavorite(cardeal));
        // Only the name is matched: key "y" differs from the stored "x", and the apostrophe in the
        // name must not break the SQL.
        assertTrue(favourites.dao.isFavorite(new SimpleItem("Sabiá d'água", "y")));
        assertFalse(favourites.dao.isFavorite(new SimpleItem("cardeal", "cardeal")));
        // Neither a different case nor a prefix counts, so the match is exact equality, not a
        // pattern.
        assertFalse(favourites.dao.isFavorite(new SimpleItem("Carde", "cardeal")));

        // One delete with a fresh item removes both Cardeal rows, leaving only the third.
        favourites.delete(new CountedItem(cardeal));
        assertFalse(favourites.dao.isFavorite(cardeal));
        assertEquals(1, favourites.loadAll().size());
        assertEquals("Sabiá d'água", favourites.loadAll().get(0).name);
    }

    @Test
    public void downloadedLookupTakesTheFirstExactNameOrNull() {
        SoundStore store = new SoundStore(context);
        // Two rows share the name "Tico" and differ only in key.
        for (String key : new String[] {"1", "2"}) {
            BinaryItem sound = new BinaryItem();
            sound.key = key;
            sound.name = "Tico";
            store.save(sound);
        }
        DownloadedSoundDao dao = new DownloadedSoundDao(context);
        // With duplicate names the row saved first, key "1", is returned.
        assertEquals("1", dao.findByName("Tico").key);
        assertNull(dao.findByName("tico"));
        assertNull(dao.findByName("Tic"));
    }

    @Test
    public void upgradeKeepsRowsAndRestoresMissingTables() {
        new FavoritesDb(context).add(new CountedItem(new SimpleItem("Cardeal", "cardeal")));
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Drops the downloads table so the upgrade has a missing table to restore.
        db.execSQL("DROP TABLE TABLE_BAIXADO");
        // Upgrading from 67 to 68 must keep the favourites row and create the dropped table again.
        helper.onUpgrade(db, 67, 68);
        db.close();
        // The database is reopened through a new FavoritesDb after the close above.
        assertEquals(1, new FavoritesDb(context).loadAll().size());
        BinaryItem sound = new BinaryItem();
        sound.name = "Tico";
        new SoundStore(context).save(sound);
        // Saving and finding a sound works only if TABLE_BAIXADO exists again.
        assertNotNull(new DownloadedSoundDao(context).findByName("Tico"));
    }
}
