/*
 * Animator listener for the floating-button menu of WallPapperAcivity2, and only onAnimationEnd
 * acts. It reads the activity's menuOpen flag to hide the three button rows when the menu has
 * closed, and it always leaves the menu button at -180 degrees. The activity must set menuOpen
 * before the animation ends for the rows to be handled correctly.
 */
package app.player;

import android.animation.Animator;
import android.view.View;

import com.galteno.cantossilvestresdepassaros.WallPapperAcivity2;

public class FabMenuAnimationListener implements Animator.AnimatorListener {

    public final WallPapperAcivity2 activity;

    public FabMenuAnimationListener(WallPapperAcivity2 activity) {
        this.activity = activity;
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // After the menu closes, the rows are removed only once the animation ends, so they stay
        // visible while sliding back.
        if (!activity.menuOpen) {
            activity.buttonsLayout1.setVisibility(View.GONE);
            activity.buttonsLayout2.setVisibility(View.GONE);
            activity.buttonsLayout3.setVisibility(View.GONE);
        }
        // Snaps the fab to exactly -180 degrees in case the rotation stopped short of it.
        if (activity.menuFab.getRotation() != (-180.0f)) {
            activity.menuFab.setRotation(-180.0f);
        }
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationStart(Animator animation) {
    }
}
