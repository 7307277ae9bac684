/*
 * Listener for WallpaperListTask's error dialog. Its positive-button handler does nothing, and the
 * task argument is not kept.
 */
package app.task;

import android.content.DialogInterface;

import app.dialog.NoOpDialog;

public class EmptyDialogClickListener extends NoOpDialog {

    public EmptyDialogClickListener(WallpaperListTask task) {
    }

    @Override
    public void onPositive(DialogInterface dialogInterface, int i) {

    }
}
