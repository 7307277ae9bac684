/*
 * Adds only apply, which calls setBitmap, so the wallpaper activity goes through the same call and
 * error logging as the player.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;

import app.sounds.core.wallpaper.WallpaperSetter;

/**
 * Sets a bitmap as the device wallpaper, through the player's WallpaperSetter.
 */
public class WallpaperApplier extends WallpaperSetter {

    public WallpaperApplier(Context context) {
        super(context);
    }

    public void apply(Bitmap bitmap) {
        setBitmap(bitmap);
    }
}
