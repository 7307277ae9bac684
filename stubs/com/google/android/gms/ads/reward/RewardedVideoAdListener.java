package com.google.android.gms.ads.reward;

/*
 * Stand-in for the Google Mobile Ads rewarded-ad listener, written from this app's callers. The
 * stand-in ad (see MobileAds) calls only onRewardedVideoAdFailedToLoad: it never fills an ad and
 * never grants a reward, so the other callbacks are never reached.
 */
public interface RewardedVideoAdListener {

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdLoaded();

    /** The ad failed to load, with an error code (the stand-in always sends 3, no fill). */
    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    /** The video was watched to its end: the app unlocks the chosen sound. */
    void onRewardedVideoCompleted();
}
