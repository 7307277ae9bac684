/*
 * Handles a tap on the main list. It looks up the tapped name in BirdCatalog and opens
 * PlayActivity with that bird and the integer 0 as extras, using a fade transition.
 */
package app.player;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.birds.BirdCatalog;
import app.text.StringTable;

import com.galteno.cantossilvestresdepassaros.MainActivity;
import com.galteno.cantossilvestresdepassaros.PlayActivity;
import com.galteno.cantossilvestresdepassaros.R;

import data.model.SimpleItem;

public class MainItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
        // The adapter's items must be Strings, or this cast throws ClassCastException.
        String birdName = (String) parent.getItemAtPosition(position);
        SimpleItem bird = BirdCatalog.findBirdByName(birdName);
        Intent i = new Intent(activity, PlayActivity.class);
        i.putExtra(StringTable.decodeString(176), bird);
        // This path sends 0 as its second extra, while NextVideoClickListener sends 1 for its own.
        i.putExtra(StringTable.decodeString(177), 0);
        activity.startActivity(i);
        // The fade is applied only because it is set right after startActivity.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
