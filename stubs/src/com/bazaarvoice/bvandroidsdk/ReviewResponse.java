// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// a page of reviews and the product's total number of reviews.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ReviewResponse {

    private final List<Review> mResults;
    private final Integer mTotalResults;

    ReviewResponse(final List<Review> results, final Integer totalResults) {
        mResults = results;
        mTotalResults = totalResults;
    }

    public List<Review> getResults() {
        return mResults;
    }

    public Integer getTotalResults() {
        return mTotalResults;
    }
}
