package de.prinorel.android.presentation.adapter.reviews.singlereviews;

import android.view.View;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.product.FooterReview;
import de.prinorel.android.presentation.R;

/**
 * A {@link AbstractReviewViewHolder} for displaying footer
 * <p>
 * In this case it is 'all reviews' button.
 *
 * @see AbstractReviewViewHolder
 */
class ReviewFooterViewHolder extends AbstractReviewViewHolder {
    private final TextView mTextTextView;

    ReviewFooterViewHolder(final View itemView) {
        super(itemView);
        mTextTextView = itemView.findViewById(R.id.review_footer_text);
    }

    /**
     * Expects a FooterReview, and any other model throws ClassCastException. The footer size fills
     * the all_review_button_text format argument.
     */
    @Override
    public void bind(final Object model) {
        FooterReview footer = (FooterReview) model;
        mTextTextView.setText(mTextTextView.getContext().getString(R.string.all_review_button_text, footer.getSize()));
    }

}
