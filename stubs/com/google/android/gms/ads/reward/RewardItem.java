package com.google.android.gms.ads.reward;

/*
 * Stand-in for the Google Mobile Ads reward item, written from this app's callers. It does no
 * network and grants no reward; no instance is ever made.
 */
public interface RewardItem {
}
