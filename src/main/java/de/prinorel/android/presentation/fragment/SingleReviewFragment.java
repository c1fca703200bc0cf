/*
 * Fragment that shows one review: a rating bar with rating text, the title, the author nickname,
 * the submission date, the body, like and dislike counts, and previous and next buttons. The host
 * passes the review through setReview and the two listeners through their setters before the views
 * are bound. Once the layout is bound, init looks up each child view under the root view and fills
 * it from the review. Taps on the like and dislike icons go, with the review id and nickname, to
 * the item click listener; taps on the navigation buttons go to the step listener.
 */
package de.prinorel.android.presentation.fragment;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bazaarvoice.bvandroidsdk.Review;

import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.model.product.bazaar.BazaarItem;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CustomRatingBar;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * AndroidAnnotations inflates single_review_fragment and binds fields marked ViewById before the
 * AfterViews method runs.
 */
@EFragment(R.layout.single_review_fragment)
public class SingleReviewFragment extends AbstractFragment implements View.OnClickListener {

    /**
     * Review to display. While it is null, init leaves every view empty and attaches no click
     * handlers.
     */
    private Review mReview;

    @ViewById(R.id.single_review_root_view)
    LinearLayout mRootView;

    /**
     * These child views are looked up by id in initView rather than bound by annotation, so they
     * stay null until init runs with a review set.
     */
    private CustomRatingBar mCustomRatingBar;
    private TextView mRatingTextView;
    private TextView mTitleTextView;
    private TextView mNickNamePrefixTextView;
    private TextView mNickNameTextView;
    private TextView mDatePrefixTextView;
    private TextView mDateTextView;
    private TextView mReviewCommentTextView;
    private ImageView mLikeImageView;
    private TextView mLikeCountTextView;
    private ImageView mDisLikeImageView;
    private TextView mDisLikeTextView;
    private Button mPreviousButton;
    private Button mNextButton;
    /**
     * Receives previous and next taps. onClick calls it without a null check, so it must be set
     * before the buttons can be tapped.
     */
    private OnStepChangeClickListener mListener;
    /**
     * Receives like and dislike taps, with the same requirement to be set before the icons can be
     * tapped.
     */
    private BazaarItem.OnBazaarItemClickListener mBazaarItemClickListener;

    /**
     * Runs after AndroidAnnotations' own injection and before the views exist.
     */
    @AfterInject void inject() {
        getFragmentComponent().inject(this);
    }

    @AfterViews
    void init() {
        // setReview must be called before the view is bound; nothing in this class draws a review
        // that is set afterwards.
        if (mReview != null) {
            initView();
            setData(mReview);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // Dispatches on view id. Only the four views registered in setData send clicks here.
        switch (v.getId()) {
            case R.id.single_review_item_like_image:
                // A like requires both the id and the nickname to be non-empty. A dislike requires
                // only the id and passes the nickname along even when it is empty.
                if (!TextUtils.isEmpty(mReview.getId()) && !TextUtils.isEmpty(mReview.getUserNickname())) {
                    mBazaarItemClickListener.onLikeClickListener(mReview.getId(), mReview.getUserNickname());
                }
                break;
            case R.id.single_review_item_dislike_image:
                if (!TextUtils.isEmpty(mReview.getId())) {
                    mBazaarItemClickListener.onDisLikeClickListener(mReview.getId(), mReview.getUserNickname());
                }
                break;
            case R.id.single_review_item_previous_button:
                // Navigation taps carry no data; the step listener decides what happens next.
                mListener.onPreviousStepClick();
                break;
            case R.id.single_review_item_next_button:
                mListener.onNextStepClick();
        }
    }

    /**
     * Set {@link Review} model to this Fragment
     *
     * @param review - {@link Review } model
     */
    public void setReview(@NonNull Review review) {
        // Only stores the reference, so call it before the fragment's views are created for init
        // to pick it up.
        this.mReview = review;
    }

    /**
     * Stored for onClick; replacing it later changes where navigation taps are sent.
     */
    public void setOnStepChangeClickListener(OnStepChangeClickListener listener){
        this.mListener = listener;
    }

    public void setOnBazaarItemClickListener(BazaarItem.OnBazaarItemClickListener bazaarItemClickListener){
        mBazaarItemClickListener = bazaarItemClickListener;
    }

    /**
     * Init every single view
     */
    private void initView() {
        // Every lookup depends on the root view. If the root is null, the fields stay null and
        // setData fails on the first of them.
        if (mRootView != null) {
            mCustomRatingBar = (CustomRatingBar) mRootView.findViewById(R.id.single_review_item_rating_bar);
            mRatingTextView = (TextView) mRootView.findViewById(R.id.single_review_item_rating_text);
            mTitleTextView = (TextView) mRootView.findViewById(R.id.single_review_item_title);
            mNickNamePrefixTextView = (TextView) mRootView.findViewById(R.id.single_review_item_nick_name_prefix);
            mNickNameTextView = (TextView) mRootView.findViewById(R.id.single_review_item_nick_name);
            mDatePrefixTextView = (TextView) mRootView.findViewById(R.id.single_review_item_date_prefix);
            mDateTextView = (TextView) mRootView.findViewById(R.id.single_review_item_date);
            mReviewCommentTextView = (TextView) mRootView.findViewById(R.id.single_review_item_text);
            mLikeImageView = (ImageView) mRootView.findViewById(R.id.single_review_item_like_image);
            mLikeCountTextView = (TextView) mRootView.findViewById(R.id.single_review_item_like_count);
            mDisLikeImageView = (ImageView) mRootView.findViewById(R.id.single_review_item_dislike_image);
            mDisLikeTextView = (TextView) mRootView.findViewById(R.id.single_review_item_dislike_count);
            mPreviousButton = (Button) mRootView.findViewById(R.id.single_review_item_previous_button);
            mNextButton = (Button) mRootView.findViewById(R.id.single_review_item_next_button);
        }
    }

    /**
     * Init all views with data
     *
     * @param review {@link Review } model
     */
    private void setData(@NonNull Review review) {
        // The rating drives both the bar and the text; for example, a rating of 4 sets progress 4
        // and the text StringUtils builds for 4.
        mCustomRatingBar.setProgress(review.getRating().intValue());
        mRatingTextView.setText(StringUtils.createRatingText(getContext(), review.getRating().intValue()));
        mTitleTextView.setText(review.getTitle());
        // An empty or null title hides the title view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(review.getTitle())) {
            ViewUtils.changeViewVisibilities(View.GONE, mTitleTextView);
        } else {
            mTitleTextView.setText(review.getTitle());
        }

        // Without a nickname, the prefix and the name are hidden together so that no prefix is
        // left on its own.
        if (TextUtils.isEmpty(review.getUserNickname())){
            ViewUtils.changeViewVisibilities(View.GONE, mNickNamePrefixTextView, mNickNameTextView);
        } else {
            mNickNamePrefixTextView.setText(ConradApplication.getAppContext().getString(R.string.single_review_item_user_name_prefix));
            mNickNameTextView.setText(review.getUserNickname());
        }
        // The date row is always shown, formatted by StringUtils.getFormatDate.
        mDatePrefixTextView.setText(getString(R.string.single_review_item_date_prefix));
        mDateTextView.setText(StringUtils.getFormatDate(review.getSubmissionDate()));

        // Check if review body was provided. If it was not, show placeholder text for empty body.
        if (TextUtils.isEmpty(review.getReviewText())) {
            // Italics set the placeholder apart from real review text.
            mReviewCommentTextView.setTypeface(null, Typeface.ITALIC);
            mReviewCommentTextView.setText(getString(R.string.preview_empty_review_body));
        } else {
            mReviewCommentTextView.setText(review.getReviewText());
        }

        // Counts are shown as plain decimal numbers; for example, 12 positive feedbacks display as
        // "12".
        mLikeCountTextView.setText(String.valueOf(review.getTotalPositiveFeedbackCount()));
        mDisLikeTextView.setText(String.valueOf(review.getTotalNegativeFeedbackCount()));

        // Click listeners are attached only here, after a review has been drawn, which keeps
        // mReview non-null whenever onClick runs.
        mLikeImageView.setOnClickListener(this);
        mDisLikeImageView.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        mPreviousButton.setOnClickListener(this);
    }

    /**
     * Create instance of SingleReviewFragment
     *
     * @return {@link SingleReviewFragment }
     */
    public static SingleReviewFragment create() {
        // Builds the fragment through the AndroidAnnotations builder with no arguments; the review
        // and listeners are supplied afterwards through the setters.
        return SingleReviewFragment_.builder().build();
    }

    /**
     * Implemented by the host to react when the previous or next button is tapped.
     */
    public interface OnStepChangeClickListener{
        void onNextStepClick();
        void onPreviousStepClick();
    }

}
