// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// a helpfulness vote on a review: POST /reviews/reviews/{reviewId}/feedback with {vote, userId, userNickname}.
package com.bazaarvoice.bvandroidsdk;

import com.bazaarvoice.bvandroidsdk.types.FeedbackContentType;
import com.bazaarvoice.bvandroidsdk.types.FeedbackType;
import com.bazaarvoice.bvandroidsdk.types.FeedbackVoteType;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackSubmissionRequest extends ConversationsRequest<FeedbackSubmissionResponse> {

    private final Builder mBuilder;

    private FeedbackSubmissionRequest(final Builder builder) {
        mBuilder = builder;
    }

    @Override
    String path() {
        return "/reviews/reviews/" + segment(mBuilder.mContentId) + "/feedback";
    }

    @Override
    JSONObject body() throws JSONException {
        return new JSONObject()
                .put("vote", mBuilder.mVote == null ? null : mBuilder.mVote.name())
                .put("userId", mBuilder.mUserId)
                .put("userNickname", mBuilder.mUserNickname);
    }

    @Override
    FeedbackSubmissionResponse parse(final JSONObject json) {
        return new FeedbackSubmissionResponse(json.optBoolean("hasErrors"));
    }

    /**
     * Content type (reviews) and feedback type (helpfulness) have one value each here, so they
     * are taken as given.
     */
    public static class Builder {
        private final String mContentId;
        private FeedbackVoteType mVote;
        private String mUserId;
        private String mUserNickname;

        public Builder(final String contentId) {
            mContentId = contentId;
        }

        public Builder feedbackVote(final FeedbackVoteType vote) {
            mVote = vote;
            return this;
        }

        /**
         * This stub drops the argument, whereas the SDK's builder keeps the content type for the
         * request it sends.
         */
        public Builder feedbackContentType(final FeedbackContentType contentType) {
            return this;
        }

        /**
         * This stub drops the feedback type as well, whereas the SDK's builder keeps it for the
         * request.
         */
        public Builder feedbackType(final FeedbackType feedbackType) {
            return this;
        }

        public Builder userId(final String userId) {
            mUserId = userId;
            return this;
        }

        public Builder userNickname(final String userNickname) {
            mUserNickname = userNickname;
            return this;
        }

        public FeedbackSubmissionRequest build() {
            return new FeedbackSubmissionRequest(this);
        }
    }
}
