package com.google.android.gms.ads;

/*
 * Stand-in for the Google Mobile Ads entry point that hands out rewarded ads, written from this
 * app's callers. It does no network, shows no ad and grants no reward.
 */

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {

    private MobileAds() {
    }

    /** A new rewarded ad that never fills. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // The library hands out one shared instance, but this makes a new one on each call.
        return new UnfilledRewardedVideoAd();
    }

    /**
     * Each load request ends in a failed-to-load callback with code 3 (no fill), so no other
     * callback is ever reached.
     */
    private static final class UnfilledRewardedVideoAd implements RewardedVideoAd {

        private RewardedVideoAdListener listener;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            // This calls back inside loadAd, while the library calls back later.
            if (listener != null) {
                listener.onRewardedVideoAdFailedToLoad(3);
            }
        }
    }
}
