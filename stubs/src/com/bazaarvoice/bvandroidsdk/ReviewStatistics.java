// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// review statistics of a product.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONObject;

public class ReviewStatistics {

    private final Float mAverageOverallRating;
    private final Integer mTotalReviewCount;
    private final Integer mRecommendedCount;

    /**
     * The stub reads camelCase keys at the answer's top level, where the SDK reads the API's
     * PascalCase statistics fields, such as AverageOverallRating.
     */
    ReviewStatistics(final JSONObject json) {
        mAverageOverallRating = ConversationsRequest.decimal(json, "averageOverallRating");
        mTotalReviewCount = ConversationsRequest.integer(json, "totalReviewCount");
        mRecommendedCount = ConversationsRequest.integer(json, "recommendedCount");
    }

    public Float getAverageOverallRating() {
        return mAverageOverallRating;
    }

    public Integer getTotalReviewCount() {
        return mTotalReviewCount;
    }

    public Integer getRecommendedCount() {
        return mRecommendedCount;
    }
}
