package b.e.b.b.a;

/*
 * Stand-in for the Google Mobile Ads interstitial, written from this app's callers. It does no
 * network and shows no ad: it is never loaded, and each load request ends in a failed-to-load
 * callback with code 3 (no fill).
 */

import android.content.Context;

public final class i {

    private b_2 listener;

    public i(Context context) {
    }

    /** Sets the ad unit id; no ad is ever requested, so it is not kept. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: there is never one, so the listener hears that the load failed. */
    public void a(d_2 request) {
        if (listener != null) {
            listener.a(3);
        }
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the ad: there is none, so nothing happens. */
    public void b() {
    }
}
