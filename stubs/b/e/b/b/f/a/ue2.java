package b.e.b.b.f.a;

/*
 * Stand-in for the Google Mobile Ads entry point that hands out rewarded ads, written from this
 * app's callers. It does no network and shows no ad.
 */

import android.content.Context;

import b.e.b.b.a.x.b_2;

public final class ue2 {

    private static final ue2 INSTANCE = new ue2();

    private ue2() {
    }

    public static ue2 a() {
        return INSTANCE;
    }

    /** A new rewarded ad that never fills (see yf). */
    public b_2 a(Context context) {
        return new yf();
    }
}
