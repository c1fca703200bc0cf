// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// the answer to a stored review (a review with errors fails the call instead).
package com.bazaarvoice.bvandroidsdk;

public class ReviewSubmissionResponse {

    ReviewSubmissionResponse() {
    }
}
