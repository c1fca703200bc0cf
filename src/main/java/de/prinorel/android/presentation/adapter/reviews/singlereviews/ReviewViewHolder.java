/*
 * Binds one Review to a row layout, showing its rating in a custom rating bar and its text and
 * author nickname in two text views.
 */
package de.prinorel.android.presentation.adapter.reviews.singlereviews;

import android.view.View;
import android.widget.TextView;

import com.bazaarvoice.bvandroidsdk.Review;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.CustomRatingBar;

/**
 * A {@link AbstractReviewViewHolder} for displaying reviews.
 *
 * @see AbstractReviewViewHolder
 */
class ReviewViewHolder extends AbstractReviewViewHolder {
    /**
     * Views are looked up once, when the holder is created, and reused on every bind.
     */
    private final CustomRatingBar mCustomRatingBar;
    private final TextView mCommentTextView;
    private final TextView mAuthorTextView;


    ReviewViewHolder(final View itemView) {
        super(itemView);
        mCustomRatingBar = itemView.findViewById(R.id.review_item_rating);
        mCommentTextView = itemView.findViewById(R.id.review_item_comment);
        mAuthorTextView = itemView.findViewById(R.id.review_item_user_name);
    }

    /**
     * The model must be a Review, or the cast throws ClassCastException; ReviewAdapter only binds
     * Review items to this holder type.
     */
    @Override
    public void bind(final Object model) {
        final Review review = (Review) model;
        // The review's rating is passed unchanged as the progress value of the rating bar.
        mCustomRatingBar.setProgress(review.getRating());
        mCommentTextView.setText(review.getReviewText());
        mAuthorTextView.setText(review.getUserNickname());
    }
}
