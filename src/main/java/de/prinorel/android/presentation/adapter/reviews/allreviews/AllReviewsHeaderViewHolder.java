/*
 * Shows the head of the all-reviews list for one product: image, name and, when review statistics
 * exist, the recommendation summary, the average rating bar and the rating label. It also offers a
 * create-review button and a sort spinner, and both forward user actions to the click listener
 * that the adapter sets on the base class. Spinner and button are wired once in the constructor,
 * and bind only refreshes the product data.
 */
package de.prinorel.android.presentation.adapter.reviews.allreviews;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.bazaarvoice.bvandroidsdk.Product;
import com.bazaarvoice.bvandroidsdk.ReviewStatistics;

import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CustomRatingBar;

class AllReviewsHeaderViewHolder extends AbstractAllReviewsViewHolder implements View.OnClickListener {

    private final NetworkImageView mProductImageView;
    private final TextView mProductNameTextView;
    private final TextView mAveragePointTitleTextView;
    private final TextView mAveragePointTextView;
    private final TextView mOverAllPointTextView;
    private final CustomRatingBar mCustomRatingBar;
    private final TextView mRatingTitleTextView;
    private final Button mCreateReviewButton;
    private final AppCompatSpinner mSortSpinner;

    AllReviewsHeaderViewHolder(View headerView) {
        super(headerView);
        mProductImageView = (NetworkImageView) headerView.findViewById(R.id.all_review_header_product_image);
        mProductNameTextView = (TextView) headerView.findViewById(R.id.all_review_header_product_name);
        mAveragePointTitleTextView = (TextView) headerView.findViewById(R.id.all_review_header_average_point_title);
        mAveragePointTextView = (TextView) headerView.findViewById(R.id.all_review_header_average_point_text);
        mOverAllPointTextView = (TextView) headerView.findViewById(R.id.all_review_header_overall_point_title);
        mCustomRatingBar = (CustomRatingBar) headerView.findViewById(R.id.all_review_header_rating);
        mRatingTitleTextView = (TextView) headerView.findViewById(R.id.all_review_header_rating_text);
        mCreateReviewButton = (Button) headerView.findViewById(R.id.all_review_header_create_review_button);
        mSortSpinner = (AppCompatSpinner) headerView.findViewById(R.id.all_review_header_spinner);
        // Listeners are attached here once rather than in bind, so they stay in place across
        // rebinding.
        initSpinner(headerView);
        mCreateReviewButton.setOnClickListener(this);
    }

    @Override
    public void bind(Object object) {
        // The adapter gives this holder only Product objects, through the HEADER view type, so the
        // cast holds for its rows.
        Product reviewProduct = (Product) object;
        mProductImageView.setImageUrl(reviewProduct.getDisplayImageUrl(),
                ConradApplication.getApplication().getComponent().getImageLoader());

        mProductNameTextView.setText(reviewProduct.getDisplayName());

        final ReviewStatistics reviewStatistics = reviewProduct.getReviewStatistics();
        // Without statistics all five rating views are removed; the else branch shows them again
        // for a recycled header.
        if (reviewStatistics == null) {
            ViewUtils.changeViewVisibilities(View.GONE, mAveragePointTitleTextView, mAveragePointTextView, mOverAllPointTextView,
                    mCustomRatingBar, mRatingTitleTextView);

        } else {
            ViewUtils.changeViewVisibilities(View.VISIBLE, mAveragePointTitleTextView, mAveragePointTextView, mOverAllPointTextView,
                    mCustomRatingBar, mRatingTitleTextView);
            Integer recommendedReviewCount = reviewStatistics.getRecommendedCount();
            Integer totalReviewCount = reviewStatistics.getTotalReviewCount();
            // Fills the string resource with the recommended count, the total count and
            // StringUtils.intToPercent of the two; for example, counts 8 and 10 are passed along
            // with intToPercent(8, 10).
            mAveragePointTextView.setText(ConradApplication.getAppContext().getString(R.string.all_review_header_review_stat,
                    recommendedReviewCount, totalReviewCount,
                    StringUtils.intToPercent(recommendedReviewCount, totalReviewCount)));
            mCustomRatingBar.setRating(reviewStatistics.getAverageOverallRating());
            // The label uses the average rounded to the nearest whole number: 4.4 gives 4 and 4.5
            // gives 5.
            mRatingTitleTextView.setText(StringUtils.createRatingText(ConradApplication.getAppContext(), Math.round(reviewStatistics.getAverageOverallRating())));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the create-review button uses this holder as its click listener, and the id check
        // confirms it.
        if (view.getId() == R.id.all_review_header_create_review_button) {
            mBazaarItemClickListener.onCreateReviewClickListener();
        }
    }

    private void initSpinner(View headerView) {
        // Sort options come from the review_sort_option array and use the platform's stock spinner
        // layouts.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(headerView.getContext(), R.array.review_sort_option,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSortSpinner.setAdapter(adapter);
        // Starts on the first option; false skips the selection animation.
        mSortSpinner.setSelection(0, false);
        mSortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Passes the index of the chosen option in review_sort_option, so 0 is the first
                // entry; the adapter must have set the listener field before a selection arrives.
                mBazaarItemClickListener.onSortItemClickListener(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

}
