/*
 * Lists up to a configurable number of reviews by appending one ReviewSummaryView per review to an
 * inner container. init reads the limit from the layout attributes and locates the container, and
 * setReviews uses both.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.prinorel.android.application.businessobject.interfaces.product.Review;
import de.prinorel.android.presentation.R;

import java.util.List;

public class ReviewsView extends LinearLayout {

	private int mReviewCount;

	private LinearLayout mLinearLayoutContainer;

	public ReviewsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ReviewsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ReviewsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	public void setReviews(List<Review> reviews) {
		int size;
		// Takes the smaller of the limit and the list size: with a limit of 3, five reviews give
		// three rows and two reviews give two. The list must not be null.
		if (mReviewCount < reviews.size()) {
			size = mReviewCount;
		} else {
			size = reviews.size();
		}
		for (int i = 0; i < size; i++) {
			ReviewSummaryView reviewSummaryView = new ReviewSummaryView(getContext());
			reviewSummaryView.setReview(reviews.get(i));
			// Rows are appended after any already present and nothing here removes earlier rows,
			// so a second call adds to the first.
			mLinearLayoutContainer.addView(reviewSummaryView);
		}
	}

	private void init(AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_reviews, this);

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ReviewsView, 0, 0);
		// Reads index 0 of the ReviewsView styleable, falling back to the integer resource when
		// the attribute is absent.
		mReviewCount = typedArray.getInt(0, getResources().getInteger(R.integer.review_summary_count));
		typedArray.recycle();

		mLinearLayoutContainer = (LinearLayout) findViewById(R.id.view_reviews_linearLayoutReviewSummaryContainer);

	}
}
