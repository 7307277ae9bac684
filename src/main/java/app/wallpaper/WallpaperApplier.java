package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import app.error.ErrorLogger;

/**
 * Sets a bitmap as the device wallpaper. A failure (no bitmap, no permission) is only logged.
 */
public class WallpaperApplier {
    public final Context context;

    public WallpaperApplier(Context context) {
        this.context = context;
    }

    public void apply(Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }
}
