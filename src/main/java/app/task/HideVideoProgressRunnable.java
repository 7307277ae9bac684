/*
 * Hides the VideoActivity's loading spinner. VideoListTask posts it when a page brings no items or
 * the list has ended.
 */
package app.task;

import android.view.View;

public class HideVideoProgressRunnable implements Runnable {

    public final VideoListTask task;

    public HideVideoProgressRunnable(VideoListTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.spinKitView.setVisibility(View.GONE);
    }
}
