/*
 * Checks the two thumbnail targets of AvailableBirdsAdapter. ThumbSaveTarget shows a delivered
 * bitmap with the item's title and also writes it to the files folder under the given name;
 * ThumbTarget only shows the bitmap. The item comes from JSON, so its nome is the title the holder
 * displays.
 */
package app.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import data.model.BirdItem;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThumbTargetTest {

    @Test
    public void loadedThumbnailIsShownAndCachedToFiles() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ArrayList<BirdItem> items = new ArrayList<>();
        items.add(new BirdItem(new JSONObject("{\"id\":\"k1\",\"nome\":\"Sabia\",\"descricao\":\"d\",\"nomeCientifico\":\"s\"}")));
        AvailableBirdsAdapter adapter = new AvailableBirdsAdapter(items, activity);
        AvailableBirdsAdapter.AvailableHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        Bitmap bm = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);

        // The file is absent before the call, so the later existence checks prove that the target
        // wrote it.
        assertFalse(adapter.fileStore.fileExists("k1.jpg"));
        new ThumbSaveTarget(adapter, holder, 0, "k1.jpg").onResourceReady(bm, null);
        assertSame(bm, ((BitmapDrawable) holder.icon.getDrawable()).getBitmap());
        assertEquals("Sabia", holder.title.getText().toString());
        assertTrue(adapter.fileStore.fileExists("k1.jpg"));
        // A non-empty file shows that the bitmap was encoded, not only that a file was created.
        assertTrue(new File(activity.getFilesDir(), "k1.jpg").length() > 0);

        // A cached file is shown by ThumbTarget.
        AvailableBirdsAdapter.AvailableHolder cached = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        new ThumbTarget(adapter, cached, 0).onResourceReady(bm, null);
        assertSame(bm, ((BitmapDrawable) cached.icon.getDrawable()).getBitmap());
        assertEquals("Sabia", cached.title.getText().toString());
    }
}
