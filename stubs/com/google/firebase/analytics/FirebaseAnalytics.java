package com.google.firebase.analytics;

/*
 * Stand-in for Firebase Analytics, written from this app's callers. It sends nothing: each event
 * is written to android.util.Log.
 */

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // Firebase returns one shared instance, but this makes a new one on each call.
        return new FirebaseAnalytics();
    }

    /** Logs the event and its parameters, if any. */
    public void logEvent(String event, Bundle params) {
        Log.i("FirebaseAnalytics", params == null ? event : event + " " + params);
    }
}
