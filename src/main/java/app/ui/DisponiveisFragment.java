/*
 * Shows a paged list of available birds, loaded from a remote source, in a two-column grid with a
 * banner ad. onCreateView ties the grid to soundList through AvailableBirdsAdapter, attaches a
 * PageScrollListener and requests the first page. loadNextPage starts a SoundListTask for the
 * current page number and then advances that number. PageScrollListener reads layoutManager and
 * writes loading and the item counters on this fragment, so those public fields are state shared
 * by the two classes.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AvailableBirdsAdapter;
import app.ads.AdController;
import data.model.BirdItem;
import app.settings.PlaybackSettings;
import app.task.SoundListTask;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.galteno.cantossilvestresdepassaros.R;

import app.error.ErrorLogger;

import app.text.StringTable;

import java.util.ArrayList;

// Disponiveis
public class DisponiveisFragment extends Fragment {

    public String[] soundNames;
    public RecyclerView recyclerView;
    public AvailableBirdsAdapter adapter;
    public AdView adView;

    /**
     * PageScrollListener sets this when the user starts dragging and clears it when it triggers a
     * page load.
     */
    public Boolean loading = false;

    /**
     * PageScrollListener writes this and the next two counters from layoutManager on every scroll.
     */
    public int visibleItems;
    public int totalItems;
    public int firstVisibleItem;
    public ArrayList<BirdItem> soundList = new ArrayList<>();
    public GridLayoutManager layoutManager;

    static {
        StringTable.decodeString(172);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View content = layoutinflater.inflate(R.layout.content_main_fragment_disponiveis, viewgroup, false);
        FrameLayout adFrame = (FrameLayout) content.findViewById(R.id.adFrameLayout);
        try {
            // A failure to create the banner is only logged, so the list still loads; adView may
            // then be null, which is why the checks below test for null.
            this.adView = AdController.createBanner(StringTable.decodeString(167), this.getActivity(), adFrame);
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }

        if (PlaybackSettings.currentStream == 2) {
            if (adView != null) adView.setVisibility(View.GONE);
        } else {
            AdController.loadBannerSized(adView, this.getActivity());
        }

        // rootView must be set before the spinner lookup two lines below.
        rootView = content;
        recyclerView = content.findViewById(R.id.recycler_view_layour_recycler_disponiveis);
        adapter = new AvailableBirdsAdapter(soundList, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        adapter = new AvailableBirdsAdapter(soundList, getActivity());
        progressView = (SpinKitView) rootView.findViewById(R.id.spin_kit);
        // From here on adView refers to the layout's R.id.adView, so onResume() toggles that view.
        adView = (AdView) rootView.findViewById(R.id.adView);

        layoutManager = new GridLayoutManager(this.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        final DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecor);
        recyclerView.setLayoutManager(layoutManager);
        // Must come after layoutManager is assigned, because the listener reads it on every
        // scroll.
        recyclerView.addOnScrollListener(new PageScrollListener(this));

        // The first request uses page 0, after which page becomes 1.
        loadNextPage();
        return content;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PlaybackSettings.currentStream == 2) {
            if (adView != null) adView.setVisibility(View.GONE);
        } else {
            AdController.loadBannerSized(adView, this.getActivity());
        }
    }

    public View rootView;
    public SpinKitView progressView;
    /**
     * The next page number to request; it starts at 0 and only increases.
     */
    public int page;

    /**
     * Requires onCreateView to have run, since progressView must be set. The request string is a
     * StringTable prefix followed by the page number, so page 3 requests the prefix with 3
     * appended.
     */
    public void loadNextPage() {
        progressView.setVisibility(View.VISIBLE);
        new SoundListTask(DisponiveisFragment.this).execute(new String[]{StringTable.decodeString(168) + page});
        // Incremented right after the task starts, so a second call made before the first task
        // finishes requests the following page.
        page++;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
