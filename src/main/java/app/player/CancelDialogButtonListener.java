/*
 * Dialog button listener that cancels its dialog whichever button is pressed, because the which
 * argument is ignored.
 */
package app.player;

import android.content.DialogInterface;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class CancelDialogButtonListener implements DialogInterface.OnClickListener {
    public final PlayActivity activity;

    public CancelDialogButtonListener(PlayActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // cancel, unlike dismiss, also fires the dialog's cancel listener before the dialog
        // closes.
        dialog.cancel();
    }
}
