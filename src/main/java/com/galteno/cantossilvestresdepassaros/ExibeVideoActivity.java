/*
 * Plays a video from a URI in a loop while keeping the screen on. The URI, the orientation flag
 * and an optional file name come from the launching Intent's extras. Once the player is prepared,
 * it turns on looping, starts playback and logs the watch through ResourceUtils.
 */
package com.galteno.cantossilvestresdepassaros;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import support.util.ResourceUtils;

import com.crashlytics.android.Crashlytics;

public class ExibeVideoActivity extends FragmentActivity
{
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exibe_activity_video);

        // FLAG_KEEP_SCREEN_ON stops the screen from dimming during playback, for as long as this
        // window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try
        {
            // setNavigationBarColor exists only from Lollipop onward. Any failure is sent to
            // Crashlytics so that onCreate still goes on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        } catch (Throwable t)
        {
            Crashlytics.logException(t);
        }

        // getExtras returns null when the Intent carries no extras, so callers must always supply
        // them.
        Bundle extras = getIntent().getExtras();
        // getBoolean returns false for a missing key, so an absent "inverter" flag gives portrait.
        boolean invert = extras.getBoolean("inverter");
        String url = extras.getString("url");
        final String fileName = extras.getString("nome_arquivo");

        if(invert) {
            // Do this to rotate screen to landscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        videoView =(VideoView)findViewById(R.id.videoView);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setAnchorView(videoView);

        // Returning false reports the error as unhandled, so VideoView runs its own default error
        // handling.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra)
            {
                return false;
            }
        });
        Uri video = Uri.parse(url);
        videoView.setVideoURI(video);
        // The prepared callback is what starts playback; calling start before preparation would
        // have nothing to play yet.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer)
            {
                // Looping is set on the MediaPlayer itself, so the video restarts when it reaches
                // its end.
                mediaPlayer.setLooping(true);
                videoView.start();
                // A missing file name is logged as an empty string, so logVideoWatched never gets
                // null from this method.
                if(fileName == null)
                    ResourceUtils.logVideoWatched("", getBaseContext());
                else
                    ResourceUtils.logVideoWatched(fileName, getBaseContext());
            }
        });

    }

}
