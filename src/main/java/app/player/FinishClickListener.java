/*
 * Ends the wallpaper activity on click, so the user returns to whatever activity lies below it in
 * the back stack.
 */
package app.player;

import android.view.View;

import com.galteno.cantossilvestresdepassaros.WallPapperAcivity2;

public class FinishClickListener implements View.OnClickListener {
    public final WallPapperAcivity2 activity;

    public FinishClickListener(WallPapperAcivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
