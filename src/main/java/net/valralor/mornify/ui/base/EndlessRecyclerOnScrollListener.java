package net.valralor.mornify.ui.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener{

    public static String TAG = "EndlessRecyclerOnScrollListener";

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 10;
    // The total number of items in the adapter after the last load
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = false;
    // The current page you are on.
    private int current_page = 1;

    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }

    /**
     * Fires for every scroll, including dy == 0 callbacks, which call neither onScrollUp nor
     * onScrollDown.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (dy < 0) {
            onScrollUp();
        } else if (dy > 0) {
            onScrollDown();
        }

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        /**
         *   If new items have arrived since the last load,
         *   the load is complete and loading is set to false.
         */
        if (loading) {
            // If a load adds no items, loading stays true and onLoadMore never fires again.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Loads when at most visibleThreshold items lie past the visible ones. Example: total 50,
        // visible 8, first 32 gives 42 <= 42, so it loads.
        if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            current_page++;

            previousTotal = totalItemCount;
            loading = true;

            // current_page starts at 1, so the first request asks for page 2.
            onLoadMore(current_page);
        }
    }

    public abstract void onLoadMore(int current_page);

    public abstract void onScrollUp();

    public abstract void onScrollDown();

}
