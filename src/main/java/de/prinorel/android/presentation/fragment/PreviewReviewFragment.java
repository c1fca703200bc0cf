/*
 * Displays the review a customer has entered, read-only, and posts it to the review service on
 * submit. The caller first hands over the entered field values, rating values and recommendation
 * flag through initData; after the views are bound, initView looks them up and setData copies each
 * value into a TextView and into one shared ReviewData. Pressing submit passes that ReviewData to
 * ReviewService.postReview, and the outcome comes back as a BazaarPostReviewServiceEvent on the
 * Otto bus. The fragment only receives that event between onStart and onStop.
 */
package de.prinorel.android.presentation.fragment;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.BazaarPostReviewServiceEvent;
import de.prinorel.android.application.service.interfaces.ReviewService;
import de.prinorel.android.application.service.model.review.ReviewData;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.ReviewRatingView;
import de.prinorel.android.transport.ConradException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * FragmentComponent to preview all entered data by customer before sending it to the server
 */
@EFragment(R.layout.fragment_preview_review)
public class PreviewReviewFragment extends AbstractFragment implements View.OnClickListener {

    public static final String TAG = "PREVIEW_REVIEW_FRAGMENT";
    /**
     * Separator used when joining advantages or disadvantages into one line, with no space, e.g.
     * "light" and "cheap" give "light,cheap".
     */
    private static final char COMMA_CHARACTER = ',';
    @Inject
    ReviewService mReviewService;
    @Inject
    ErrorController mErrorController;
    @Inject
    Bus mBus;
    @ViewById(R.id.preview_review_root_view)
    NestedScrollView mRootView;
    @FragmentArg
    String mProductId;
    /**
     * Number of advantage slots; setData only reads keys "advantage0" up to "advantage" + (count -
     * 1), and other advantage keys are ignored.
     */
    @FragmentArg
    int mAdvantagesCount;
    private TextView mTitleTextView, mReviewCommentTextView, mNickNameTextView,
            mEmailTextView, mDateTextView, mAdvantagesTextView, mDisAdvantagesTextView,
            mAdvantagesTitleTextView, mDisAdvantagesTitleTextView;
    private Button mUpdateButton, mSubmitButton, mCancelButton;
    private ReviewRatingView mOverAllRatingView, mExpectationRatingView, mValueRatingView,
            mEaseRatingView, mDesignRatingView;
    /**
     * Same rule as mAdvantagesCount, for keys "disadvantage0" and upward.
     */
    @FragmentArg
    int mDisadvantagesCount;
    private boolean mIsRecommended;
    /**
     * Entered text keyed by field name, set by initData; setData reads it, so initData has to be
     * called before the views are bound.
     */
    private Map<String, String> mFieldValue;
    /**
     * Ratings keyed by the title text of a rating view, set by initData.
     */
    private Map<String, Integer> mReviewRatingValue;
    /**
     * Filled in by setData and sent as is when submit is pressed; the advantage lists below are
     * added to it only when they are not empty.
     */
    private final ReviewData mReviewData = new ReviewData();
    private final List<String> mAdvantages = new ArrayList<>();
    private final List<String> mDisAdvantages = new ArrayList<>();

    @AfterInject
    void inject() {
        getFragmentComponent().inject(this);
    }

    /**
     * initView has to run first, because setData writes into the views that initView looks up.
     */
    @AfterViews
    void init() {

        initView();
        setData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Update returns to the previous screen so the entries can be edited, while cancel
            // closes the whole activity.
            case R.id.preview_review_item_update_button:
                getActivity().onBackPressed();
                break;
            case R.id.preview_review_item_submit_button:
                // No result is returned here; success or failure arrives later in
                // onReceivePostReviewEvent.
                mReviewService.postReview(mReviewData);
                break;
            case R.id.preview_review_item_cancel_button:
                getActivity().finish();
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so a post result that arrives after onStop is not handled
        // by this fragment.
        mBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBus.unregister(this);
    }

    @Subscribe
    public void onReceivePostReviewEvent(final BazaarPostReviewServiceEvent event) {
        // Runs through the state handler rather than directly, since the handling touches the
        // activity and shows messages.
        getStateHandler().run(new Runnable() {
            @Override
            public void run() {
                showNotifications(event);
                // An error can come from the transport trace, from the response, or from both;
                // each source is reported separately below.
                if (event.hasTraceError() || (event.response.hasError())) {

                    ConradException exception = event.trace.getError();
                    if (exception != null) {

                        mErrorController.showError(PreviewReviewFragment.this, exception);

                    }
                    if (event.response.getErrorMessages() != null) {
                        // Each server error message gets its own short toast.
                        for (String error : event.response.getErrorMessages()) {
                            mErrorController.showError(PreviewReviewFragment.this, error, Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    getActivity().finish();
                    // The application context is used because the activity has just been told to
                    // finish.
                    mErrorController.showError(ConradApplication.getAppContext(), getString(R.string.preview_fragment_success_posting_review_message), Toast.LENGTH_LONG);

                }
            }
        });
    }

    /**
     * Stores references to the given maps without copying them, so later changes by the caller are
     * seen when setData reads them.
     */
    public void initData(boolean isRecommended, @NonNull Map<String, String> fieldsValue, @NonNull Map<String, Integer> reviewRatingValue) {
        mIsRecommended = isRecommended;
        mFieldValue = fieldsValue;
        mReviewRatingValue = reviewRatingValue;
    }

    /**
     * Initializing all view with data by user
     */

    private void setData() {
        mReviewData.setProductId(mProductId);
        mReviewData.setRecommended(mIsRecommended);
        // A user id is produced here for each preview rather than taken from the entered fields.
        mReviewData.setUserId(StringUtils.generateUserId());
        mDateTextView.setText(StringUtils.retrieveCurrentDateForReview());
        StringBuilder advantageBuilder = new StringBuilder();
        StringBuilder disAdvantageBuilder = new StringBuilder();
        // The entries are walked in key order, so advantages come out as advantage0, advantage1
        // and so on.
        Map<String, String> sortedMap = sortMapByKey();
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            String value = entry.getValue();
            String key = entry.getKey();
            // An empty title leaves the title view at its layout visibility, and no title is set
            // on the review data.
            if (key.equals("title_review")) {
                if (!TextUtils.isEmpty(value)) {
                    ViewUtils.changeViewVisibilities(View.VISIBLE, mTitleTextView);
                    mTitleTextView.setText(value);
                    mReviewData.setTitle(value);
                }
            }
            if (key.equals("body_review")) {
                // An empty body shows an italic placeholder on screen, but leaves the review text
                // of the data unset.
                if (TextUtils.isEmpty(value)) {
                    mReviewCommentTextView.setTypeface(null, Typeface.ITALIC);
                    mReviewCommentTextView.setText(getString(R.string.preview_empty_review_body));
                } else {
                    mReviewCommentTextView.setText(value);
                    mReviewData.setReviewText(value);
                }
            }
            if (key.equals("user_email")) {
                if (!TextUtils.isEmpty(value)) {
                    ViewUtils.changeViewVisibilities(View.VISIBLE, mEmailTextView);
                    mEmailTextView.setText(getString(R.string.preview_review_email_text, value));
                    mReviewData.setEmail(value);
                }
            }
            if (key.equals("user_nick_name")) {
                if (!TextUtils.isEmpty(value)) {
                    mNickNameTextView.setText(value);
                    mReviewData.setNickName(value);
                }
            }
            // Checks the key against every advantage slot; e.g. with a count of 3, the key
            // "advantage1" matches at i = 1 and a nonempty value is added to both the list and the
            // joined text.
            for (int i = 0; i < mAdvantagesCount; i++) {
                if (key.equals("advantage" + i)) {
                    if (!TextUtils.isEmpty(value)) {
                        mAdvantages.add(value);
                        // The first value is added without a separator, so the joined text never
                        // begins with a comma.
                        if (advantageBuilder.length() == 0) {
                            advantageBuilder.append(value);
                        } else {
                            advantageBuilder.append(COMMA_CHARACTER).append(value);
                        }
                    }
                }
            }
            for (int i = 0; i < mDisadvantagesCount; i++) {
                if (key.equals("disadvantage" + i)) {
                    if (!TextUtils.isEmpty(value)) {
                        mDisAdvantages.add(value);
                        if (disAdvantageBuilder.length() == 0) {
                            disAdvantageBuilder.append(value);
                        } else {
                            disAdvantageBuilder.append(COMMA_CHARACTER).append(value);
                        }
                    }
                }
            }
        }
        // The advantage title and list stay hidden, and no advantages are set on the review data,
        // when every advantage value was empty.
        if (advantageBuilder.length() > 0) {
            ViewUtils.changeViewVisibilities(View.VISIBLE, mAdvantagesTitleTextView, mAdvantagesTextView);
            mReviewData.setAdvantages(mAdvantages);
            mAdvantagesTextView.setText(advantageBuilder.toString());
        }
        if (disAdvantageBuilder.length() > 0) {
            ViewUtils.changeViewVisibilities(View.VISIBLE, mDisAdvantagesTitleTextView, mDisAdvantagesTextView);
            mReviewData.setDisAdvantages(mDisAdvantages);
            mDisAdvantagesTextView.setText(disAdvantageBuilder.toString());
        }
        // Only the entry whose key equals the overall rating view's title text is applied to the
        // view, the data and the rating text.
        for (Map.Entry<String, Integer> entry : mReviewRatingValue.entrySet()) {
            Integer value = entry.getValue();
            String key = entry.getKey();
            if (key.equals(mOverAllRatingView.getTitleTextView().getText().toString())) {
                mOverAllRatingView.getRatingBar().setRating(value);
                mReviewData.setOverAllRating(value);
                ((TextView) mRootView.findViewById(R.id.preview_review_item_rating_overall_text)).setText(StringUtils.createRatingText(getContext(), value));

            }
        }

    }

    /**
     * Initialising all the views for the fragment fragment_preview_review
     */
    private void initView() {

        // The views are looked up only when the root view was bound; otherwise every view field
        // stays null.
        if (mRootView != null) {

            mOverAllRatingView = (ReviewRatingView) mRootView.findViewById(R.id.preview_review_overall_rating);
            mExpectationRatingView = (ReviewRatingView) mRootView.findViewById(R.id.preview_review_expectation_rating);
            mValueRatingView = (ReviewRatingView) mRootView.findViewById(R.id.preview_review_value_rating);
            mEaseRatingView = (ReviewRatingView) mRootView.findViewById(R.id.preview_review_ease_rating);
            mDesignRatingView = (ReviewRatingView) mRootView.findViewById(R.id.preview_review_design_rating);

            mTitleTextView = (TextView) mRootView.findViewById(R.id.preview_review_item_title);
            mNickNameTextView = (TextView) mRootView.findViewById(R.id.preview_review_item_nick_name);
            mDateTextView = (TextView) mRootView.findViewById(R.id.preview_review_item_date);
            mReviewCommentTextView = (TextView) mRootView.findViewById(R.id.preview_review_item_text);
            mEmailTextView = (TextView) mRootView.findViewById(R.id.preview_review_item_email);

            mUpdateButton = (Button) mRootView.findViewById(R.id.preview_review_item_update_button);
            mSubmitButton = (Button) mRootView.findViewById(R.id.preview_review_item_submit_button);
            mCancelButton = (Button) mRootView.findViewById(R.id.preview_review_item_cancel_button);


            mAdvantagesTextView = (TextView) mRootView.findViewById(R.id.preview_review_item_advantages);
            mDisAdvantagesTextView = (TextView) mRootView.findViewById(R.id.preview_review_item_disadvantages);
            mAdvantagesTitleTextView = (TextView) mRootView.findViewById(R.id.preview_review_item_advantage_title);
            mDisAdvantagesTitleTextView = (TextView) mRootView.findViewById(R.id.preview_review_item_disadvantage_title);

//        initialising click listeners for the buttons
            mUpdateButton.setOnClickListener(this);
            mSubmitButton.setOnClickListener(this);
            mCancelButton.setOnClickListener(this);
        }
    }

    /**
     * Creates a new instance of the preview fragment by passing productId and count for advantages and disadvantages
     */
    public static PreviewReviewFragment create(String productId, int advantagesCount, int disAdvantagesCount) {
        // Builds the fragment with its arguments set; initData still has to be called on the
        // result before its views are created.
        return PreviewReviewFragment_.builder().mProductId(productId).mAdvantagesCount(advantagesCount)
                .mDisadvantagesCount(disAdvantagesCount).build();
    }

    /**
     * For sorting map with keys which will help in displaying advantages in correct order
     */
    private Map<String, String> sortMapByKey() {
        // Copies the entries into a list because a map cannot be sorted in place.
        List<Map.Entry<String, String>> list =
                new LinkedList<>(mFieldValue.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> object1,
                               Map.Entry<String, String> object2) {
                // Plain String comparison of keys, e.g. "advantage0" before "advantage1" before
                // "body_review".
                return (object1.getKey()).compareTo(object2.getKey());
            }
        });

        // A LinkedHashMap keeps the sorted insertion order when it is iterated later.
        Map<String, String> sortMap = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : list) {
            sortMap.put(entry.getKey(), entry.getValue());
        }
        return sortMap;
    }
}
