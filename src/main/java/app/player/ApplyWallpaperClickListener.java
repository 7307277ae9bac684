/*
 * Click handler that applies the activity's bitmap as wallpaper through WallpaperSetter, which
 * logs a failure instead of throwing. The bitmap is read at click time, so the latest image is the
 * one applied.
 */
package app.player;

import android.view.View;

import app.wallpaper.WallpaperApplier;

import com.galteno.cantossilvestresdepassaros.WallPapperAcivity2;

public class ApplyWallpaperClickListener implements View.OnClickListener {
    public final WallPapperAcivity2 activity;

    public ApplyWallpaperClickListener(WallPapperAcivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Builds a new applier on each click and applies the activity's current bitmap.
        new WallpaperApplier(activity).apply(activity.bitmap);
    }
}
