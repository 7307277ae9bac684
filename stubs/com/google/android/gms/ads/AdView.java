package com.google.android.gms.ads;

/*
 * Stand-in for the Google Mobile Ads banner view, written from this app's callers. It does no
 * network and shows no ad: a load request leaves the view empty.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /** Used when a layout holds the view. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is ever requested, so the unit id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Null until setAdSize is called. */
    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Unlike the library, setting a size twice or loading without a size and unit id never throws.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad for the request: there is never one, so nothing changes. */
    public void loadAd(AdRequest request) {
    }
}
