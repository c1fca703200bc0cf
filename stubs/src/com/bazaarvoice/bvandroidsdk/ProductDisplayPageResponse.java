// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// the answer of a ProductDisplayPageRequest: the requested product.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ProductDisplayPageResponse {

    private final List<Product> mResults;

    ProductDisplayPageResponse(final List<Product> results) {
        mResults = results;
    }

    public List<Product> getResults() {
        return mResults;
    }
}
