/*
 * Hides the main screen's search panel with GONE, so it frees its layout space until
 * SearchClickListener shows it again.
 */
package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.MainActivity;

public class PanelCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public PanelCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchLayout.setVisibility(View.GONE);
    }
}
