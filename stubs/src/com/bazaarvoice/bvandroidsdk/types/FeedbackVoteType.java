// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// the direction of a helpfulness vote.
package com.bazaarvoice.bvandroidsdk.types;

public enum FeedbackVoteType {
    POSITIVE, NEGATIVE
}
