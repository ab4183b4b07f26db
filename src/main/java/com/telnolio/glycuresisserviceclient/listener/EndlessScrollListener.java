package com.telnolio.glycuresisserviceclient.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when scrolling stops near the end. The same layout manager must be
 * attached to the RecyclerView, since the counts mix data from both.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Starts at 1, so the first onLoadMore call receives page 2.
     */
    private int currentPage = 1;
    private RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Nothing is checked while the list is still moving.
        switch (newState) {
            case 0: // scroll idle
                // Counts only the children attached to the RecyclerView, not every item.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                // Any other layout manager leaves firstVisibleItem at its previous value.
                if(layoutManager instanceof LinearLayoutManager)
                    firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                else if(layoutManager instanceof StaggeredGridLayoutManager)
                    firstVisibleItem = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions((int[]) null)[0];
                // item count 发生变化，则说明触发了加载，需要继续判断以更换加载状态。
                if(loading && (totalItemCount > previousTotal)) {
                    // With loading starting true and previousTotal at 0, the first rise in item
                    // count only sets the baseline and requests nothing.
                    loading = false;
                    previousTotal = totalItemCount;
                }
                // 当前状态非加载状态 && 出现的item总数减去可视的item总数 <= 已出现的第一个item（即已经滑动到底部了）
                if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
                    // Example: totalItemCount 20, visibleItemCount 8, firstVisibleItem 12. Then 20
                    // - 8 = 12 <= 12, so the next page is requested.
                    currentPage++;
                    onLoadMore(currentPage);
                    // Stays true until the item count grows again, so one idle event asks for at
                    // most one page. A load that adds no items stops all further requests.
                    loading = true;
                }
                break;
            default:
                break;
        }
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page);
}
