// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// the kind of content feedback is given on.
package com.bazaarvoice.bvandroidsdk.types;

public enum FeedbackContentType {
    REVIEW
}
