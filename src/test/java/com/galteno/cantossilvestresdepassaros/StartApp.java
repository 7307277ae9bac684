/*
 * Follows the app's chain of activity starts from its launcher entry until one starts nothing,
 * then prints the screen in front. Each turn of the loop builds the named activity with its
 * intent, runs the main looper for ten seconds so delayed starts fire, and takes the next started
 * intent.
 */
package com.galteno.cantossilvestresdepassaros;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, as the README shows (not part of the test suite): launches the
 * activity that the package manager's launch intent names (the manifest's MAIN / LAUNCHER entry),
 * lets the main looper run through the splash, starts each activity that the app asks for, and
 * prints the activity in front with its visible texts, or what stopped it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galteno.cantossilvestresdepassaros");
        Activity front = null;
        try {
            while (intent != null) {
                // The class comes from the intent's component and must be an Activity, or
                // asSubclass throws.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() runs create, start and resume with the intent, so the activity sees its
                // extras.
                front = Robolectric.buildActivity(type, intent).setup().get();
                System.out.println("started: " + type.getSimpleName());
                // Ten seconds of looper time let delayed posts, such as the splash's, run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                // Null when the activity started nothing, which ends the loop.
                intent = shadowOf(front).getNextStartedActivity();
            }
        } catch (Throwable t) {
            System.out.println("stopped by: " + t);
            for (Throwable c = t.getCause(); c != null; c = c.getCause()) System.out.println("  caused by: " + c);
        }
        if (front != null) {
            System.out.println("in front: " + front.getClass().getSimpleName());
            printTexts(front.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree from the printout.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
