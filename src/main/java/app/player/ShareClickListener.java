package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.WallPapperAcivity2;

public class ShareClickListener implements View.OnClickListener {
    public final WallPapperAcivity2 activity;

    public ShareClickListener(WallPapperAcivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This click only closes the fab menu and does not start sharing.
        WallPapperAcivity2.hideFabMenu(activity);
    }
}
