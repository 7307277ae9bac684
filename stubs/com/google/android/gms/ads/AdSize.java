package com.google.android.gms.ads;

/*
 * Stand-in for the Google Mobile Ads banner size, written from this app's callers. It does no
 * network and shows no ad, so it keeps no measures.
 */

import android.content.Context;

public final class AdSize {

    private AdSize() {
    }

    /** A banner size for the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
