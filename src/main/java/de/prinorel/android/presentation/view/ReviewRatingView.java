/*
 * A review rating input built entirely in code, with no layout file. It has a title on top and,
 * below it, one horizontal row holding a whole-star rating bar, a text describing the chosen
 * rating, and an error text. The title and error strings come from the ReviewRatingView styleable
 * attributes. A user's change to the rating hides the error and updates the description. Callers
 * reach each child through the getters, for example to show the error or read the rating.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;

/**
 * Allows the user to give a review rating and shows a description of the chosen rating.
 */
public class ReviewRatingView extends LinearLayout {

    private TextView mErrorRatingBarTextView;
    private RatingBar mRatingBar;
    private TextView mRatingBarTextView;
    private TextView mTitleTextView;

    public ReviewRatingView(final Context context) {
        super(context);
    }

    /**
     * Inflating from XML uses this (Context, AttributeSet) constructor, and it is the only one
     * that calls init to read attributes and build the children.
     */
    public ReviewRatingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ReviewRatingView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ReviewRatingView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TextView getErrorRatingBarTextView() {
        return mErrorRatingBarTextView;
    }

    public RatingBar getRatingBar() {
        return mRatingBar;
    }

    public TextView getRatingBarTextView() {
        return mRatingBarTextView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /**
     * Children are added in order: the title first, then the row. A new LinearLayout defaults to
     * horizontal, so the rating bar, description and error sit side by side.
     */
    private void init(final Context context, final AttributeSet attributeSet) {
        setOrientation(VERTICAL);

        // Indices 0 and 1 below are positions in the ReviewRatingView styleable array; getString
        // returns null for an attribute that is not set.
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ReviewRatingView, 0, 0);
        final String titleString;
        final String errorString;
        try {
            titleString = typedArray.getString(0);
            errorString = typedArray.getString(1);
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading fails; the
            // strings were already copied out.
            typedArray.recycle();
        }

        // Title -----------------------------------------------------------------------------------
        final LinearLayout.LayoutParams titleLayoutParameters = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // The top margin and the text size on the next lines both use indent_m. getDimension
        // returns pixels, which is why the size is set with COMPLEX_UNIT_PX.
        titleLayoutParameters.setMargins(0, (int) context.getResources().getDimension(R.dimen.indent_m), 0, 0);
        mTitleTextView = new TextView(context);
        mTitleTextView.setLayoutParams(titleLayoutParameters);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.indent_m));
        mTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.conrad_black));
        mTitleTextView.setText(titleString);
        addView(mTitleTextView);

        // RatingBar -------------------------------------------------------------------------------
        final LinearLayout ratingBarLayout = new LinearLayout(context);
        final LinearLayout.LayoutParams ratingBarLayoutParameters = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        ratingBarLayout.setLayoutParams(ratingBarLayoutParameters);
        mRatingBar = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
        final LinearLayout.LayoutParams ratingBarLayoutParameters2 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        ratingBarLayoutParameters2.gravity = Gravity.CENTER_VERTICAL;
        mRatingBar.setLayoutParams(ratingBarLayoutParameters2);
        // Not an indicator, so the user can change the rating; step size 1 snaps it to whole
        // stars.
        mRatingBar.setIsIndicator(false);
        mRatingBar.setStepSize(1);
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
                // Only user changes update the UI, so setting a rating from code leaves the error
                // and the description untouched.
                if (fromUser) {
                    ViewUtils.changeViewVisibilities(View.GONE, mErrorRatingBarTextView);
                    mRatingBar.setRating(rating);
                    // The float rating is cast to int for the description lookup; with step size
                    // 1, a rating of 3.0 becomes 3.
                    mRatingBarTextView.setText(StringUtils.obtainRatingDescription(getContext(), (int) rating));
                }
            }
        });
        ratingBarLayout.addView(mRatingBar);

        // RatingBar TextView
        mRatingBarTextView = new TextView(context);
        final LinearLayout.LayoutParams textViewLayoutParameters = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // A start margin of indent_s separates the description from the stars.
        textViewLayoutParameters.setMargins((int) context.getResources().getDimension(R.dimen.indent_s), 0, 0, 0);
        mRatingBarTextView.setLayoutParams(textViewLayoutParameters);
        mRatingBarTextView.setTextColor(ContextCompat.getColor(context, R.color.conrad_grey_dark));
        mRatingBarTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_caption));
        ratingBarLayout.addView(mRatingBarTextView);

        // Error TextView
        mErrorRatingBarTextView = new TextView(context);
        // The error text starts hidden; the rating listener hides it again after a user change.
        mErrorRatingBarTextView.setVisibility(View.GONE);
        final LinearLayout.LayoutParams defaultLayoutParameters = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        mErrorRatingBarTextView.setLayoutParams(defaultLayoutParameters);
        mErrorRatingBarTextView.setTextColor(ContextCompat.getColor(context, R.color.conrad_red));
        mErrorRatingBarTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_caption));
        // A null error attribute leaves this text empty.
        mErrorRatingBarTextView.setText(errorString);
        ratingBarLayout.addView(mErrorRatingBarTextView);

        addView(ratingBarLayout);
    }
}
