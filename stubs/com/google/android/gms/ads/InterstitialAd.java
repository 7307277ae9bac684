package com.google.android.gms.ads;

/*
 * Stand-in for the Google Mobile Ads interstitial, written from this app's callers. It does no
 * network and shows no ad: it is never loaded, and each load request ends in a failed-to-load
 * callback with code 3 (no fill).
 */

import android.content.Context;

public final class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; no ad is ever requested, so it is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: there is never one, so the listener hears that the load failed. */
    public void loadAd(AdRequest request) {
        // This calls back at once inside loadAd, unlike the library's later callback, and a
        // missing unit id never throws.
        if (listener != null) {
            listener.onAdFailedToLoad(3);
        }
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad: there is none, so nothing happens. */
    public void show() {
    }
}
