// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// the common base of review types (the app derives its own list footer from it).
package com.bazaarvoice.bvandroidsdk;

public class BaseReview {

    public BaseReview() {
    }
}
