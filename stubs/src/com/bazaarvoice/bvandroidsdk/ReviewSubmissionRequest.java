// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// a new review: POST /reviews/products/{productId}/reviews with {rating, title, reviewText, userEmail,
// userNickname, userId, isRecommended, tags: [{key, value}], secondaryRatings: {question: rating}}.
// An answer with "hasErrors" true fails the call with the service's error messages.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewSubmissionRequest extends ConversationsRequest<ReviewSubmissionResponse> {

    private final String mProductId;
    private final JSONObject mBody;

    private ReviewSubmissionRequest(final String productId, final JSONObject body) {
        mProductId = productId;
        mBody = body;
    }

    @Override
    String path() {
        return "/reviews/products/" + segment(mProductId) + "/reviews";
    }

    @Override
    JSONObject body() {
        // The review goes out as one JSON object, whereas the SDK posts it to the Conversations
        // API as form fields, with tags and secondary ratings as separately named fields.
        return mBody;
    }

    @Override
    ReviewSubmissionResponse parse(final JSONObject json) throws BazaarException {
        if (json.optBoolean("hasErrors")) {
            throw new BazaarException(errors(json));
        }
        return new ReviewSubmissionResponse();
    }

    public static class Builder {
        private final String mProductId;
        private final JSONObject mBody = new JSONObject();
        private final JSONArray mTags = new JSONArray();
        private final JSONObject mRatings = new JSONObject();

        /** Only Action.Submit exists: the review is stored. */
        public Builder(final Action action, final String productId) {
            // The action argument is ignored, so every built request stores the review; in the
            // SDK, Action.Preview asks the service only to check the review and Action.Submit to
            // store it.
            mProductId = productId;
        }

        public Builder rating(final Integer rating) {
            return put("rating", rating);
        }

        public Builder isRecommended(final Boolean recommended) {
            return put("isRecommended", recommended);
        }

        public Builder title(final String title) {
            return put("title", title);
        }

        public Builder reviewText(final String reviewText) {
            return put("reviewText", reviewText);
        }

        public Builder userId(final String userId) {
            return put("userId", userId);
        }

        public Builder userNickname(final String userNickname) {
            return put("userNickname", userNickname);
        }

        public Builder userEmail(final String userEmail) {
            return put("userEmail", userEmail);
        }

        public Builder addFreeFormTag(final String key, final String value) {
            try {
                mTags.put(new JSONObject().put("key", key).put("value", value));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public Builder addRatingQuestion(final String question, final Integer rating) {
            try {
                mRatings.put(question, rating);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public ReviewSubmissionRequest build() {
            put("tags", mTags);
            put("secondaryRatings", mRatings);
            return new ReviewSubmissionRequest(mProductId, mBody);
        }

        private Builder put(final String key, final Object value) {
            try {
                mBody.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}
