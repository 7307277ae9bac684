/*
 * On click, posts a task to the image list that smoothly scrolls it 500 pixels left after a delay.
 */
package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class ScrollLeftClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public ScrollLeftClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // postDelayed runs the task on the view's UI thread. The negative dx scrolls toward the
        // start of the horizontal list.
        activity.imageList.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.imageList.smoothScrollBy(-500, 0);
            }
        }, 100);//estipule um delay de aproximadamente 100 milliseconds
    }
}
