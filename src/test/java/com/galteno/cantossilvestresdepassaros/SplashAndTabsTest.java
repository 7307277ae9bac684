/*
 * Runs the end of the splash chain on an activity built without onCreate, checking that it starts
 * MainActivity once, finishes and swaps the texts for the progress bar. The second test checks
 * TabsAdapter's four tab titles.
 */
package com.galteno.cantossilvestresdepassaros;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.TabsAdapter;
import splash.animation.ShowTextListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash chain and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndTabsTest {

    @Test
    public void splashTextsFadeInAndOutThenMainScreenStarts() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).get();
        ViewGroup root = (ViewGroup) splash.getLayoutInflater().inflate(R.layout.activity_splash_screen, null);
        // as onCreate assigns them
        splash.sintaTextView = root.findViewById(R.id.textViewSinta);
        splash.respireTextView = root.findViewById(R.id.textViewRespire);
        splash.progressBar = root.findViewById(R.id.progressImageLoading);

        // Ends the "respire" fade by hand, starting the rest of the chain on the main looper.
        new ShowTextListener(splash.respireTextView, splash).onAnimationEnd(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After one second nothing has started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Ten more seconds let every remaining delayed step of the chain run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is started only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertEquals(View.INVISIBLE, splash.respireTextView.getVisibility());
        assertEquals(View.INVISIBLE, splash.sintaTextView.getVisibility());
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
    }

    @Test
    public void fourTabsTitledAsTheirPages() {
        // A plain AppCompatActivity only supplies the fragment manager that TabsAdapter needs.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabsAdapter tabs = new TabsAdapter(activity, activity.getSupportFragmentManager());
        assertEquals(4, tabs.getCount());
        String[] titles = {"Cantos", "Favoritos", "Disponíveis", "Baixados"};
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getPageTitle(i).toString());
    }
}
