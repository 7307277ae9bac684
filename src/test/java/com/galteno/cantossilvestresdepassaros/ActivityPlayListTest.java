/*
 * Checks that ActivityPlayList installs its toolbar with the app name as title and that the
 * floating button shows a snackbar with its placeholder text.
 */
package com.galteno.cantossilvestresdepassaros;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityPlayListTest {

    @Test
    public void toolbarIsActionBarAndButtonShowsMessage() {
        ActivityPlayList a = Robolectric.setupActivity(ActivityPlayList.class);
        androidx.appcompat.widget.Toolbar bar = a.findViewById(R.id.toolbar);
        assertEquals(a.getString(R.string.app_name), bar.getTitle().toString());
        a.findViewById(R.id.fab).performClick();
        // Runs the posted work that puts the snackbar on screen before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The text view's id comes from the Material library, which owns the snackbar layout.
        TextView text = a.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Replace with your own action", text.getText().toString());
    }
}
