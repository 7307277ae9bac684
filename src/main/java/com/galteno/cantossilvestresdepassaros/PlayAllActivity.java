/*
 * Shows a scrollable table with one row per bird taken from BirdCatalog.birds, each row carrying a
 * title and a play icon wired to a TrackToggleListener. Running sounds are kept in the players map
 * keyed by catalog item, and stopPlayers resets the icons and stops and releases those players
 * when the user goes back or the activity is destroyed. The screen is kept awake while open, and
 * on each resume a banner ad is loaded unless the current stream is 2 or ads are disabled.
 */
package com.galteno.cantossilvestresdepassaros;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.player.PauseIconRunnable;
import app.player.StyledActivity;
import app.player.TrackToggleListener;
import app.ads.AdController;
import app.birds.BirdCatalog;
import data.model.NamedItem;
import data.model.SimpleItem;
import app.settings.PlaybackSettings;
import app.state.AppState;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Hashtable;

public class PlayAllActivity extends StyledActivity {

    public AdView adView;
    /**
     * Maps a catalog item to its MediaPlayer; stopPlayers finds entries by looking up each catalog
     * bird, and Hashtable accepts neither null keys nor null values.
     */
    public Hashtable<NamedItem, MediaPlayer> players;
    public boolean multiplePlayLogged;
    public TableLayout tableLayout;

    public PlayAllActivity() {
        new ArrayList<>();
        this.players = new Hashtable<>();
    }

    // Resets every play icon, then stops and releases the running players.
    public void stopPlayers() {
        try{
            TableLayout layout = (TableLayout) findViewById(R.id.tableLayoutScroll);
            // Rows sit only at even indices, because onCreate adds each bird's TableRow followed
            // by a drop-shadow view.
            for(int i = 0; i < layout.getChildCount(); i += 2){
                final ImageView pausedIcon = (ImageView) (((TableRow) layout.getChildAt(i)).findViewById(R.id.imgIconPlay));

                // Icon changes are posted through runOnUiThread so they reach the view on the UI
                // thread.
                runOnUiThread(new PauseIconRunnable(this, pausedIcon));
            }
            if(this.players != null) {
                if (this.players.size() > 0) {
                    int x = 0;
                    // Walks catalog indices 0 to length minus 2, the same range onCreate builds
                    // rows for, and for each bird that has a player removes it from the map, then
                    // stops and releases it.
                    while (x < BirdCatalog.birds.length - 1) {
                        this.players.contains(BirdCatalog.birds[x]);
                        if (this.players.get(BirdCatalog.birds[x]) != null) {
                            SimpleItem key = BirdCatalog.birds[x];
                            MediaPlayer mediaPlayer = this.players.get(key);
                            if (mediaPlayer != null) {
                                this.players.remove(key);
                            }

                            mediaPlayer.stop();
                            mediaPlayer.release();
                        }
                        x++;
                    }
                }
            }
        }catch(Throwable e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass has handled the back press.
        stopPlayers();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play_all);
        // The screen stays awake while this list is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tableLayout = findViewById(R.id.tableLayoutScroll);
        this.storeDeviceHash();
        this.tintNavigationBar();
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.applyToolbarFont(toolbar);
        adView = findViewById(R.id.adViewPrincipalAll);
        int i2 = 0;
        // Each pass appends two children to the table, a row and then a shadow; with 5 catalog
        // entries, indices 0 to 3 give 8 children, rows at 0, 2, 4 and 6.
        while (i2 < BirdCatalog.birds.length - 1) {
            View inflate = getLayoutInflater().inflate(R.layout.drop_shadow, null);
            View inflate2 = getLayoutInflater().inflate(R.layout.listview_item_row_all, null);
            RelativeLayout relativeLayout = (RelativeLayout) inflate2;

            NamedItem namedItem = BirdCatalog.birds[i2];
            ImageView imageView = relativeLayout.findViewById(R.id.imgIcon);
            // Resource id 0 clears any image set in the row layout.
            imageView.setImageResource(0);
            TextView textView = relativeLayout.findViewById(R.id.txtTitle);
            textView.setText(namedItem.name);
            ImageView imageView2 = relativeLayout.findViewById(R.id.imgIconPlay);
            imageView2.setOnClickListener(new TrackToggleListener(this, imageView2));
            TableRow tableRow = new TableRow(this);
            // The row layout's view id is set to the bird's catalog index.
            relativeLayout.setId(i2);
            tableRow.addView(relativeLayout);
            tableLayout.addView(tableRow);
            tableLayout.addView(inflate);
            i2++;
        }
    }

    public void onDestroy() { super.onDestroy(); stopPlayers(); }

    @Override
    public void onResume() {
        super.onResume();
        // The early return keeps the banner visible; only stream 2 or disabled ads fall through to
        // hide it.
        if (PlaybackSettings.currentStream != 2 && !AppState.adsDisabled) {
            AdController.loadBanner(adView);
            return;
        }
        adView.setVisibility(View.GONE);
    }
}
