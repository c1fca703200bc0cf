/*
 * Shows one review row: rating bar and label, optional title and author, submission date, the text
 * or an italic placeholder, and like and dislike counts. bind stores the review in mReview, and
 * onClick later reads it to send a like or dislike for that review to the listener from the base
 * class. Each optional view is explicitly shown or hidden on every bind, because holders are
 * reused for other reviews.
 */
package de.prinorel.android.presentation.adapter.reviews.allreviews;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bazaarvoice.bvandroidsdk.Review;

import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CustomRatingBar;

class AllReviewsItemViewHolder extends AbstractAllReviewsViewHolder implements View.OnClickListener {

    private final CustomRatingBar mCustomRatingBar;
    private final TextView mRatingTextView;
    private final TextView mTitleTextView;
    private final TextView mNickNamePrefixTextView;
    private final TextView mNickNameTextView;
    private final TextView mDatePrefixTextView;
    private final TextView mDateTextView;
    private final TextView mReviewCommentTextView;
    private final ImageView mLikeImageView;
    private final TextView mLikeCountTextView;
    private final ImageView mDisLikeImageView;
    private final TextView mDisLikeTextView;
    /**
     * The last bound review; onClick relies on bind having run first.
     */
    private Review mReview;

    AllReviewsItemViewHolder(View itemView) {
        super(itemView);
        mCustomRatingBar = (CustomRatingBar) itemView.findViewById(R.id.all_review_item_rating_bar);
        mRatingTextView = (TextView) itemView.findViewById(R.id.all_review_item_rating_text);
        mTitleTextView = (TextView) itemView.findViewById(R.id.all_review_item_title);
        mNickNamePrefixTextView = (TextView) itemView.findViewById(R.id.all_review_item_nick_name_prefix);
        mNickNameTextView = (TextView) itemView.findViewById(R.id.all_review_item_nick_name);
        mDatePrefixTextView = (TextView) itemView.findViewById(R.id.all_review_item_date_prefix);
        mDateTextView = (TextView) itemView.findViewById(R.id.all_review_item_date);
        mReviewCommentTextView = (TextView) itemView.findViewById(R.id.all_review_item_text);
        mLikeImageView = (ImageView) itemView.findViewById(R.id.all_review_tem_like_image);
        mLikeCountTextView = (TextView) itemView.findViewById(R.id.all_review_tem_like_count);
        mDisLikeImageView = (ImageView) itemView.findViewById(R.id.all_review_tem_dislike_image);
        mDisLikeTextView = (TextView) itemView.findViewById(R.id.all_review_tem_dislike_count);
    }

    @Override
    public void bind(Object object) {
        mReview = (Review) object;
        // The raw rating is used directly as progress, and the same value picks the label text.
        mCustomRatingBar.setProgress(mReview.getRating());
        mRatingTextView.setText(StringUtils.createRatingText(ConradApplication.getAppContext(), mReview.getRating()));
        if (TextUtils.isEmpty(mReview.getTitle())) {
            ViewUtils.changeViewVisibilities(View.GONE, mTitleTextView);
        } else {
            // recycled holders may have hidden this view for an earlier review
            ViewUtils.changeViewVisibilities(View.VISIBLE, mTitleTextView);
            mTitleTextView.setText(mReview.getTitle());
        }
        // The prefix and the name are hidden or shown together, so the prefix never appears
        // without a name.
        if (TextUtils.isEmpty(mReview.getUserNickname())) {
            ViewUtils.changeViewVisibilities(View.GONE, mNickNamePrefixTextView, mNickNameTextView);

        } else {
            ViewUtils.changeViewVisibilities(View.VISIBLE, mNickNamePrefixTextView, mNickNameTextView);
            mNickNamePrefixTextView.setText(ConradApplication.getAppContext().getString(R.string.single_review_item_user_name_prefix));
            mNickNameTextView.setText(mReview.getUserNickname());
        }
        // The date is shown on every bind, formatted by StringUtils.getFormatDate from the
        // submission date.
        mDatePrefixTextView.setText(ConradApplication.getAppContext().getString(R.string.single_review_item_date_prefix));
        mDateTextView.setText(StringUtils.getFormatDate(mReview.getSubmissionDate()));

        // An empty body shows an italic placeholder; the else branch resets the style to normal so
        // a reused row does not keep the italics.
        if (TextUtils.isEmpty(mReview.getReviewText())) {
            mReviewCommentTextView.setTypeface(null, Typeface.ITALIC);
            mReviewCommentTextView.setText(ConradApplication.getAppContext().getString(R.string.preview_empty_review_body));
        } else {
            mReviewCommentTextView.setTypeface(null, Typeface.NORMAL);
            mReviewCommentTextView.setText(mReview.getReviewText());
        }
        // Counts are shown as plain numbers, for example 3 and 0.
        mLikeCountTextView.setText(String.valueOf(mReview.getTotalPositiveFeedbackCount()));
        mDisLikeTextView.setText(String.valueOf(mReview.getTotalNegativeFeedbackCount()));
        // This holder handles both icons, and onClick tells them apart by view id.
        mLikeImageView.setOnClickListener(this);
        mDisLikeImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A vote is sent only when the review has both an id and a nickname; otherwise the tap
        // does nothing.
        if (!TextUtils.isEmpty(mReview.getId()) && !TextUtils.isEmpty(mReview.getUserNickname())) {
            // Like and dislike pass the same id and nickname and differ only in which listener
            // method they call.
            if (view.getId() == R.id.all_review_tem_like_image) {
                mBazaarItemClickListener.onLikeClickListener(mReview.getId(), mReview.getUserNickname());
            } else if (view.getId() == R.id.all_review_tem_dislike_image) {
                mBazaarItemClickListener.onDisLikeClickListener(mReview.getId(), mReview.getUserNickname());
            }
        }
    }
}
