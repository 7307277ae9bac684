/*
 * Each click calls setWallpaper on the PlayActivity captured at construction, without inspecting
 * the clicked view.
 */
package app.sounds.core;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

/**
 * The wallpaper text sets the player background as wallpaper, as its image does.
 */
public class WallpaperTextClickListener implements View.OnClickListener {

    public final PlayActivity activity;

    public WallpaperTextClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setWallpaper();
    }
}
