/*
 * Decides when a scrolling list needs its next page: scroll() calls onLoadMore when the end of the
 * list comes within the threshold, then waits for the item count to grow before asking again.
 */
package de.prinorel.android.presentation.listener;

public abstract class AbstractPagingListener {

    private static final int MINIMUM_ITEM_COUNT = 3;
    private int mVisibleThreshold = MINIMUM_ITEM_COUNT;
    private int mCurrentPage;
    private int mPreviousTotalItemCount;
    private boolean mLoading = true;
    private int mStartingPageIndex;

    public AbstractPagingListener() {
    }

    public AbstractPagingListener(int visibleThreshold) {
        this.mVisibleThreshold = visibleThreshold;
    }

    public AbstractPagingListener(int visibleThreshold, int startingPageIndex) {
        this.mVisibleThreshold = visibleThreshold;
        this.mStartingPageIndex = startingPageIndex;
        this.mCurrentPage = startingPageIndex;
    }

    /**
     * Trace with the defaults (threshold 3, starting page 0): a first call with 20 items clears
     * loading and sets the page to 1. At firstVisibleItem 8 with 10 items visible, 20 - 10 <= 8 +
     * 3, so onLoadMore(2, 20) fires and loading stays set until the total exceeds 20. A shrinking
     * total resets the page to the starting index, and a total of 0 also sets loading again.
     */
    protected final void scroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount < mPreviousTotalItemCount) {
            mCurrentPage = mStartingPageIndex;
            mPreviousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                mLoading = true;
            }
        }

        if (mLoading && (totalItemCount > mPreviousTotalItemCount)) {
            mLoading = false;
            mPreviousTotalItemCount = totalItemCount;
            mCurrentPage++;
        }

        // if it's still loading we don't want to load more
        if (!mLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + mVisibleThreshold)) {
            // the end of the list is within the visible threshold, so request the next page
            onLoadMore(mCurrentPage + 1, totalItemCount);
            mLoading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
