/*
 * Lists wallpapers in a three-column grid, loading them in pages through WallpaperListTask while a
 * spinner shows, with a WallPaperScrollListener attached to the RecyclerView. Both helpers receive
 * this activity, whose public list, adapter, loading flag, page and scroll counters they can use.
 * The banner comes from the layout and is loaded on each resume unless the current stream is 2 or
 * ads are disabled, and a result of "sair" from request 500 closes the screen.
 */
package com.galteno.cantossilvestresdepassaros;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.StyledActivity;
import app.player.WallPaperScrollListener;
import app.adapter.WallpaperAdapter;
import app.ads.AdController;
import data.model.FileRecord;
import app.settings.PlaybackSettings;
import app.state.AppState;
import app.task.WallpaperListTask;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class WallPaperActivity extends StyledActivity {


    public AdView adView;
    public ArrayList<FileRecord> wallpaperList;
    public WallpaperAdapter adapter;
    /**
     * Starts false in the constructor; these public counters sit on the activity handed to the
     * scroll listener and the list task.
     */
    public Boolean loading;

    public int visibleItems;
    public int pageCount;
    public int firstVisibleItem;
    public int totalItems;

    public RecyclerView recyclerView;
    public SpinKitView spinKitView;
    public LinearLayoutManager layoutManager;

    public WallPaperActivity(){
        new ArrayList<>();
        loading = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_paper );
        this.storeDeviceHash();
        adView = (AdView) findViewById(R.id.adView);
        this.tintNavigationBar();

        wallpaperList = new ArrayList<>();
        pageCount = 0;

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        this.setSupportActionBar(toolbar);
        // The second call wins, so the up arrow is shown.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_layour_recycler_imagens);
        spinKitView = (SpinKitView) findViewById(R.id.spin_kit);

        // A grid with three columns.
        layoutManager = new GridLayoutManager(this, 3);
        // Declares that item changes do not resize the RecyclerView itself, letting it skip
        // relayouts.
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new WallPaperScrollListener(this));
        // Requests the first page as the screen opens.
        loadImages();
        applyToolbarFont(toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the video screen, the same banner view from the layout is reloaded on each resume
        // instead of being recreated.
        if(PlaybackSettings.currentStream == 2 || AppState.adsDisabled) {
            adView.setVisibility(View.GONE);
        } else {
            AdController.loadBannerSized(adView, this);

        }
        if(adapter!= null) {
            // Redraws the grid after returning to this screen.
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadImages(){
        this.spinKitView.setVisibility(View.VISIBLE);
        // Uses the thread-pool executor with three empty string parameters, so it need not wait
        // for other AsyncTasks.
        new WallpaperListTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"", "", ""});
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On request 500 with RESULT_OK, the result intent must carry a "result" extra; the value
        // "sair" also closes this screen.
        if(requestCode == 500){
            if(resultCode == RESULT_OK) {
                if (data.getStringExtra("result").equals("sair")) {
                    finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
