/*
 * Robolectric tests that drive the three list adapters inside a bare AppCompatActivity. Each test
 * puts an adapter into a RecyclerView laid out at a fixed size so its rows get bound, then clicks
 * row views and checks texts, icon resources, started intents, confirmation dialogs and database
 * state. Favourites and saved sounds go through the real FavoritesDb, SoundStore and
 * DownloadedSoundDao, so these tests also pin the column mappings those classes share.
 */
package app.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.birds.BirdCatalog;
import app.birds.DownloadedSoundDao;
import app.config.FavoritesDb;
import app.config.SoundStore;
import com.galteno.cantossilvestresdepassaros.PlayActivity;
import com.galteno.cantossilvestresdepassaros.R;
import data.model.BinaryItem;
import data.model.SimpleItem;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The bird, favourite and download lists as their fragments set them up, hosted in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class BirdListsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity.
     */
    final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * The sorted catalogue puts anu_branco, anu_preto and araponga at positions 0, 1 and 2, which
     * the tests below depend on.
     */
    final ArrayList<SimpleItem> birds = BirdCatalog.getSortedBirds();

    RecyclerView list(RecyclerView.Adapter adapter) {
        RecyclerView view = new RecyclerView(activity);
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(adapter);
        // Setting the content view replaces any earlier list, so a second call to list in one test
        // detaches the first.
        activity.setContentView(view);
        // Measuring and laying out explicitly makes the RecyclerView bind its rows now; a height
        // of 2000 leaves room for the positions used.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        return view;
    }

    static View row(RecyclerView list, int position, int id) {
        // The holder is null for a row that wasn't laid out, so asking for an off-screen position
        // fails here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static int image(View view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which lets the
        // tests compare icons by resource.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    SimpleItem opened() {
        // getNextStartedActivity consumes the intent, so each call sees only the activity started
        // since the previous call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        return (SimpleItem) intent.getSerializableExtra("passaro");
    }

    static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Idling the main looper runs the effects of the button before the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void birdGridShowsIconsAndOpensThePlayer() {
        RecyclerView grid = list(new BirdListAdapter(birds, activity));
        assertEquals(birds.get(0).name, ((TextView) row(grid, 0, R.id.txtTitle)).getText().toString());
        assertEquals(R.drawable.anu_branco, image(row(grid, 0, R.id.imgIcon)));
        row(grid, 0, R.id.imgIcon).performClick();
        assertEquals("anu_branco", opened().key);
        // A tap on the whole row, not only the icon, also opens the player.
        row(grid, 1, R.id.item_row_id).performClick();
        assertEquals("anu_preto", opened().key);
    }

    @Test
    public void listHeartAddsAFavouriteThatListsPlaysAndGoesOnConfirmedRemoval() {
        RecyclerView grid = list(new BirdListAdapter(birds, activity));
        View heart = row(grid, 2, R.id.ico_favorito);
        // The bird starts as not a favourite, so the empty heart shows before the click.
        assertEquals(R.mipmap.baseline_favorite_border_black_24, image(heart));
        heart.performClick();
        assertEquals(R.mipmap.baseline_favorite_black_24, image(heart));

        // The favourites list is loaded fresh from the database, which proves that the heart click
        // wrote a row.
        RecyclerView favourites = list(new FavoritesAdapter(new FavoritesDb(activity).loadAll(), activity));
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(birds.get(2).name, ((TextView) row(favourites, 0, R.id.txtTitle)).getText().toString());
        assertEquals(R.drawable.araponga, image(row(favourites, 0, R.id.imgIcon)));
        row(favourites, 0, R.id.imgIcon).performClick();
        assertEquals("araponga", opened().key);

        row(favourites, 0, R.id.ico_delete_forever).performClick();
        // The negative answer keeps the row; the positive answer below removes it from both the
        // adapter and the database.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, favourites.getAdapter().getItemCount());
        row(favourites, 0, R.id.ico_delete_forever).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertFalse(new FavoritesDb(activity).dao.isFavorite(birds.get(2)));
    }

    @Test
    public void savedDownloadListsTakesTheHeartAndAsksBeforeDeletion() {
        BinaryItem sound = new BinaryItem();
        sound.key = "7";
        sound.name = "Remote bird";
        sound.thumbnail = new byte[] {1};
        sound.data = new byte[] {2};
        sound.audio = new byte[] {3, 4};
        new SoundStore(activity).save(sound);
        ArrayList<BinaryItem> saved = new ArrayList<>();
        saved.add(new DownloadedSoundDao(activity).findByName("Remote bird"));
        // The saved sound is read back by name and must equal the one stored, which checks the
        // SoundStore columns against DownloadedSoundDao.
        assertEquals(sound, saved.get(0));

        RecyclerView downloads = list(new DownloadedAdapter(saved, activity));
        assertEquals("Remote bird", ((TextView) row(downloads, 0, R.id.txtTitle)).getText().toString());
        View heart = row(downloads, 0, R.id.ico_favorito);
        heart.performClick();
        assertEquals(R.mipmap.baseline_favorite_black_24, image(heart));
        // The heart on a download writes a favourite whose name loadAll reads back from nome.
        assertEquals("Remote bird", new FavoritesDb(activity).loadAll().get(0).name);

        // The positive answer first updates the favourites list through AppState, whose loading
        // reads hidden strings, so only the question and its negative answer run here.
        row(downloads, 0, R.id.ico_delete_forever).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        // After the negative answer the stored sound is still there.
        assertNotNull(new DownloadedSoundDao(activity).findByName("Remote bird"));
    }
}
