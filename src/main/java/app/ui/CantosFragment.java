/*
 * Shows the built-in bird list in a two-column grid, with a banner ad in its frame. onCreateView
 * builds the banner, the adapter over BirdCatalog's sorted birds and the grid, then publishes the
 * adapter through AppState. onResume then hides or loads the banner depending on
 * PlaybackSettings.currentStream. The bird-name array is cached in a static field the first time a
 * view is created.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdController;
import app.adapter.BirdListAdapter;
import app.birds.BirdCatalog;
import data.model.SimpleItem;
import app.settings.PlaybackSettings;
import app.state.AppState;

import com.google.android.gms.ads.AdView;
import com.galteno.cantossilvestresdepassaros.R;

import app.text.StringTable;

import java.util.ArrayList;

// Cantos
public class CantosFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Static, so the names are fetched from BirdCatalog once per process and reused by later
     * instances of the fragment.
     */
    public static String[] spinnerItems;
    public BirdListAdapter adapter;
    public FrameLayout adFrame;
    public AdView adView;

    static {
        StringTable.decodeString(163);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View content = layoutinflater.inflate(R.layout.content_main_fragment_cantos, viewgroup, false);
        this.adFrame = (FrameLayout) content.findViewById(R.id.adFrameLayout);
        // The banner is created here but loaded only in onResume, which relies on this assignment
        // having run first.
        this.adView = AdController.createBanner(StringTable.decodeString(162), this.getActivity(), this.adFrame);

        this.recyclerView = (RecyclerView) content.findViewById(R.id.recycler_view_layour_recycler);
        GridLayoutManager grid = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(grid);

        ArrayList<SimpleItem> birds = BirdCatalog.getSortedBirds();
        this.adapter = new BirdListAdapter(birds, getActivity());
        // Each view creation replaces the shared AppState.birdListAdapter with this adapter.
        AppState.birdListAdapter = adapter;

        this.recyclerView.setAdapter(this.adapter);
        // Tells RecyclerView that changes to the items do not resize the list view itself.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        if (CantosFragment.spinnerItems == null) {
            CantosFragment.spinnerItems = BirdCatalog.getBirdNames();
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this.getActivity(), android.R.layout.select_dialog_item, CantosFragment.spinnerItems);
        return content;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stream value of 2 hides the banner; any other value loads it again on every resume.
        if (PlaybackSettings.currentStream == 2) {
            this.adView.setVisibility(View.GONE);
        } else {
            AdController.loadBannerSized(this.adView, this.getActivity());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
