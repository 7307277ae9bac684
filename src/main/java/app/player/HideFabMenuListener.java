/*
 * Click handler that closes the fab menu by passing its stored activity to the static hideFabMenu;
 * the clicked view is not read.
 */
package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.WallPapperAcivity2;

public class HideFabMenuListener implements View.OnClickListener {
    public final WallPapperAcivity2 activity;

    public HideFabMenuListener(WallPapperAcivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This click only closes the fab menu and does not start sharing.
        WallPapperAcivity2.hideFabMenu(activity);
    }
}
