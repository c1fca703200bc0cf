// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// sort direction of a review list.
package com.bazaarvoice.bvandroidsdk;

public enum SortOrder {
    ASC("asc"), DESC("desc");

    final String mKey;

    SortOrder(final String key) {
        mKey = key;
    }
}
