/*
 * Process-wide holder for a list of reviews plus a current position and a total count, shared by
 * every caller of getInstance. setReviewList copies the given items into one long-lived list. Only
 * instance creation is synchronized; the other accessors are not.
 */
package de.prinorel.android.presentation.model.product.bazaar;

import com.bazaarvoice.bvandroidsdk.Review;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the singleton state of {@link com.bazaarvoice.bvandroidsdk.Review} data, its current position and total count
 */
public final class ReviewInstanceState {

    private static ReviewInstanceState instance;

    private final List<Review> mReviewList = new ArrayList<>();
    private int mCurrentPosition = 0;
    private int mTotalCount = 0;


    private ReviewInstanceState() {
    }

    public static ReviewInstanceState getInstance() {
        // Locking on the class ensures that concurrent first calls create only one instance.
        synchronized (ReviewInstanceState.class) {
            if (instance == null) {
                instance = new ReviewInstanceState();
            }
            return instance;
        }
    }

    public List<Review> getReviewList() {
        return mReviewList;
    }

    public void setReviewList(final List<Review> reviewList) {
        // Replaces the contents in place instead of swapping the reference, so a list obtained
        // earlier from getReviewList shows the new reviews.
        mReviewList.clear();
        mReviewList.addAll(reviewList);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }

    public void clear() {
        // Empties only the list; the position and the total count keep their values.
        mReviewList.clear();
    }
}
