// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// review list options; Sort names are the service's sort keys.
package com.bazaarvoice.bvandroidsdk;

public final class ReviewOptions {

    private ReviewOptions() {
    }

    public enum Sort {
        SubmissionTime, Rating, TotalPositiveFeedbackCount, TotalNegativeFeedbackCount, IsRecommended
    }
}
