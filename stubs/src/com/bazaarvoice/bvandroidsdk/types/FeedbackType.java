// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// the kind of feedback.
package com.bazaarvoice.bvandroidsdk.types;

public enum FeedbackType {
    HELPFULNESS
}
