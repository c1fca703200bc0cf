// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// one review as the review service returns it.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONObject;

import java.util.Date;

public class Review extends BaseReview {

    private final String mId;
    private final String mUserNickname;
    private final Integer mRating;
    private final String mTitle;
    private final String mReviewText;
    private final Date mSubmissionDate;
    private final Integer mTotalPositiveFeedbackCount;
    private final Integer mTotalNegativeFeedbackCount;

    /**
     * The stub reads camelCase keys such as submissionTime, and a missing or unreadable field
     * gives null. The SDK reads the Conversations API's PascalCase fields, such as SubmissionTime
     * and UserNickname.
     */
    Review(final JSONObject json) {
        mId = ConversationsRequest.string(json, "id");
        mUserNickname = ConversationsRequest.string(json, "userNickname");
        mRating = ConversationsRequest.integer(json, "rating");
        mTitle = ConversationsRequest.string(json, "title");
        mReviewText = ConversationsRequest.string(json, "reviewText");
        mSubmissionDate = ConversationsRequest.date(json, "submissionTime");
        mTotalPositiveFeedbackCount = ConversationsRequest.integer(json, "totalPositiveFeedbackCount");
        mTotalNegativeFeedbackCount = ConversationsRequest.integer(json, "totalNegativeFeedbackCount");
    }

    public String getId() {
        return mId;
    }

    public String getUserNickname() {
        return mUserNickname;
    }

    public Integer getRating() {
        return mRating;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getReviewText() {
        return mReviewText;
    }

    public Date getSubmissionDate() {
        return mSubmissionDate;
    }

    public Integer getTotalPositiveFeedbackCount() {
        return mTotalPositiveFeedbackCount;
    }

    public Integer getTotalNegativeFeedbackCount() {
        return mTotalNegativeFeedbackCount;
    }
}
