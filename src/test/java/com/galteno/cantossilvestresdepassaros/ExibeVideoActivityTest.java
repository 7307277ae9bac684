/*
 * Starts ExibeVideoActivity with extras and checks the orientation it requests, the URI given to
 * its VideoView and that preparing loops and starts the video. Robolectric's VideoView shadow
 * records calls instead of playing, so the test reads state from it.
 */
package com.galteno.cantossilvestresdepassaros;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ExibeVideoActivityTest {

    private ExibeVideoActivity start(Intent extras) {
        // setup() runs the activity through create, start and resume with the given intent.
        return Robolectric.buildActivity(ExibeVideoActivity.class, extras).setup().get();
    }

    @Test
    public void playsTheGivenUrlLoopedInTheAskedOrientation() {
        // The shadow only records the URI, so nothing needs to listen at this address.
        String url = "http://127.0.0.1:9/v/passaro.mp4";
        ExibeVideoActivity a = start(new Intent().putExtra("url", url).putExtra("inverter", true).putExtra("nome_arquivo", "passaro.mp4"));
        // "inverter" true asks for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        ShadowVideoView video = shadowOf(a.videoView);
        assertEquals(url, video.getVideoURIString());
        MediaPlayer player = new MediaPlayer();
        // Calls the activity's prepared listener by hand with a new player, as the shadow never
        // prepares one.
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        a = start(new Intent().putExtra("url", url));
        // Without "inverter" the activity asks for portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
    }
}
