/*
 * Holds a Context and hands bitmaps to WallpaperManager. setBitmap catches every Throwable into
 * ErrorLogger, so callers, WallpaperApplier among them, cannot tell success from failure.
 */
package app.sounds.core.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import app.error.ErrorLogger;

/**
 * Sets a bitmap as the device wallpaper.
 */
public class WallpaperSetter {

    public Context context;

    public WallpaperSetter(Context context) {
        this.context = context;
    }

    /**
     * A failure is logged and not passed on.
     */
    public void setBitmap(Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }
}
