// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// one page of a product's reviews: GET /reviews/products/{productId}/reviews?limit=&offset=[&sort=&order=].
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReviewsRequest extends ConversationsRequest<ReviewResponse> {

    private final String mPath;

    private ReviewsRequest(final String path) {
        mPath = path;
    }

    @Override
    String path() {
        return mPath;
    }

    @Override
    ReviewResponse parse(final JSONObject json) throws JSONException {
        final JSONArray results = json.optJSONArray("results");
        final List<Review> reviews = new ArrayList<>();
        for (int i = 0; results != null && i < results.length(); i++) {
            reviews.add(new Review(results.getJSONObject(i)));
        }
        return new ReviewResponse(reviews, integer(json, "totalResults"));
    }

    public static class Builder {
        private final String mProductId;
        private final int mLimit;
        private final int mOffset;
        private ReviewOptions.Sort mSort;
        private SortOrder mOrder;

        public Builder(final String productId, final int limit, final int offset) {
            mProductId = productId;
            mLimit = limit;
            mOffset = offset;
        }

        public Builder addSort(final ReviewOptions.Sort sort, final SortOrder order) {
            mSort = sort;
            mOrder = order;
            return this;
        }

        public ReviewsRequest build() {
            // The stub sends sort and order as separate parameters under a products/{id}/reviews
            // path. The SDK instead calls the Conversations API's data/reviews.json with a
            // ProductId filter and Sort=key:order.
            String path = "/reviews/products/" + segment(mProductId) + "/reviews?limit=" + mLimit + "&offset=" + mOffset;
            if (mSort != null) {
                path += "&sort=" + mSort.name() + "&order=" + (mOrder == null ? SortOrder.ASC : mOrder).mKey;
            }
            return new ReviewsRequest(path);
        }
    }
}
