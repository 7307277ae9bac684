/*
 * Stateless static helpers. Name lookups go through Resources.getIdentifier in the app's own
 * package, there is a two-pass bitmap decoder that downsamples, and the analytics helpers send
 * Firebase events whose one parameter, when present, is always under the key nome.
 */
package support.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import data.model.BirdItem;

/**
 * The app's helpers: resources looked up by name, snackbar, row animation, bitmaps from the files
 * folder, spoken-name preparation and analytics events.
 */
public class ResourceUtils {

    /** The string resource with this name. */
    public static String getString(Context context, String name) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException to the caller.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /** Shows text in a long snackbar on view. */
    public static void showSnackbar(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    /** The drawable with this name (the bird icons), or -3562 when there is none. */
    public static int getDrawableId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier reports a missing drawable as 0; here it becomes the fixed fallback value
        // instead.
        return id == 0 ? -3562 : id;
    }

    /** The raw resource with this name (the bird songs). */
    public static int getRawId(Context context, String name) {
        // Unlike getDrawableId, a missing name comes back as 0 unchanged.
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    /** A short fade-in of a list row once bound. */
    public static void fadeIn(View view) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        // A duration of 300 milliseconds, from fully transparent to opaque.
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * Decodes the file of this name in the app's files folder, sampled down by powers of two while
     * it stays at least width by height. Null when the file cannot be decoded.
     */
    public static Bitmap loadBitmap(String fileName, int width, int height, Context context) {
        String path = new File(context.getFilesDir(), fileName).getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: a 2000x1500 file with target 400x300 gives 1000x750 at 2, then 500x375 at 4,
        // then stops because 250 is under 400, so it decodes at sample 4 as 500x375. A file that
        // can't be read leaves outWidth at -1, so the loop never runs.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        // The second pass decodes the pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The text trimmed and lower-cased, as BirdCatalog.indexOfBird compares names. */
    public static String normalize(String text) {
        // toLowerCase uses the default locale, and a null text throws.
        return text.trim().toLowerCase();
    }

    /** Logs the event with the name as its parameter. */
    public static void logEvent(String event, String name, Activity activity) {
        Bundle params = new Bundle();
        params.putString("nome", name);
        FirebaseAnalytics.getInstance(activity).logEvent(event, params);
    }

    /** Logs that a remote bird was chosen. */
    public static void logBirdSelected(BirdItem bird, Activity activity) {
        logEvent("selecionou_passaro", bird.name, activity);
    }

    /** Logs that a song was downloaded. */
    public static void logSongDownloaded(String name, Activity activity) {
        logEvent("baixou_canto", name, activity);
    }

    /** Logs the event with no parameters. */
    public static void logEvent(String event, Activity activity) {
        // A null bundle sends the event with no parameters.
        FirebaseAnalytics.getInstance(activity).logEvent(event, null);
    }

    /** Logs that a video was played. */
    public static void logVideoWatched(String fileName, Context context) {
        Bundle params = new Bundle();
        params.putString("nome", fileName);
        // Takes a Context rather than an Activity, but uses the same nome key as logEvent.
        FirebaseAnalytics.getInstance(context).logEvent("assistiu_video", params);
    }
}
