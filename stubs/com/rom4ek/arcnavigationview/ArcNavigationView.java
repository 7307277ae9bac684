package com.rom4ek.arcnavigationview;

/*
 * Stand-in for the arc navigation view, written from this app's callers (app.arcview): a Material
 * NavigationView whose outer edge shape, the Path s, gives its shadow through ArcOutlineProvider.
 */

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

import app.arcview.ArcDrawer;
import app.arcview.ArcOutlineProvider;

public class ArcNavigationView extends NavigationView {

    private final ArcDrawer drawer;

    /** The view's shape; empty until the view has a size. */
    public Path arcPath = new Path();

    public ArcNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawer = new ArcDrawer(context, attrs);
        setOutlineProvider(new ArcOutlineProvider(this));
    }

    /**
     * The right edge becomes an arc arcWidth deep: bulging out (convex) when cropping outward,
     * curving in (concave) otherwise.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float arc = drawer.arcWidth;
        float edge = drawer.cropOutward ? w - arc : w;
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(edge, 0);
        path.quadTo(drawer.cropOutward ? w + arc : w - 2 * arc, h / 2f, edge, h);
        path.lineTo(0, h);
        path.close();
        arcPath = path;
        invalidateOutline();
    }
}
