package com.github.ybq.android.spinkit;

/*
 * Stand-in for the SpinKit progress view, written from this app's callers: a plain indeterminate
 * ProgressBar that layouts hold and the code shows and hides.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        // Ignores the real view's SpinKit_Style and SpinKit_Color attributes.
        super(context, attrs);
    }
}
