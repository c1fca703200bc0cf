/*
 * Shows all reviews of one product in a paged list, with sorting and like/dislike votes. Startup
 * first requests product info. When the product event succeeds, the product is stored on a shared
 * BazaarItem and the first page of reviews is requested. Each review event then puts its reviews
 * on that item and adds it to the adapter. Scrolling requests more pages with the current sort,
 * while a new sort choice or a successful vote clears the adapter and starts the same chain again
 * from the product request. Bus events reach the subscribe methods only between onStart and
 * onStop.
 */
package de.prinorel.android.presentation.activity;

import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.bazaarvoice.bvandroidsdk.Review;
import com.bazaarvoice.bvandroidsdk.ReviewOptions;
import com.bazaarvoice.bvandroidsdk.SortOrder;
import com.bazaarvoice.bvandroidsdk.types.FeedbackVoteType;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.BazaarProductServiceEvent;
import de.prinorel.android.application.event.BazaarReviewServiceEvent;
import de.prinorel.android.application.event.BazaarVoteReviewServiceEvent;
import de.prinorel.android.application.service.interfaces.ReviewService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.reviews.allreviews.AllReviewsAdapter;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.dialog.ButtonsDialogFragment;
import de.prinorel.android.presentation.listener.AbstractPagingListener;
import de.prinorel.android.presentation.listener.PagingRecyclerViewListener;
import de.prinorel.android.presentation.model.product.bazaar.BazaarItem;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.transport.ConradException;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_all_reviews)
public class AllReviewsActivity extends AbstractFragmentActivityWithToolbar implements
        BazaarItem.OnBazaarItemClickListener, ButtonsDialogFragment.Callback {

    /**
     * Fragment tag for the vote confirmation dialog; the like and dislike paths both show the
     * dialog under this tag.
     */
    private static final String TAG = AllReviewsActivity.class.getSimpleName() + "_dialog_like";
    /**
     * List positions of the sort menu, turned into a sort field and order by selectSortType;
     * positions 0 through 6 are handled there.
     */
    private static final int SORT_ITEM_NUMBER_ONE = 1;
    private static final int SORT_ITEM_NUMBER_TWO = 2;
    private static final int SORT_ITEM_NUMBER_THREE = 3;
    private static final int SORT_ITEM_NUMBER_FOUR = 4;
    private static final int SORT_ITEM_NUMBER_FIVE = 5;
    private static final int SORT_ITEM_NUMBER_SIX = 6;
    private static final int SORT_ITEM_NUMBER_ZERO = 0;
    /**
     * Page size sent with every review request, for the first page and for each later scroll page.
     */
    private static final int REQUEST_COUNT = 10;

    private AllReviewsAdapter mAllReviewsAdapter;
    /**
     * Current sort field, paired with mSortOrder. Both start as submission time descending in
     * init, change only in selectSortType, and go with every page request so later pages keep the
     * order of the first.
     */
    private ReviewOptions.Sort mSortOption;
    /**
     * Vote kind from the last like or dislike click. It is held together with mContentId and
     * mUserNickName until the dialog's first button sends the vote.
     */
    private FeedbackVoteType mVoteType;
    private SortOrder mSortOrder;
    /**
     * One confirmation dialog built in init and shown again for each like or dislike click.
     */
    private ButtonsDialogFragment mDialog;
    /**
     * Holds the product and the latest page of reviews. Its listener, this activity, receives the
     * like, dislike, create review and sort clicks.
     */
    private BazaarItem mBazaarItem;
    private String mContentId;
    private String mUserNickName;

    /**
     * Product id as passed in. Requests send it through StringUtils.cutOffProductNumber, while the
     * create review screen gets it unchanged.
     */
    @Extra
    String mProductId;
    /**
     * Expected number of reviews. It is sent with the product request, and the scroll listener
     * stops paging once the list holds this many reviews.
     */
    @Extra
    int mTotalCount;
    @ViewById(R.id.activity_all_reviews_recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    Bus mBus;
    @Inject
    ErrorController mErrorController;
    @Inject
    ProgressController mProgressController;
    @Inject
    ReviewService mReviewService;

    @AfterInject
    public void inject() {
        // Fills the @Inject fields before the @AfterViews init runs, because init already uses the
        // progress controller and the review service.
        getActivityComponent().inject(this);
    }

    @AfterViews
    public void init() {
        // Progress stays visible until a review event, a failed product event or a vote event
        // hides it.
        mProgressController.showProgress();
        // The adapter must exist before initRecyclerView, which attaches it to the list.
        mAllReviewsAdapter = new AllReviewsAdapter(this);
        initRecyclerView();
        mSortOption = ReviewOptions.Sort.SubmissionTime;
        mSortOrder = SortOrder.DESC;
        // The dialog is built once and reused. With this activity as its callback, button presses
        // come back through onDialogButtonClick.
        mDialog = ButtonsDialogFragment.newInstance("",
                getString(R.string.review_dialog_feedback_message),
                getString(R.string.single_review_item_back_button_text));
        mDialog.setCallback(this);
        mBazaarItem = new BazaarItem();
        mBazaarItem.setListener(this);
        // Starts the load chain; reviews are requested only after the product event arrives
        // without error.
        mReviewService.requestProductInfo(StringUtils.cutOffProductNumber(mProductId), mTotalCount);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setLogo(R.drawable.logo);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the three subscribe methods, paired with the unregister in onStop, so events
        // posted while the activity is stopped are not received here.
        mBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBus.unregister(this);
    }

    @Override
    public void onDisLikeClickListener(@NonNull final String contentId, @NonNull final String userNickName) {
        // The review id and the author's nickname are stored because the vote is sent later, from
        // the dialog callback, not from this click.
        mContentId = contentId;
        mUserNickName = userNickName;
        mVoteType = FeedbackVoteType.NEGATIVE;
        mDialog.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onLikeClickListener(@NonNull final String contentId, @NonNull final String userNickName) {
        mContentId = contentId;
        mUserNickName = userNickName;
        mVoteType = FeedbackVoteType.POSITIVE;
        mDialog.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreateReviewClickListener() {
        CreateReviewActivity_.intent(this).mProductId(mProductId).start();
    }

    @Override
    public void onSortItemClickListener(final int position) {
        selectSortType(position);
    }

    @Override
    public void onDialogButtonClick(@NonNull final ButtonsDialogFragment dialogFragment, final int which) {
        // Only button index 0 sends the vote; any other index sends nothing.
        if(which == 0) {
            // The user id for the vote is produced by StringUtils.generateUserId at the time of
            // this call.
            mReviewService.voteReview(mContentId, mUserNickName, StringUtils.generateUserId(),
                    mVoteType);
        }
    }

    @Subscribe
    public void onReviewServiceEvent(final BazaarReviewServiceEvent event) {
        // Progress is hidden before the result is checked. A page of reviews goes to setReviews. A
        // trace error or a null review list takes the error branch, where a dialog appears only if
        // the trace holds an exception, so null reviews without an exception show nothing.
        getStateHandler().run(new Runnable() {
            @Override
            public void run() {
                showNotifications(event);
                mProgressController.hideProgress();
                if (!event.hasTraceError() && event.reviews != null) {
                    setReviews(event.reviews);
                } else {
                    ConradException exception = event.trace.getError();
                    if (exception != null) {
                        mErrorController.showError(AllReviewsActivity.this, exception);
                    }
                }
            }
        });
    }

    /**
     * On success the product is stored, then the first page is requested at offset 0 with the
     * current sort. On failure progress is hidden here; otherwise the review event hides it.
     */
    @Subscribe
    public void onBazaarProductServiceEvent(final BazaarProductServiceEvent event) {
        getStateHandler().run(new Runnable() {
            @Override
            public void run() {
                showNotifications(event);
                if (!event.hasTraceError() && event.products != null) {
                    mBazaarItem.setProduct(event.products);
                    mReviewService.requestReviews(StringUtils.cutOffProductNumber(mProductId), REQUEST_COUNT, 0, mSortOption,
                            mSortOrder);
                } else {
                    mProgressController.hideProgress();
                    ConradException exception = event.trace.getError();
                    if (exception != null) {
                        mErrorController.showError(AllReviewsActivity.this, exception);
                    }
                }
            }
        });
    }

    @Subscribe
    public void onReviewVoteServiceEvent(final BazaarVoteReviewServiceEvent event) {
        // A vote counts as done only when neither the trace nor the event's hasError flag reports
        // an error. The whole list is then reloaded; otherwise the trace's exception, if any, is
        // shown.
        getStateHandler().run(new Runnable() {
            @Override
            public void run() {
                showNotifications(event);
                mProgressController.hideProgress();
                if (!event.hasTraceError() && !event.hasError) {
                    updateReviews();
                } else {
                    ConradException exception = event.trace.getError();
                    if (exception != null) {
                        mErrorController.showError(AllReviewsActivity.this, exception);
                    }
                }
            }
        });
    }

    @OptionsItem(android.R.id.home)
    void homeSelected() {
        onBackPressed();
    }

    private void initRecyclerView() {
        // When the view is not bound, no layout manager, adapter or paging listener is set.
        if(mRecyclerView != null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAllReviewsAdapter);
            mRecyclerView.addOnScrollListener(new PagingRecyclerViewListener(new AbstractPagingListener() {
                @Override
                public void onLoadMore(final int page, final int totalItemsCount) {
                    // Loads more only while the known total exceeds the reviews in the list. The
                    // list's first row is the header, not a review: with mTotalCount 25 and 21 items
                    // reported (header and 20 reviews), 10 more are requested from offset 20; once 26
                    // are reported, nothing more is requested.
                    final int reviewCount = totalItemsCount - 1;
                    if(mTotalCount > reviewCount) {
                        mReviewService.requestReviews(StringUtils.cutOffProductNumber(mProductId), REQUEST_COUNT, reviewCount,
                                mSortOption, mSortOrder);
                    }
                }
            }));
        }
    }

    /**
     * Each page replaces the reviews on the shared BazaarItem, and that same item is added to the
     * adapter again.
     */
    private void setReviews(final List<Review> reviews) {
        mBazaarItem.setReview(reviews);
        mAllReviewsAdapter.addModel(mBazaarItem);
    }

    private void selectSortType(final int position) {
        // Example: position 3 gives rating ascending. A position outside 0 to 6 keeps the previous
        // sort but still reloads.
        switch (position) {
            case SORT_ITEM_NUMBER_ZERO:
                mSortOption = ReviewOptions.Sort.SubmissionTime;
                mSortOrder = SortOrder.DESC;
                break;
            case SORT_ITEM_NUMBER_ONE:
                mSortOption = ReviewOptions.Sort.SubmissionTime;
                mSortOrder = SortOrder.ASC;
                break;
            case SORT_ITEM_NUMBER_TWO:
                mSortOption = ReviewOptions.Sort.Rating;
                mSortOrder = SortOrder.DESC;
                break;
            case SORT_ITEM_NUMBER_THREE:
                mSortOption = ReviewOptions.Sort.Rating;
                mSortOrder = SortOrder.ASC;
                break;
            case SORT_ITEM_NUMBER_FOUR:
                mSortOption = ReviewOptions.Sort.TotalNegativeFeedbackCount;
                mSortOrder = SortOrder.DESC;
                break;
            case SORT_ITEM_NUMBER_FIVE:
                mSortOption = ReviewOptions.Sort.TotalPositiveFeedbackCount;
                mSortOrder = SortOrder.DESC;
                break;
            case SORT_ITEM_NUMBER_SIX:
                mSortOption = ReviewOptions.Sort.IsRecommended;
                mSortOrder = SortOrder.DESC;
                break;
        }
        // Any sort choice reloads from the start, so every page uses the same order as the first.
        updateReviews();
    }

    private void updateReviews() {
        // Clearing the adapter first lets the product and review events refill the list from
        // offset 0. Progress stays up until the review event hides it.
        mProgressController.showProgress();
        mAllReviewsAdapter.clear();
        mReviewService.requestProductInfo(StringUtils.cutOffProductNumber(mProductId), mTotalCount);
    }
}
