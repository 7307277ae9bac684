/*
 * Covers two helpers: LibraryList.describe, which joins name/version pairs of the main set and
 * then of the supplier's extras, and the arc view code, where ArcDrawer reads arc_width and
 * arc_cropDirection and ArcOutlineProvider builds an outline from the view's arcPath.
 */
package com.galteno.cantossilvestresdepassaros;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Outline;
import android.graphics.Path;

import app.arcview.ArcDrawer;
import app.arcview.ArcOutlineProvider;
import app.license.Library;
import app.license.LibraryList;
import app.license.LibraryVersion;

import com.rom4ek.arcnavigationview.ArcNavigationView;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void describeJoinsNamesThenExtras() {
        // LinkedHashSet keeps insertion order, so the expected string has a fixed order.
        Set<Library> main = new LinkedHashSet<>(Arrays.asList(new LibraryVersion("a", "1.0"), new LibraryVersion("b", "2")));
        Set<Library> extra = new LinkedHashSet<>(Collections.singletonList(new LibraryVersion("c", "3")));
        // Empty extras add nothing, not even a trailing space.
        assertEquals("a/1.0 b/2", new LibraryList(main, () -> Collections.emptySet()).describe());
        // Extras follow the main set, each as name/version after one space.
        assertEquals("a/1.0 b/2 c/3", new LibraryList(main, () -> extra).describe());
    }

    @Test
    public void arcReadsItsAttributesAndOutlinesTheViewPath() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        float density = activity.getResources().getDisplayMetrics().density;
        // With no attributes the width is 10dp in pixels and the crop is outward.
        ArcDrawer plain = new ArcDrawer(activity, Robolectric.buildAttributeSet().build());
        assertEquals(10 * density, plain.arcWidth, 0.01f);
        assertTrue(plain.cropOutward);
        ArcDrawer inside = new ArcDrawer(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.arc_width, "30dp").addAttribute(R.attr.arc_cropDirection, "cropInside").build());
        assertEquals(30 * density, inside.arcWidth, 0.01f);
        assertFalse(inside.cropOutward);

        ArcNavigationView view = new ArcNavigationView(activity, null);
        // The path is set directly, so the outline depends only on this triangle.
        view.arcPath = new Path();
        view.arcPath.moveTo(0, 0);
        view.arcPath.lineTo(40, 0);
        view.arcPath.lineTo(0, 60);
        view.arcPath.close();
        Outline outline = new Outline();
        new ArcOutlineProvider(view).getOutline(view, outline);
        // A triangle is a convex path, which an Outline accepts, so a non-empty outline shows the
        // path was used.
        assertFalse(outline.isEmpty());
    }
}
