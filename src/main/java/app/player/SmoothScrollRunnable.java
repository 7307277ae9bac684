/*
 * A Runnable that smoothly scrolls the image list 370 pixels right. It must run on the UI thread,
 * for example through post.
 */
package app.player;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class SmoothScrollRunnable implements Runnable {
    public final PlayActivity activity;

    public SmoothScrollRunnable(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.imageList.smoothScrollBy(370, 0);
    }
}
