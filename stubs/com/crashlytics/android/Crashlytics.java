package com.crashlytics.android;

/*
 * Stand-in for the Crashlytics crash reporter, written from this app's callers. It reports
 * nothing: exceptions and key/value lines are written to android.util.Log. An instance is the
 * kit handed to io.fabric.sdk.android.Fabric.with.
 */

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    /** Logs a caught exception with its stack trace. */
    public static void logException(Throwable throwable) {
        // The real Crashlytics records this as a non-fatal report; here it is only logged.
        Log.e(TAG, "caught exception", throwable);
    }

    /** Logs a key and its value. */
    public static void setString(String key, String value) {
        Log.i(TAG, key + ": " + value);
    }
}
