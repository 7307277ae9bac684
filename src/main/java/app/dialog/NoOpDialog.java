/*
 * BaseDialog with empty callbacks, so a caller overrides only the ones it needs, as
 * DownloadedDeleteListener does.
 */
package app.dialog;

import android.content.DialogInterface;

public class NoOpDialog extends BaseDialog {
    @Override
    public void onDialogCancelled() {}
    @Override
    public void onPositive(DialogInterface dialog, int id) {}
    @Override
    public void onNegative(DialogInterface dialog, int id) {}
}
