// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// a product of the review service; name and image are read when the answer carries them
// ("displayName", "displayImageUrl").
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONObject;

public class Product {

    private final String mDisplayName;
    private final String mDisplayImageUrl;
    private final ReviewStatistics mReviewStatistics;

    Product(final JSONObject json, final ReviewStatistics reviewStatistics) {
        mDisplayName = ConversationsRequest.string(json, "displayName");
        mDisplayImageUrl = ConversationsRequest.string(json, "displayImageUrl");
        mReviewStatistics = reviewStatistics;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getDisplayImageUrl() {
        return mDisplayImageUrl;
    }

    public ReviewStatistics getReviewStatistics() {
        return mReviewStatistics;
    }
}
