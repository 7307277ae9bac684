package com.google.android.gms.ads.reward;

/*
 * Stand-in for the Google Mobile Ads rewarded ad, written from this app's callers. It does no
 * network, shows no ad and grants no reward; MobileAds hands out the one implementation.
 */

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    /**
     * This lacks the library's show and isLoaded methods.
     */
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);
}
