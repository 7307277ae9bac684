package app.player;

import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantossilvestresdepassaros.WallPaperActivity;

public class WallPaperScrollListener extends RecyclerView.t {
    public final WallPaperActivity activity;

    public WallPaperScrollListener(WallPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        // A drag arms loading, and the scroll callback below then loads at most once per drag.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.loading = true;
        }
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        // The fields are assigned in a different order than in VideoScrollListener, so the trigger
        // sum uses different values.
        activity.firstVisibleItem = activity.layoutManager.d();
        activity.lastVisibleItem = activity.layoutManager.f();
        activity.currentPage = activity.layoutManager.t();

        if (activity.loading && ((activity.firstVisibleItem + activity.currentPage) == activity.lastVisibleItem)) {
            activity.loading = false;
            activity.loadImages();
        }
    }
}
