/*
 * Shows one review as a row of date, star rating and text inside a RelativeLayout. Every
 * constructor ends in init(), which inflates the row layout into this view and caches its three
 * child views. setReview then fills those cached views, so it relies on init having run first.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.product.Review;
import de.prinorel.android.presentation.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class ReviewSummaryView extends RelativeLayout {

	private RatingBar mRatingBar;
	private TextView mTextViewContent;
	private TextView mTextViewDate;

	public ReviewSummaryView(Context context) {
		this(context, null);
	}

	public ReviewSummaryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ReviewSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ReviewSummaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public void setReview(Review review) {

		// A review lacking a time or rating is ignored entirely, and the row keeps whatever it
		// showed before, which is empty right after construction. The explanation is only written
		// when both are present.
		if (review != null && review.getTime() != null && review.getRating() != null) {
			// Formats the date as a two-digit day, the full German month name and a four-digit
			// year, whatever the device locale is.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd. MMMM yyyy", Locale.GERMAN);
			String reviewDate = simpleDateFormat.format(review.getTime().getTime());
			mTextViewDate.setText(reviewDate);
			mRatingBar.setRating(review.getRating().floatValue());
			mRatingBar.setContentDescription("rate_" + review.getRating());
			mTextViewContent.setText(review.getExplanation());
		}
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this view is what lets the findViewById calls below reach the inflated
		// children directly.
		inflater.inflate(R.layout.view_review_summary, this, true);

		mTextViewDate = (TextView) findViewById(R.id.view_review_summary_textViewDate);
		mRatingBar = (RatingBar) findViewById(R.id.view_review_summary_ratingBar);
		mTextViewContent = (TextView) findViewById(R.id.view_review_summary_textViewContent);
	}

}
