/*
 * Starts MenuItensPlayActivity for a result when clicked, so its answer comes back to PlayActivity
 * with request code 2150.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import com.galteno.cantossilvestresdepassaros.MenuItensPlayActivity;
import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class OpenMenuClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public OpenMenuClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, MenuItensPlayActivity.class);
        // This code matches the other 2150 requests, so the result handler treats them all through
        // the same branch.
        activity.startActivityForResult(i,2150);
    }
}
