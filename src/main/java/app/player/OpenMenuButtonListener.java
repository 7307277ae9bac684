/*
 * Opens MenuItensPlayActivity for a result on click. The result returns to PlayActivity under
 * request code 2150.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import com.galteno.cantossilvestresdepassaros.MenuItensPlayActivity;
import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class OpenMenuButtonListener implements View.OnClickListener {
    public final PlayActivity activity;

    public OpenMenuButtonListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, MenuItensPlayActivity.class);
        // The same code 2150 is used by OpenMenuClickListener and OpenSettingsDialogListener, so
        // the code alone does not tell which one started the request.
        activity.startActivityForResult(i, 2150);
    }
}
