/*
 * Hides the WallPaperActivity's loading spinner. WallpaperListTask posts it when a page yields no
 * items or the list has ended.
 */
package app.task;

import android.view.View;

public class HideWallpaperProgressTask implements Runnable {

    public final WallpaperListTask task;

    public HideWallpaperProgressTask(WallpaperListTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.spinKitView.setVisibility(View.GONE);
    }
}
