package com.google.android.gms.ads;

/*
 * Stand-in for the Google Mobile Ads interstitial listener, written from this app's callers.
 * It does no network and shows no ad.
 */
public interface AdListener {

    /** The ad failed to load, with an error code (the stand-in always sends 3, no fill). */
    void onAdFailedToLoad(int errorCode);

    /** Another ad event; the stand-in never sends it. */
    void onAdLoaded();

    /** Another ad event; the stand-in never sends it. */
    void onAdClosed();
}
