/*
 * Drives TrackToggleListener on one play-all row: the first tap must create a looping MediaPlayer
 * for the row's bird and show the pause icon, the second must release it and drop it from
 * activity.players. Robolectric's media shadows are set up first so the player can prepare and
 * play without real audio.
 */
package app.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.birds.BirdCatalog;
import com.galteno.cantossilvestresdepassaros.PlayAllActivity;
import com.galteno.cantossilvestresdepassaros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The play-all list. PlayAllActivity.onCreate stops at a hidden string (storeDeviceHash loads AppState), so
 * its row is built here as onCreate builds it, on the activity before onCreate.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackToggleListenerTest {

    @Test
    public void rowToggleLoopsItsOwnBirdThenStopsIt() throws Exception {
        // get() without setup() leaves onCreate unrun, the step that the javadoc above says stops.
        PlayAllActivity activity = Robolectric.buildActivity(PlayAllActivity.class).get();
        // Names each descriptor source by its offset, so the source built from R.raw.araras below
        // compares equal to the player's.
        DataSource.setFileDescriptorTransform((fd, offset) -> "at " + offset);
        // Any source reports 1000 ms of media and no preparation delay, so prepare completes at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        RelativeLayout row = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.listview_item_row_all, null);
        // Row id 3 selects BirdCatalog.birds[3], whose sound must be R.raw.araras.
        row.setId(3);
        ImageView button = row.findViewById(R.id.imgIconPlay);
        button.setOnClickListener(new TrackToggleListener(activity, button));

        button.performClick();
        // Runs the callbacks posted to the main looper, so the player has started before it is
        // checked.
        shadowOf(getMainLooper()).idle();
        MediaPlayer player = activity.players.get(BirdCatalog.birds[3]);
        AssetFileDescriptor raw = activity.getResources().openRawResourceFd(R.raw.araras);
        assertEquals(DataSource.toDataSource(raw.getFileDescriptor(), raw.getStartOffset(), raw.getLength()),
                shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(R.mipmap.pause_circle_48, shadowOf(button.getDrawable()).getCreatedFromResId());

        button.performClick();
        // The second tap removes the bird's entry from players.
        assertTrue(activity.players.isEmpty());
        // END is the state after release(), so the player is freed, not just paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(R.mipmap.play_button, shadowOf(button.getDrawable()).getCreatedFromResId());
    }
}
