/*
 * A Runnable that switches an ImageView to the pause icon. Because it touches a view, it must run
 * on the UI thread, for example through post.
 */
package app.player;

import android.widget.ImageView;

import com.galteno.cantossilvestresdepassaros.PlayAllActivity;
import com.galteno.cantossilvestresdepassaros.R;

public class PauseIconRunnable implements Runnable {
    public final PlayAllActivity activity;
    public final ImageView view;

    public PauseIconRunnable(PlayAllActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setImageResource(R.mipmap.pause_circle_48);
    }
}
