// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// content a product display page request can include statistics for.
package com.bazaarvoice.bvandroidsdk;

public enum PDPContentType {
    Reviews
}
