/*
 * A dialog button that starts an activity for a result with request code 2150. The intent's action
 * comes from StringTable, and its data URI is a StringTable prefix followed by this app's package
 * name.
 */
package app.player;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.text.StringTable;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

public class OpenSettingsDialogListener implements DialogInterface.OnClickListener {
    public final PlayActivity activity;

    public OpenSettingsDialogListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(StringTable.decodeString(252));
        // The package name is read at run time, so the URI always names the running app.
        intent.setData(Uri.parse(StringTable.decodeString(253) + activity.getPackageName()));
        activity.startActivityForResult(intent,2150);
    }
}
