/*
 * Wraps the conversations client behind the ReviewService interface. Each request method builds an
 * SDK request, starts it asynchronously and returns a fresh Trace at once. When the SDK calls
 * back, an event carrying that same Trace is posted on the bus, so subscribers match replies to
 * requests by trace. Review submission goes through createRequest, which fills in defaults and
 * picks the per-question ratings by country. replyToReviews separately turns a raw JSON reply into
 * Review objects, using the Jackson mapper held here and the inherited model mapper.
 */
package de.prinorel.android.application.service.implementation.review;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bazaarvoice.bvandroidsdk.Action;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BazaarException;
import com.bazaarvoice.bvandroidsdk.ConversationsCallback;
import com.bazaarvoice.bvandroidsdk.FeedbackSubmissionRequest;
import com.bazaarvoice.bvandroidsdk.FeedbackSubmissionResponse;
import com.bazaarvoice.bvandroidsdk.PDPContentType;
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageRequest;
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse;
import com.bazaarvoice.bvandroidsdk.ReviewOptions;
import com.bazaarvoice.bvandroidsdk.ReviewResponse;
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionRequest;
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse;
import com.bazaarvoice.bvandroidsdk.ReviewsRequest;
import com.bazaarvoice.bvandroidsdk.SortOrder;
import com.bazaarvoice.bvandroidsdk.types.FeedbackContentType;
import com.bazaarvoice.bvandroidsdk.types.FeedbackType;
import com.bazaarvoice.bvandroidsdk.types.FeedbackVoteType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.otto.Bus;

import de.prinorel.android.application.businessobject.immutable.product.ReviewImpl;
import de.prinorel.android.application.businessobject.interfaces.product.Review;
import de.prinorel.android.application.di.modules.ApplicationModule;
import de.prinorel.android.application.event.BazaarPostReviewServiceEvent;
import de.prinorel.android.application.event.BazaarProductServiceEvent;
import de.prinorel.android.application.event.BazaarReviewServiceEvent;
import de.prinorel.android.application.event.BazaarVoteReviewServiceEvent;
import de.prinorel.android.application.service.implementation.BaseApplicationService;
import de.prinorel.android.application.service.interfaces.ReviewService;
import de.prinorel.android.application.service.model.review.ReviewData;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.response.BazaarVoiceDataResponse;
import de.prinorel.android.transport.Trace;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;
import org.modelmapper.TypeToken;

@Singleton
public class BazaarVoiceReviewServiceImpl extends BaseApplicationService implements ReviewService {

    /**
     * Upper bound for the page size in requestReviews; any larger limit is cut down to this value.
     */
    public static final int MAX_LIMIT = 100;
    public static final int VISIBLE_REVIEW_ON_PDP = 3;
    private static final String RATING_VALUE = "value";
    private static final String RATING_DESIGN = "design";
    private static final String RATING_EASE = "ease";
    private static final String RATING_EXPECTATIONS = "expectations";
    /**
     * Sent as the user email when the review data has none, so every request built by
     * createRequest carries an address.
     */
    private static final String DEFAULT_EMAIL = "noemail@noemail.com";
    /**
     * Free-form tag keys under which each advantage and each disadvantage is added to a
     * submission.
     */
    private static final String ADVANTAGE_KEY = "Pro";
    private static final String DISADVANTAGE_KEY = "Con";
    private static final String NL_KEY = "nl";
    /**
     * Lower bound for the page size; a limit of zero or below is raised to this value.
     */
    private static final int MIN_LIMIT = 1;

    /**
     * Used only by replyToReviews, to bind the raw JSON text to the response model.
     */
    private final ObjectMapper objectMapper;

    @Inject
    public BazaarVoiceReviewServiceImpl(@Nonnull Bus bus, @Nonnull ObjectMapper objectMapper,
                                        @NonNull AppServerService appServerService) {
        // Only the bus and server service reach the base class here; the inherited model mapper,
        // its wrapper and the analytics service are set by the members injector after
        // construction, so this constructor must not use them.
        super(bus, appServerService);
        this.objectMapper = objectMapper;
    }

    @Override
    public Trace requestReviews(@Nonnull String productId, int limit, int offset, ReviewOptions.Sort sort,
                                SortOrder order) {
        // Created before the request so the same object can be returned now and also put into the
        // event posted later.
        final Trace trace = createTrace();

        // Clamps the page size to 1..100: 250 becomes 100, and 0 or -5 become 1. The offset is
        // passed on unchanged.
        if (limit > MAX_LIMIT) {
            limit = MAX_LIMIT;
        } else if (limit < MIN_LIMIT) {
            limit = MIN_LIMIT;
        }

        final ReviewsRequest request = new ReviewsRequest.Builder(productId, limit, offset)
                .addSort(sort, order)
                .build();

        // A new client is built for each call, and nothing is kept between requests.
        BVConversationsClient client = new BVConversationsClient();

        client.prepareCall(request)
                .loadAsync(new ConversationsCallback<ReviewResponse>() {
                    @Override
                    public void onFailure(final BazaarException exception) {
                        // On failure, subscribers receive a null list and a total of 0 instead of
                        // the exception.
                        post(new BazaarReviewServiceEvent(trace, null, 0));
                    }

                    @Override
                    public void onSuccess(final ReviewResponse reviewResponse) {
                        // The total may be absent, so null is turned into 0 before posting.
                        Integer size = reviewResponse.getTotalResults();
                        post(new BazaarReviewServiceEvent(trace, reviewResponse.getResults(), size == null ? 0:size));
                    }
                });

        // Returned before the callback runs; the reviews arrive only through the posted event.
        return trace;
    }

    @Override
    public Trace postReview(@Nonnull ReviewData reviewData) {
        final Trace trace = createTrace();
        ReviewSubmissionRequest request = createRequest(reviewData);

        BVConversationsClient client = new BVConversationsClient();

        client.prepareCall(request)
                .loadAsync(new ConversationsCallback<ReviewSubmissionResponse>() {
                    @Override
                    public void onFailure(final BazaarException exception) {
                        // Failure is reported with true and the exception's message, while success
                        // uses false and no message. Subscribers therefore read the first argument
                        // as the error state.
                        post(new BazaarPostReviewServiceEvent(trace,
                                new de.prinorel.android.application.service.model.review.ReviewResponse(true,
                                        exception.getMessage())));
                    }

                    @Override
                    public void onSuccess(final ReviewSubmissionResponse response) {
                        post(new BazaarPostReviewServiceEvent(trace,
                                new de.prinorel.android.application.service.model.review.ReviewResponse(false, null)));
                    }
                });


        return trace;
    }

    @Override
    public Trace voteReview(@Nonnull String contentId, @Nonnull String userNickName, @Nullable String userId,
                            @Nonnull FeedbackVoteType voteType) {

        final Trace trace = createTrace();

        // Marks the vote as helpfulness feedback on a review; the user id may be null.
        FeedbackSubmissionRequest request = new FeedbackSubmissionRequest.Builder(contentId)
                .feedbackVote(voteType)
                .feedbackContentType(FeedbackContentType.REVIEW)
                .feedbackType(FeedbackType.HELPFULNESS)
                .userId(userId)
                .userNickname(userNickName)
                .build();

        BVConversationsClient client = new BVConversationsClient();
        client.prepareCall(request)
                .loadAsync(new ConversationsCallback<FeedbackSubmissionResponse>() {
                    @Override
                    public void onFailure(final BazaarException exception) {
                        // A transport failure is reported as true, the same value a successful
                        // call gets when the response itself reports errors.
                        post(new BazaarVoteReviewServiceEvent(trace, true));
                    }

                    @Override
                    public void onSuccess(final FeedbackSubmissionResponse response) {
                        post(new BazaarVoteReviewServiceEvent(trace, response.getHasErrors()));
                    }
                });

        return trace;
    }

    @Override
    public Trace requestProductInfo(@Nonnull String productId, int totalCount) {

        final Trace trace = createTrace();

        // Asks for the product together with its review statistics.
        final ProductDisplayPageRequest request = new ProductDisplayPageRequest.Builder(productId)
                .addIncludeStatistics(PDPContentType.Reviews)
                .build();

        BVConversationsClient client = new BVConversationsClient();
        client.prepareCall(request)
                .loadAsync(new ConversationsCallback<ProductDisplayPageResponse>() {
                    @Override
                    public void onFailure(final BazaarException exception) {
                        // Failure posts a null result instead of the exception.
                        post(new BazaarProductServiceEvent(trace, null));
                    }

                    @Override
                    public void onSuccess(final ProductDisplayPageResponse reviewResponse) {
                        post(new BazaarProductServiceEvent(trace, reviewResponse.getResults()));
                    }
                });
        return trace;
    }

    @Nonnull
    List<? extends Review> replyToReviews(@Nonnull final JSONObject response) throws IOException {
        // The JSON object is turned back into text so Jackson can bind it. Parse errors reach the
        // caller as IOException.
        BazaarVoiceDataResponse model = objectMapper.readValue(response.toString(), BazaarVoiceDataResponse.class);

        final List<? extends Review> reviewResponses;

        if (model.results != null) {
            // The anonymous TypeToken subclass keeps the List<ReviewImpl> element type at run
            // time, so the model mapper builds ReviewImpl items. This mapper is the inherited
            // field set by the members injector.
            reviewResponses = modelMapper.map(model.results, new TypeToken<List<ReviewImpl>>() {
            }.getType());
        } else {
            // Null results give an empty list, so this method never returns null.
            reviewResponses = Collections.emptyList();
        }

        return reviewResponses;
    }


    @Override
    public Trace updateReview(final @Nonnull Review review) {
        throw new UnsupportedOperationException("The operation (BazaarVoice - updateReview()) is not yet supported");
    }

    @Override
    public Trace deleteReview(final @Nonnull String reviewId) {
        throw new UnsupportedOperationException("The operation (BazaarVoice - deleteReview()) is not yet supported");
    }

    /**
     * Create the review submission request for the BazaarVoice SDK
     *
     * @param reviewData {@link ReviewData}
     * @return {@link ReviewSubmissionRequest}
     */
    private ReviewSubmissionRequest createRequest(ReviewData reviewData) {

        // Overall rating, recommendation, title, user id and nickname are copied as given; email
        // and review text get the defaults below.
        final ReviewSubmissionRequest.Builder builder = new ReviewSubmissionRequest
                .Builder(Action.Submit, reviewData.getProductId())
                .rating(reviewData.getOverAllRating())
                .isRecommended(reviewData.isRecommended())
                .title(reviewData.getTitle())
                .userId(reviewData.getUserId())
                .userNickname(reviewData.getNickName());

        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // placeholder address.
        if (TextUtils.isEmpty(reviewData.getEmail())) {
            builder.userEmail(DEFAULT_EMAIL);
        } else {
            builder.userEmail(reviewData.getEmail());
        }


        // A null review text is sent as an empty string.
        if (TextUtils.isEmpty(reviewData.getReviewText())) {
            builder.reviewText("");
        } else {
            builder.reviewText(reviewData.getReviewText());
        }


        int i;
        // Adds one tag per entry, in list order. Both lists must be non-null, since size() is
        // called on them each pass.
        for (i = 0; i < reviewData.getAdvantages().size(); i++) {
            builder.addFreeFormTag(ADVANTAGE_KEY, reviewData.getAdvantages().get(i));
        }

        for (i = 0; i < reviewData.getDisAdvantages().size(); i++) {
            builder.addFreeFormTag(DISADVANTAGE_KEY, reviewData.getDisAdvantages().get(i));
        }

        //check of country Netherlands
        if (NL_KEY.equals(ApplicationModule.getCountry().getCountryCode())) {
            // For this country each question gets its own rating from the review data. Everywhere
            // else all four questions reuse the overall rating: an overall 4 sends 4 for value,
            // design, ease and expectations.
            builder
                    .addRatingQuestion(RATING_VALUE, reviewData.getValueRating())
                    .addRatingQuestion(RATING_DESIGN, reviewData.getDesignValue())
                    .addRatingQuestion(RATING_EASE, reviewData.getEaseRating())
                    .addRatingQuestion(RATING_EXPECTATIONS, reviewData.getExpectationRating());
        } else {

            //Rating value == Overall Rating value
            builder.addRatingQuestion(RATING_VALUE, reviewData.getOverAllRating())
                    .addRatingQuestion(RATING_DESIGN, reviewData.getOverAllRating())
                    .addRatingQuestion(RATING_EASE, reviewData.getOverAllRating())
                    .addRatingQuestion(RATING_EXPECTATIONS, reviewData.getOverAllRating());
        }

        // The finished request is what postReview hands to the client.
        return builder.build();
    }


}
