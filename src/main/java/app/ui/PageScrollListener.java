/*
 * Triggers the next page load of a DisponiveisFragment when a scroll the user started reaches the
 * last item, using the fragment's public fields as shared state.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public class PageScrollListener extends RecyclerView.OnScrollListener {

    public final DisponiveisFragment fragment;

    public PageScrollListener(DisponiveisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.loading = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
        fragment.totalItems = fragment.layoutManager.getItemCount();
        fragment.visibleItems = fragment.layoutManager.getChildCount();

        if (fragment.loading) {
            // Fires when the last item is on screen. For example, with 20 items, first visible
            // position 16 and 4 children, 16 + 4 = 20, so the next page loads. Clearing loading
            // means one drag loads at most one page.
            if ((fragment.firstVisibleItem + fragment.visibleItems) == fragment.totalItems) {
                fragment.loading = false;
                fragment.loadNextPage();
            }
        }

    }
}
