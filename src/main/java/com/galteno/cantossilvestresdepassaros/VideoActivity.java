/*
 * Lists videos in a two-column grid, loading them in pages through VideoListTask while a spinner
 * shows, with a VideoScrollListener attached to the RecyclerView. Both helpers receive this
 * activity, whose public list, adapter, loading flag, page and scroll counters they can use. A
 * banner is created at start and again on each resume unless the current stream is 2 or ads are
 * disabled, and a result of "sair" from request 500 closes the screen.
 */
package com.galteno.cantossilvestresdepassaros;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.StyledActivity;
import app.player.VideoScrollListener;
import app.adapter.VideosAdapter;
import app.ads.AdController;
import data.model.MediaItem;
import app.settings.PlaybackSettings;
import app.state.AppState;
import app.task.VideoListTask;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class VideoActivity extends StyledActivity {

    public ArrayList<MediaItem> videoList;
    public VideosAdapter adapter;
    /**
     * Starts false in the constructor; the counters below are public fields on the activity passed
     * to the scroll listener and the list task.
     */
    public Boolean loading;

    public int firstVisibleItem;
    public int pageCount;
    public int totalItems;
    public int visibleItems;

    public AdView adView;
    public FrameLayout adFrameLayout;

    public RecyclerView recyclerView;
    public SpinKitView spinKitView;
    public LinearLayoutManager layoutManager;

    public VideoActivity(){
        new ArrayList<>();
        loading = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity );
        this.storeDeviceHash();
        this.tintNavigationBar();

        adFrameLayout = findViewById(R.id.adFrameLayout);
        // The banner is built into adFrameLayout; onResume replaces it with a new one.
        adView = AdController.createBanner("ca-app-pub-0000000000000000/1111111111",this, adFrameLayout);

        videoList = new ArrayList<>();
        pageCount = 0;

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        this.setSupportActionBar(toolbar);
        // The second call wins, so the up arrow is shown.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_layour_recycler_videos);
        spinKitView = (SpinKitView) findViewById(R.id.spin_kit);

        // A grid with two columns.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.addOnScrollListener(new VideoScrollListener(this));
        // Requests the first page as the screen opens.
        loadVideos();
        applyToolbarFont(toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads are hidden for stream 2 or when disabled; otherwise a new banner is created and
        // loaded on every resume.
        if(PlaybackSettings.currentStream == 2 || AppState.adsDisabled) {
            adView.setVisibility(View.GONE);
        } else {
            adView = AdController.createBanner("ca-app-pub-0000000000000000/1111111111",this, adFrameLayout);
            AdController.loadBannerSized(adView, this);

        }
        if(adapter!= null) {
            // Redraws the list after returning to this screen.
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadVideos(){
        this.spinKitView.setVisibility(View.VISIBLE);
        // Runs on the thread-pool executor, so it need not wait for other AsyncTasks on the
        // default serial executor; the three parameters are empty strings.
        new VideoListTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"", "", ""});
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();

        return super.onOptionsItemSelected(item);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On request 500 with RESULT_OK, the result intent must carry a "result" extra, since it
        // is dereferenced; the value "sair" also closes this screen.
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
