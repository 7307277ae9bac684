package splash.animation;

import androidx.viewpager.widget.ViewPager;

/**
 * Declares no members, so it compiles only while every method of the implemented interface has a
 * default body.
 */
public class PageListener implements ViewPager.k {
}
