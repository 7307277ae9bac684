/*
 * Dialog button listener that dismisses the dialog for any button. Dismiss triggers the dismiss
 * listener but not the cancel listener.
 */
package app.player;

import android.content.DialogInterface;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final PlayActivity activity;

    public DismissDialogListener(PlayActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
