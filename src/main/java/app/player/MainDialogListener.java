/*
 * Dialog callback that dismisses the dialog on the positive button. All other callbacks are
 * inherited unchanged from NoOpDialog.
 */
package app.player;

import android.content.DialogInterface;

import app.dialog.NoOpDialog;

import com.galteno.cantossilvestresdepassaros.MainActivity;

public class MainDialogListener extends NoOpDialog {
    public final MainActivity activity;

    public MainDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
