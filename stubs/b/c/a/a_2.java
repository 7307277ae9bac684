package b.c.a;

/*
 * Stand-in for the Crashlytics crash reporter, written from this app's callers. It reports
 * nothing: exceptions and key/value lines are written to android.util.Log. An instance is the
 * kit handed to d.a.a.a.f_2.a.
 */

import android.util.Log;

public class a_2 {

    private static final String TAG = "Crashlytics";

    /** Logs a caught exception with its stack trace. */
    public static void a(Throwable throwable) {
        Log.e(TAG, "caught exception", throwable);
    }

    /** Logs a key and its value. */
    public static void a(String key, String value) {
        Log.i(TAG, key + ": " + value);
    }
}
