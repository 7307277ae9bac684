/*
 * Builds the outline that casts the elevation shadow, using the arc navigation view's arcPath when
 * that path is convex.
 */
package app.arcview;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.rom4ek.arcnavigationview.ArcNavigationView;

/**
 * {@link ViewOutlineProvider} that provides shadow for a passed {@link ArcNavigationView}
 */
public class ArcOutlineProvider extends ViewOutlineProvider {

    public final ArcNavigationView arcView;

    public ArcOutlineProvider(ArcNavigationView arcView) {
        this.arcView = arcView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Outline.setConvexPath requires a convex path, so a concave arc leaves the outline unset.
        if (arcView.arcPath.isConvex()) {
            outline.setConvexPath(arcView.arcPath);
        }
    }
}
