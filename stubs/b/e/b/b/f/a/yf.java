package b.e.b.b.f.a;

/*
 * Stand-in for the Google Mobile Ads rewarded ad, written from this app's callers. It does no
 * network, shows no ad and grants no reward: each load request ends in a failed-to-load callback
 * with code 3 (no fill), and the reward callback E() is never called.
 */

import b.e.b.b.a.d_2;
import b.e.b.b.a.x.b_2;
import b.e.b.b.a.x.c_2;

public final class yf implements b_2 {

    private c_2 listener;

    yf() {
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the unit id: there is never one, so the listener hears that the load failed. */
    public void a(String adUnitId, d_2.Data request) {
        if (listener != null) {
            listener.c(3);
        }
    }
}
