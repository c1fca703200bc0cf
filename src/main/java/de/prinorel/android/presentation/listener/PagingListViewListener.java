/*
 * Adapts an AbsListView scroll listener to an AbstractPagingListener by passing every onScroll
 * position straight to its scroll method; scroll-state changes are ignored.
 */
package de.prinorel.android.presentation.listener;

import android.widget.AbsListView;

public class PagingListViewListener implements AbsListView.OnScrollListener {

    private final AbstractPagingListener mEndlessScrollListener;

    public PagingListViewListener(AbstractPagingListener endlessScrollListener) {
        this.mEndlessScrollListener = endlessScrollListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * The paging state lives in the wrapped listener, so lists that share one wrapped listener
     * also share its page and item counts.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mEndlessScrollListener.scroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
