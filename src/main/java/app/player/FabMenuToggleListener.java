/*
 * Toggles a floating-action menu on the wallpaper screen, using the activity's menuOpen field as
 * shared state. When closed, a tap sets the flag, shows the three button rows and the background,
 * rotates the fab and slides the rows up. When open, closing is handed to the activity's static
 * hideFabMenu helper.
 */
package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.R;
import com.galteno.cantossilvestresdepassaros.WallPapperAcivity2;

public class FabMenuToggleListener implements View.OnClickListener {
    public final WallPapperAcivity2 activity;

    public FabMenuToggleListener(WallPapperAcivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before the animations start, so a second tap during them takes the close
        // branch.
        if (!activity.menuOpen) {
            activity.menuOpen = true;
            // On opening, the three button rows are shown and slid up by increasing distances
            // (standard_55, standard_100, standard_145) so they stack above the fab.
            activity.buttonsLayout1.setVisibility(View.VISIBLE);
            activity.buttonsLayout3.setVisibility(View.VISIBLE);
            activity.buttonsLayout2.setVisibility(View.VISIBLE);
            activity.backgroundLayout.setVisibility(View.VISIBLE);
            // rotationBy is relative, so each opening adds 180 degrees to the current rotation.
            // FabMenuAnimationListener receives the animation's callbacks.
            activity.menuFab.animate().rotationBy(180.0f).setListener(new FabMenuAnimationListener(activity));
            activity.buttonsLayout1.animate().translationY(-activity.getResources().getDimension(R.dimen.standard_55));
            activity.buttonsLayout2.animate().translationY(-activity.getResources().getDimension(R.dimen.standard_100));
            activity.buttonsLayout3.animate().translationY(-activity.getResources().getDimension(R.dimen.standard_145));
        } else {
            WallPapperAcivity2.hideFabMenu(activity);
        }
    }
}
