package app.player;

import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantossilvestresdepassaros.VideoActivity;

public class VideoScrollListener extends RecyclerView.t {
    public final VideoActivity activity;

    public VideoScrollListener(VideoActivity activity) {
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
        activity.currentPage = activity.layoutManager.d();
        activity.firstVisibleItem = activity.layoutManager.f();
        activity.lastVisibleItem = activity.layoutManager.t();

        // Loads the next batch when these three layout manager values add up, then disarms until
        // the next drag.
        if (activity.loading && ((activity.currentPage + activity.lastVisibleItem) == activity.firstVisibleItem)) {
            activity.loading = false;
            activity.loadVideos();
        }
    }
}
