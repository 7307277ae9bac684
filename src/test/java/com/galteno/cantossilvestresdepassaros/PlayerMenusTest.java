/*
 * Checks the sleep timer's picker ranges and cancel, and the four rows of the ringtone menu with
 * their titles and icons.
 */
package com.galteno.cantossilvestresdepassaros;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sleep timer's pickers and cancel, the ringtone menu's rows. */
@RunWith(RobolectricTestRunner.class)
public class PlayerMenusTest {

    @Test
    public void timerPicksUpTo24Hours59MinutesAndCancelCloses() {
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertEquals(0, timer.hourPicker.getMinValue());
        assertEquals(24, timer.hourPicker.getMaxValue());
        assertEquals(0, timer.minutePicker.getMinValue());
        assertEquals(59, timer.minutePicker.getMaxValue());
        // With wrapping off, 0 and the maximum are the ends of each picker.
        assertFalse(timer.hourPicker.getWrapSelectorWheel() || timer.minutePicker.getWrapSelectorWheel());
        assertFalse(timer.isFinishing());
        // Cancel finishes the activity.
        timer.cancelText.performClick();
        assertTrue(timer.isFinishing());
    }

    @Test
    public void menuRowsAreRingtoneNotificationAlarmAndCancel() {
        MenuItensPlayActivity menu = Robolectric.buildActivity(MenuItensPlayActivity.class).setup().get();
        ListAdapter rows = menu.getListView().getAdapter();
        String[] titles = {"Toque do telefone", "Notificação", "Alarme", "Cancelar"};
        // 0 marks the row that must have no icon, the Cancel row.
        int[] icons = {R.mipmap.call, R.mipmap.notify, R.mipmap.alarm_black, 0};
        assertEquals(4, rows.getCount());
        for (int i = 0; i < 4; i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View row = rows.getView(i, null, menu.getListView());
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            ImageView flag = row.findViewById(R.id.flag);
            if (icons[i] == 0) assertNull(flag.getDrawable());
            else assertEquals(icons[i], shadowOf(flag.getDrawable()).getCreatedFromResId());
        }
    }
}
