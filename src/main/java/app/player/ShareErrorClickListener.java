/*
 * Shares the current image through the activity's shareImage. Any failure is logged and reported
 * with a snackbar, while success shows nothing from here.
 */
package app.player;

import android.view.View;

import com.crashlytics.android.Crashlytics;
import support.util.ResourceUtils;

import com.google.android.material.snackbar.Snackbar;
import com.galteno.cantossilvestresdepassaros.WallPapperAcivity2;

public class ShareErrorClickListener implements View.OnClickListener {
    public final WallPapperAcivity2 activity;

    public ShareErrorClickListener(WallPapperAcivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.shareImage();
        } catch(Throwable e){
            Crashlytics.logException(e);
            // The message comes from the string resource named "erro_ao_compartilhar", resolved
            // through ResourceUtils.
            Snackbar.make(activity.findViewById(android.R.id.content),  
                ResourceUtils.getString(activity, "erro_ao_compartilhar"), 
                Snackbar.LENGTH_LONG).show();
        }
    }
}
