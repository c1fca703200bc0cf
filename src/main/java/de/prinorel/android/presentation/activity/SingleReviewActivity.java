/*
 * Shows one review at a time from a product's review list and lets the user step through the list
 * and vote on a review. After the views are ready, init builds one reusable confirmation dialog
 * and requests the reviews. The reviews come back on the event bus, which is registered only
 * between onStart and onStop. onReviewServiceEvent stores them in mReviews and shows the review at
 * mCurrentPosition. Next and previous clicks move that index with wrap-around and put in a fresh
 * SingleReviewFragment. A like or dislike stores its target in fields and shows the dialog,
 * onDialogButtonClick sends the vote from those fields, and a successful vote reloads the list.
 */
package de.prinorel.android.presentation.activity;

import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.Menu;

import com.bazaarvoice.bvandroidsdk.Review;
import com.bazaarvoice.bvandroidsdk.ReviewOptions;
import com.bazaarvoice.bvandroidsdk.SortOrder;
import com.bazaarvoice.bvandroidsdk.types.FeedbackVoteType;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.BazaarReviewServiceEvent;
import de.prinorel.android.application.event.BazaarVoteReviewServiceEvent;
import de.prinorel.android.application.service.interfaces.ReviewService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.SingleReviewFragment;
import de.prinorel.android.presentation.fragment.dialog.ButtonsDialogFragment;
import de.prinorel.android.presentation.model.product.bazaar.BazaarItem;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.transport.ConradException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;

/**
 * A single review fragment holder activity for {@link SingleReviewFragment}.
 */
@EActivity(R.layout.activity_single_review)
public class SingleReviewActivity extends AbstractFragmentActivityWithToolbar implements
        SingleReviewFragment.OnStepChangeClickListener, BazaarItem.OnBazaarItemClickListener, ButtonsDialogFragment.Callback {

    /**
     * Fragment tag for the vote confirmation dialog; the like and dislike handlers both show the
     * same dialog under this tag.
     */
    private static final String TAG = SingleReviewActivity.class.getSimpleName() + "_dialog_like";

    //==================================================================================================================
    // Extra parameters (transferred to activity via intent)
    //==================================================================================================================
    @Extra
    String mProductId;

    /**
     * Passed to the review service as the count argument of requestReviews, together with a fixed
     * 0.
     */
    @Extra
    int mTotalCount;

    /**
     * Index in mReviews of the review on screen. It starts at the caller's value and is clamped to
     * the last index once reviews arrive.
     */
    @Extra
    int mCurrentPosition;

    //==================================================================================================================
    // Loaded reviews
    //==================================================================================================================

    private final List<Review> mReviews = new ArrayList<>();

    //==================================================================================================================
    // Injections
    //==================================================================================================================

    @Inject
    ProgressController mProgressController;
    @Inject
    ErrorController mErrorController;

    @Inject
    Bus mBus;

    @Inject
    ReviewService mReviewService;

    //==================================================================================================================
    // Progress , errors controller, bus and external service injection
    //==================================================================================================================

    /**
     * Injects the activity.
     */
    @AfterInject
    public void inject() {
        // Fills the @Inject fields. This runs before init, which already uses mProgressController
        // and mReviewService through requestReviews.
        getActivityComponent().inject(this);
    }

    //==================================================================================================================
    // Initialization
    //==================================================================================================================

    private String mContentId;
    /**
     * Review id, nickname and vote type of the pending vote. The like and dislike handlers set
     * them, and onDialogButtonClick reads them.
     */
    private String mUserNickName;
    private FeedbackVoteType mVoteType;
    /**
     * Created once in init and shown again for every vote.
     */
    private ButtonsDialogFragment mDialog;

    /**
     * Initializes the view variables.
     */
    @AfterViews
    @SuppressWarnings("UnusedDeclaration")
    public void init() {
        // Dialog with an empty title, the feedback message and a button label, both texts taken
        // from resources.
        mDialog = ButtonsDialogFragment
                .newInstance("", getString(R.string.review_dialog_feedback_message),
                        getString(R.string.single_review_item_back_button_text));
        // The activity receives the button result through onDialogButtonClick.
        mDialog.setCallback(this);

        // First load; its result is shown by onReviewServiceEvent.
        requestReviews();
    }

    //==================================================================================================================
    // onStart // onStop
    //==================================================================================================================

    /**
     * Registers the outside event bus.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Because the activity is registered only while started, events posted while it is stopped
        // do not reach its handlers.
        mBus.register(this);
    }

    /**
     * Unregisters the outside event bus.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mBus.unregister(this);
    }

    //==================================================================================================================
    // Toolbar
    //==================================================================================================================

    /**
     * Inflates the options menu.
     *
     * @param menu the menu to display.
     * @return {@code true} if {@code menu} was filled, otherwise {@code false}.
     */
    @SuppressWarnings("UnusedDeclaration")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setLogo(R.drawable.logo);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    //==================================================================================================================
    // steps click listeners
    //==================================================================================================================

    /**
     * Callback listener received from {@link SingleReviewFragment} when next button clicked.
     */
    @Override
    public void onNextStepClick() {

        // Does nothing while no reviews are loaded, for example before the first load finishes.
        if (!mReviews.isEmpty() && mReviews.size() > 0) {
            mCurrentPosition++;

            Review review;

            // Advances to the next review and wraps to index 0 after the last one or on reaching
            // 100. Example: with 5 reviews at position 4, the increment gives 5, which fails the
            // size check, so index 0 is shown. With 150 reviews, position 99 becomes 100 and also
            // wraps to 0.
            if (mCurrentPosition < mReviews.size() && mCurrentPosition < 100) {
                review = mReviews.get(mCurrentPosition);
            } else {
                mCurrentPosition = 0;
                review = mReviews.get(mCurrentPosition);
            }


            // A new fragment is built for every step; the current fragment is not updated in
            // place.
            replaceFragment(review);
        }
    }

    /**
     * Callback listener received from {@link SingleReviewFragment}  when previous button clicked.
     */
    @Override
    public void onPreviousStepClick() {

        if (!mReviews.isEmpty() && mReviews.size() > 0) {
            mCurrentPosition--;

            Review review;

            // Stepping back from index 0 gives -1, which wraps to the last review; with 5 reviews
            // that is index 4.
            if (mCurrentPosition >= 0) {
                review = mReviews.get(mCurrentPosition);
            } else {
                mCurrentPosition = mReviews.size() - 1;
                review = mReviews.get(mCurrentPosition);
            }


            replaceFragment(review);
        }
    }

    //==================================================================================================================
    // bazaar implemented functions
    //==================================================================================================================

    /**
     * Callback listener received from {@link BazaarItem} when review sorted is clicked.
     *
     * @param position the index of the sorted item in the items list.
     */
    @Override
    public void onSortItemClickListener(int position) {
        //not required in the single review activity
    }

    /**
     * Callback listener received from {@link BazaarItem} when the create review is clicked.
     */
    @Override
    public void onCreateReviewClickListener() {
        //not required in the single review activity
    }

    /**
     * Callback received from Bazaar. Means that user dislikes the review.
     *
     * @param contentId the id of review.
     */
    @Override
    public void onDisLikeClickListener(@NonNull String contentId,
            @NonNull String userNickName) {

        // Stores the vote target so that onDialogButtonClick can send it once the user answers the
        // dialog.
        mContentId = contentId;
        mUserNickName = userNickName;
        mVoteType = FeedbackVoteType.NEGATIVE;
        mDialog.show(getSupportFragmentManager(), TAG);
    }
    


    /**
     * Callback received from Bazaar. Means that user liked the review.
     *
     * @param contentId the id of review.
     */
    @Override
    public void onLikeClickListener(@NonNull String contentId,
            @NonNull String userNickName) {

        mContentId = contentId;
        mUserNickName = userNickName;
        mVoteType = FeedbackVoteType.POSITIVE;
        mDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Sends the stored vote only for button value 0; any other value sends nothing. It relies on a
     * like or dislike handler having set the three fields first, and it passes a user id generated
     * by StringUtils on every call.
     */
    @Override
    public void onDialogButtonClick(@NonNull final ButtonsDialogFragment dialogFragment,
            int buttonValue) {
        if (buttonValue == 0) {
            mReviewService.voteReview(mContentId, mUserNickName, StringUtils.generateUserId(), mVoteType);
        }
    }
    


    //==================================================================================================================
    // Android events
    //==================================================================================================================

    /**
     * Called when up button pressed.
     */
    @OptionsItem(android.R.id.home)
    void homeSelected() {
        // The up arrow behaves the same as the back key.
        onBackPressed();
    }


    /**
     * Handles the result of requestReviews. It runs only while the activity is registered on the
     * bus, and its work goes through the base class's state handler.
     */
    @Subscribe
    public void onReviewServiceEvent(final BazaarReviewServiceEvent updateEvent) {
        getStateHandler().run(new Runnable() {
            @Override
            public void run() {
                showNotifications(updateEvent);

                // The spinner shown by requestReviews is hidden on success and on failure alike.
                mProgressController.hideProgress();

                // A trace error or a null list ends here without touching mReviews, so the earlier
                // reviews stay. An error is shown only if the trace holds an exception.
                if (updateEvent.hasTraceError() || updateEvent.reviews == null) {
                    final ConradException error = updateEvent.trace.getError();
                    if (error != null) {
                        mErrorController.showError(SingleReviewActivity.this, error);
                    }
                    return;
                }

                // Replaces the list instead of appending to it, so a reload after a vote does not
                // duplicate reviews.
                mReviews.clear();
                mReviews.addAll(updateEvent.reviews);
                // An empty result shows no new review.
                if (mReviews.isEmpty()) {
                    return;
                }
                // Clamps the start index. Example: with mCurrentPosition 7 and 3 reviews loaded,
                // index 2 is shown.
                if (mCurrentPosition >= mReviews.size()) {
                    mCurrentPosition = mReviews.size() - 1;
                }
                replaceFragment(mReviews.get(mCurrentPosition));
            }
        });
    }

    /**
     * Processes the review vote request service event.
     * On success the review list is updated.
     * On error the user is notified by a suitable to the event notification.
     *
     * @param reviewVoteServiceEvent the service event.
     */
    @Subscribe
    public void onReviewVoteServiceEvent(final BazaarVoteReviewServiceEvent reviewVoteServiceEvent) {
        getStateHandler().run(new Runnable() {
            @Override
            public void run() {
                showNotifications(reviewVoteServiceEvent);

                mProgressController.hideProgress();

                // Either a trace error or the event's hasError flag stops the reload; only an
                // exception from the trace is shown to the user.
                if (reviewVoteServiceEvent.hasTraceError() || reviewVoteServiceEvent.hasError) {
                    final ConradException error = reviewVoteServiceEvent.trace.getError();
                    
                    if (error != null) {
                        mErrorController.showError(SingleReviewActivity.this, error);
                    }
                    return;
                }

                // Reloads the list after a successful vote; onReviewServiceEvent then shows the
                // review at the current index again.
                requestReviews();
            }
        });
    }

    /**
     * Shows progress, then asks for the product's reviews sorted by submission time, newest first.
     * The product id is first trimmed by StringUtils.cutOffProductNumber, and mTotalCount and 0
     * are passed along. The answer arrives later as a BazaarReviewServiceEvent.
     */
    private void requestReviews() {
        //showing loading dialog
        mProgressController.showProgress();
        this.mReviewService.requestReviews(StringUtils.cutOffProductNumber(mProductId), mTotalCount,
                0, ReviewOptions.Sort.SubmissionTime, SortOrder.DESC);
    }

    private void replaceFragment(Review review) {

        // Each fragment gets this activity as its step listener and its Bazaar item listener, so
        // its buttons call back into the methods above.
        SingleReviewFragment singleReviewFragment = SingleReviewFragment.create();
        singleReviewFragment.setReview(review);
        singleReviewFragment.setOnStepChangeClickListener(this);
        singleReviewFragment.setOnBazaarItemClickListener(this);

        // Replaces whatever fragment is in the scroll view container.
        FragmentHelper.replaceFragment(getSupportFragmentManager(), singleReviewFragment,
                R.id.activity_single_review_scrollView, false);
    }
}
