/*
 * Declares product review calls built on Bazaarvoice SDK types. They list reviews with paging and
 * sorting, fetch product info for an image width, and post, update, delete and vote on reviews.
 */
package de.prinorel.android.application.service.interfaces;

import com.bazaarvoice.bvandroidsdk.ReviewOptions;
import com.bazaarvoice.bvandroidsdk.SortOrder;
import com.bazaarvoice.bvandroidsdk.types.FeedbackVoteType;

import de.prinorel.android.application.businessobject.interfaces.product.Review;
import de.prinorel.android.application.service.model.review.ReviewData;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ReviewService {

    /**
     * Offset and limit page through the reviews, and the SDK's ReviewOptions.Sort and SortOrder
     * set the sort field and direction.
     */
    Trace requestReviews(@Nonnull String productId, int offset, int limit, ReviewOptions.Sort filter, SortOrder order);

    Trace requestProductInfo(@Nonnull String productId, int imageWidth);

    Trace postReview(@Nonnull ReviewData reviewData);

    Trace updateReview(@Nonnull Review review);

    Trace deleteReview(@Nonnull String reviewId);

    /**
     * userId may be null, and every other argument must be non-null.
     */
    Trace voteReview(@Nonnull final String productId, @Nonnull final String reviewId, @Nullable final String userId, @Nonnull final FeedbackVoteType voteType);
}
