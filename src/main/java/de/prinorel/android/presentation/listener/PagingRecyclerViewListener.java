/*
 * Forwards each scroll of a RecyclerView to an AbstractPagingListener as three numbers: the first
 * visible position, the count of attached child views and the adapter's item count. The paging
 * listener decides from these when to load more.
 */
package de.prinorel.android.presentation.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Feeds the positions of a RecyclerView with a LinearLayoutManager (or GridLayoutManager) to a
 * paging listener on every scroll.
 */
public class PagingRecyclerViewListener extends RecyclerView.OnScrollListener {

    private final AbstractPagingListener mEndlessScrollListener;

    public PagingRecyclerViewListener(AbstractPagingListener endlessScrollListener) {
        this.mEndlessScrollListener = endlessScrollListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // GridLayoutManager extends LinearLayoutManager, so it passes the check above; other
            // managers produce no call. findFirstVisibleItemPosition gives NO_POSITION (-1) when
            // nothing is visible, which is clamped to 0.
            mEndlessScrollListener.scroll(Math.max(0, firstVisibleItem), layoutManager.getChildCount(), layoutManager.getItemCount());
        }
    }
}
