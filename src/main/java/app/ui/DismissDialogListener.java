/*
 * Dismisses the dialog on the negative button; the fragment passed to the constructor is not kept.
 */
package app.ui;

import android.content.DialogInterface;

import app.dialog.NoOpDialog;

public class DismissDialogListener extends NoOpDialog {

    public DismissDialogListener(DisponiveisFragment fragment) {
    }

    @Override
    public void onNegative(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
