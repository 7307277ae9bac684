package splash.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Declares no transform, so every page is left as it is.
 */
public class PageListener implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
