/*
 * Pages in more wallpapers as the list scrolls. A user drag sets the activity's loading flag, and
 * each scroll records the first visible position, the visible count and the total count. When the
 * last item is reached while armed, the flag is cleared and loadImages runs.
 */
package app.player;

import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantossilvestresdepassaros.WallPaperActivity;

public class WallPaperScrollListener extends RecyclerView.OnScrollListener {
    public final WallPaperActivity activity;

    public WallPaperScrollListener(WallPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Scrolling done in code without a touch drag leaves loading unchanged.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.loading = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.firstVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();
        activity.totalItems = activity.layoutManager.getItemCount();
        activity.visibleItems = activity.layoutManager.getChildCount();

        // For example, first 30 plus 10 visible equals a total of 40, so it loads. With 9 visible
        // the sum is 39 and nothing happens. Resetting loading blocks repeat loads until the next
        // drag.
        if (activity.loading && ((activity.firstVisibleItem + activity.visibleItems) == activity.totalItems)) {
            activity.loading = false;
            activity.loadImages();
        }
    }
}
