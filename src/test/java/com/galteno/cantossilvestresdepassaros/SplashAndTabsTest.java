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

import app.ads.AdController;
import app.ui.TabsAdapter;
import splash.animation.PageListener;
import splash.animation.ShowTextListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1, 2 and 14: the splash chain, the main screen's tabs, back with no interstitial. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndTabsTest {

    @Test
    public void splashTextsFadeInAndOutThenMainScreenStarts() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).get();
        ViewGroup root = (ViewGroup) splash.getLayoutInflater().inflate(R.layout.activity_splash_screen, null);
        // as onCreate assigns them
        splash.respireTextView = root.findViewById(R.id.textViewSinta);
        splash.sintaTextView = root.findViewById(R.id.textViewRespire);
        splash.progressBar = root.findViewById(R.id.progressImageLoading);

        new ShowTextListener(splash.sintaTextView, splash).onAnimationEnd(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertEquals(View.INVISIBLE, splash.sintaTextView.getVisibility());
        assertEquals(View.INVISIBLE, splash.respireTextView.getVisibility());
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
    }

    @Test
    public void fourTabsTitledAsTheirPagesAndBackFindsNoInterstitial() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabsAdapter tabs = new TabsAdapter(activity, activity.getSupportFragmentManager());
        assertEquals(4, tabs.getCount());
        String[] titles = {"Cantos", "Favoritos", "Disponíveis", "Baixados"};
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getPageTitle(i).toString());

        View page = new View(activity);
        new PageListener().transformPage(page, 0.5f);
        assertEquals(1f, page.getAlpha(), 0f);
        assertEquals(0f, page.getTranslationX(), 0f);

        AdController ads = new AdController();
        assertFalse(ads.isLoaded());
        ads.show();
    }
}
