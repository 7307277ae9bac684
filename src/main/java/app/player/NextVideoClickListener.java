/*
 * Moves play to the next bird in BirdCatalog.birds. It finds the current bird's index by name,
 * takes the entry after it, stores it in the activity's currentItem and starts a fresh
 * PlayActivity carrying it and the integer 1. It then finishes the current screen.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import app.birds.BirdCatalog;
import app.text.StringTable;

import com.crashlytics.android.Crashlytics;

import com.galteno.cantossilvestresdepassaros.PlayActivity;
import com.galteno.cantossilvestresdepassaros.R;

import data.model.SimpleItem;

public class NextVideoClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public NextVideoClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            int current_index = BirdCatalog.indexOfBird(activity.currentItem.name);
            // On the last bird, index + 1 is out of bounds. The catch passes that to Crashlytics.logException and the
            // current screen stays.
            SimpleItem nextBird = BirdCatalog.birds[current_index + 1];
            // currentItem is updated before the intent is built because the extra is read from
            // that field.
            activity.currentItem = nextBird;
            Intent i = new Intent(activity, PlayActivity.class);
            i.putExtra(StringTable.decodeString(334), activity.currentItem);
            i.putExtra(StringTable.decodeString(335), 1);
            activity.startActivity(i);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // Finishing after the start makes the new instance replace this one, so the back stack
            // does not grow with each skip.
            activity.finish();
        } catch(Throwable e){
            Crashlytics.logException(e);
        }
    }
}
