package app.player;

import android.content.Intent;
import android.view.View;

import com.galteno.cantossilvestresdepassaros.MenuItensPlayActivity;
import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class PlayerPauseListener implements View.OnClickListener {
    public final PlayActivity activity;

    public PlayerPauseListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the same save menu as the alarm text, under the shared request code 2150.
        Intent i = new Intent(activity, MenuItensPlayActivity.class);
        activity.startActivityForResult(i, 2150);
    }
}
