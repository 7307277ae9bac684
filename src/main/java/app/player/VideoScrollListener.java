/*
 * Drives endless loading on the video list. A drag arms the activity's loading flag, and each
 * scroll copies the first visible position, visible count and total count into activity fields.
 * When the flag is armed and the last item is in view, the flag is cleared and loadVideos is
 * called.
 */
package app.player;

import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantossilvestresdepassaros.VideoActivity;

public class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final VideoActivity activity;

    public VideoScrollListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a drag arms loading, so scrolling done in code without a drag never triggers a
        // load.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.loading = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.firstVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();
        activity.totalItems = activity.layoutManager.getItemCount();
        activity.visibleItems = activity.layoutManager.getChildCount();

        // For example, first 12 plus 8 visible equals a total of 20, so it loads. Clearing loading
        // first stops later scroll events from calling loadVideos again before the next drag.
        if (activity.loading && ((activity.firstVisibleItem + activity.visibleItems) == activity.totalItems)) {
            activity.loading = false;
            activity.loadVideos();
        }
    }
}
