package com.zenrovik.neymarwallpaperhd.base.listener;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore with the number of pages shown so far whenever the last visible item comes
 * within a few rows of the end. A page counts once the item count grows by more than the one
 * loading footer; a count that falls by more than one means the list was cleared.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_ROWS_THRESHOLD = 2;

    private final GridLayoutManager layoutManager;
    private int pages = 0;
    private int settledCount = 0;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < settledCount - 1) {
            pages = 0;
            settledCount = 0;
        }
        if (totalItemCount > settledCount + 1) {
            pages++;
            settledCount = totalItemCount;
        }
        int threshold = VISIBLE_ROWS_THRESHOLD * layoutManager.getSpanCount();
        if (pages > 0 && layoutManager.findLastVisibleItemPosition() + threshold >= totalItemCount) {
            onLoadMore(pages, totalItemCount, view);
        }
    }
}
