// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// a product with its review statistics: GET /reviews/products/{productId}/statistics.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Unlike the SDK, which queries the Conversations API's data/products.json filtered by id, this
 * stub always returns one product built from the whole answer, even where that API's Results would
 * be empty.
 */
public class ProductDisplayPageRequest extends ConversationsRequest<ProductDisplayPageResponse> {

    private final String mProductId;
    private final boolean mIncludeReviewStatistics;

    private ProductDisplayPageRequest(final Builder builder) {
        mProductId = builder.mProductId;
        mIncludeReviewStatistics = builder.mIncludeReviewStatistics;
    }

    @Override
    String path() {
        return "/reviews/products/" + segment(mProductId) + "/statistics";
    }

    @Override
    ProductDisplayPageResponse parse(final JSONObject json) {
        final ReviewStatistics statistics = mIncludeReviewStatistics ? new ReviewStatistics(json) : null;
        return new ProductDisplayPageResponse(Collections.singletonList(new Product(json, statistics)));
    }

    public static class Builder {
        private final String mProductId;
        private boolean mIncludeReviewStatistics;

        public Builder(final String productId) {
            mProductId = productId;
        }

        public Builder addIncludeStatistics(final PDPContentType contentType) {
            mIncludeReviewStatistics |= contentType == PDPContentType.Reviews;
            return this;
        }

        public ProductDisplayPageRequest build() {
            return new ProductDisplayPageRequest(this);
        }
    }
}
