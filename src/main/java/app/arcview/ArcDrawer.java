/*
 * Reads the arc's drawing settings from the view's XML attributes: the arc width, whether cropping
 * points outward, and the background drawable. The width defaults to 10dp, converted to pixels
 * through the display metrics.
 */
package app.arcview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.galteno.cantossilvestresdepassaros.R;

public class ArcDrawer {

    public boolean cropOutward = true;

    public float arcHeight;

    public float arcWidth;


    public Drawable background;

    public ArcDrawer(Context context, AttributeSet attrs) {
        background = new ColorDrawable(Color.WHITE);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcDrawer, 0, 0);
        // The default is applied only when arc_width is absent. On a screen with density 2.0, 10dp
        // becomes 20 pixels.
        arcWidth = ta.getDimension(R.styleable.ArcDrawer_arc_width, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        // Value 0, or a missing attribute (which falls back to 0), gives cropOutward true; any
        // other integer gives false.
        cropOutward = ta.getInt(R.styleable.ArcDrawer_arc_cropDirection, 0) == 0;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {
                android.R.attr.background,
                android.R.attr.layout_gravity
        });
        background = a.getDrawable(0);
        a.recycle();
        ta.recycle();
    }
}
