/*
 * Hides the WallPaperActivity's loading spinner. WallpaperListTask posts it to the UI thread when
 * loading a page throws.
 */
package app.task;

import android.view.View;

public class HideWallpaperProgressRunnable implements Runnable {

    public final WallpaperListTask task;

    public HideWallpaperProgressRunnable(WallpaperListTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.spinKitView.setVisibility(View.GONE);
    }
}
