/*
 * Splash activity that sets up startup state: it stores the device hash, starts AppState.loader
 * with a string from StringTable, initialises Crashlytics through Fabric and launches a
 * SearchListTask. It also loads a typeface from assets into AppState, applies it to two title
 * views and fades one of them in, handing the end of that animation to ShowTextListener.
 */
package com.galteno.cantossilvestresdepassaros;

import app.text.StringTable;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.player.StyledActivity;
import splash.animation.ShowTextListener;
import app.state.AppState;
import app.task.SearchListTask;

import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.Crashlytics;

/**
 * Splash screen that starts loading, launches the search list task and fades in the title text.
 */
public class SplashScreen extends StyledActivity {
    public TextView respireTextView;
    public ProgressBar progressBar;
    public TextView sintaTextView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);

        // A failure here is swallowed so the splash still starts.
        try {
            this.storeDeviceHash();
        } catch(Throwable t) {
            // ignore
        }
        String decodeString = StringTable.decodeString(337);
        AppState.loader.load(this, decodeString);

        // Crashlytics is set up only after the loader has started, and an init failure is just
        // printed.
        try {
            Fabric.with(this, new Crashlytics());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            this.progressBar = (ProgressBar) findViewById(R.id.progressImageLoading);

            tintNavigationBar();


            // Finding the progress bar, tinting and starting the task share one guard, so a
            // failure is logged and the rest of onCreate still runs.
            new SearchListTask(this).execute(new String[]{StringTable.decodeString(338)});

        } catch(Throwable t) {
            Crashlytics.logException(t);
        }

        // Stored in the shared AppState; this step is unguarded, so a missing font asset stops
        // onCreate here.
        AppState.typeface = Typeface.createFromAsset(getAssets(), StringTable.decodeString(339));
        sintaTextView = (TextView) findViewById(R.id.textViewSinta);
        respireTextView = (TextView) findViewById(R.id.textViewRespire);
        sintaTextView.setTypeface(AppState.typeface);
        respireTextView.setTypeface(AppState.typeface);
        // Fades from invisible to opaque over 2000 ms after a 500 ms delay, so the text is fully
        // shown 2.5 s after start.
        Animation animation_1 = new AlphaAnimation(0.0f, 1.0f);
        animation_1.setDuration(2000);
        animation_1.setStartOffset(500);
        animation_1.setAnimationListener(new ShowTextListener(respireTextView, this));
        respireTextView.startAnimation(animation_1);
    }
}
