// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// the answer to a vote.
package com.bazaarvoice.bvandroidsdk;

public class FeedbackSubmissionResponse {

    private final boolean mHasErrors;

    FeedbackSubmissionResponse(final boolean hasErrors) {
        mHasErrors = hasErrors;
    }

    public boolean getHasErrors() {
        return mHasErrors;
    }
}
