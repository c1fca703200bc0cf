/*
 * A horizontal RecyclerView strip of recommendation items that fades in on its first data and
 * stays in step with the ViewPager of a CarouselLastSeenView. Selecting a pager page marks and
 * scrolls to the item at the same position, and tapping an item marks it and moves the pager
 * there. The carousel is supplied only through the constructor that takes it, and
 * setRecommendations and item clicks call into it. Selection lives on each RecommendedProduct's
 * mItem, and every change clears the adapter's selection, marks one item, then calls
 * notifyDataSetChanged. Pager positions are used directly as indexes into the adapter model.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.recommendations.LastSeenAdapter;
import de.prinorel.android.presentation.listener.AbstractSmartOnPageChangeListener;
import de.prinorel.android.presentation.model.product.RecommendedProduct;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import timber.log.Timber;

/**
 * setRecommendations is synchronized while the same fields are used unsynchronized elsewhere,
 * which is the pattern this FindBugs warning reports.
 */
@SuppressFBWarnings("IS2_INCONSISTENT_SYNC")
public class LastSeenListView extends LinearLayout {

    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;
    private LastSeenAdapter mLastSeenAdapter;
    private HorizontalOverScrollView mHorizontalOverScrollView;
    private List<Recommendation.RecommendationItem> mRecommendationItems;
    private CarouselLastSeenView mCarouselLastSeenView;
    private AbstractSmartOnPageChangeListener mPageChangeListener;
    /**
     * Fade-in length in milliseconds for the first call to setRecommendations.
     */
    private static final int ANIMATION_DURATION = 1000;

    public LastSeenListView(CarouselLastSeenView carouselLastSeenView, Context context) {
        // init runs inside this chained call, before the carousel is stored; init does not use the
        // carousel.
        this(context, null);
        mCarouselLastSeenView = carouselLastSeenView;
    }

    public LastSeenListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastSeenListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public LastSeenListView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Hands the items to the adapter, marks the first model entry as selected, then re-registers
     * the pager listener and fades the strip in if it is still hidden.
     */
    public synchronized void setRecommendations(@Nonnull List<Recommendation.RecommendationItem> recommendationItems) {
        mRecommendationItems = recommendationItems;

        mLastSeenAdapter.addRecommendations(mRecommendationItems);

        mLastSeenAdapter.clearSelection();
        List<RecommendedProduct> recommendedProducts = mLastSeenAdapter.getModel();
        // An empty or null model leaves nothing selected, though the listener is still registered
        // below.
        if (recommendedProducts != null && !recommendedProducts.isEmpty()) {
            RecommendedProduct recommendedProduct = recommendedProducts.get(0);
            if (recommendedProduct != null && recommendedProduct.mItem != null) {
                recommendedProduct.mItem.setSelected(true);
                mLastSeenAdapter.notifyDataSetChanged();
            }
        }

        // Each call replaces the listener registered by the previous call, so a page change runs
        // once.
        if (mPageChangeListener != null) {
            mCarouselLastSeenView.getViewPager().removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new AbstractSmartOnPageChangeListener() {
            @Override
            public void onPageSelected(int position, boolean isUserAction) {
                mLastSeenAdapter.clearSelection();

                // Uses the page position as the model index, so the pager's page count must not
                // exceed the model size.
                mLastSeenAdapter.getModel().get(position).mItem.setSelected(true);
                mLastSeenAdapter.notifyDataSetChanged();

                mLinearLayoutManager.scrollToPosition(position);
            }
        };
        mCarouselLastSeenView.getViewPager().addOnPageChangeListener(mPageChangeListener);

        // init sets alpha to 0, so only the first call animates, and later calls find alpha
        // already at 1.
        if (getAlpha() == 0) {
            animate().alpha(1).setDuration(ANIMATION_DURATION).start();
        }
    }

    private void init() {
        // Starts invisible until setRecommendations supplies data.
        setAlpha(0);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_last_seen, this, true);
        setOrientation(VERTICAL);

        mRecyclerView = (RecyclerView) findViewById(R.id.view_recommendation_recyclerView);
        mHorizontalOverScrollView = (HorizontalOverScrollView) findViewById(R.id.view_recommendation_horizontalOverScrollView);

        mRecommendationItems = new ArrayList<>();

        initRecyclerView();
        fixScroll();
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Tells RecyclerView that adapter changes do not resize it, which avoids a full relayout
        // of the strip.
        mRecyclerView.setHasFixedSize(true);

        mLastSeenAdapter = new LastSeenAdapter();
        mRecyclerView.setAdapter(mLastSeenAdapter);

        RecyclerItemInteractionPlugin
                .addTo(mRecyclerView)
                .setOnItemInteractionListener(new RecyclerItemInteractionPlugin.OnItemInteractionListener() {
                    @Override
                    public void onItemClicked(@NonNull RecyclerView recyclerView,
                                              RecyclerView.ViewHolder itemHolder) {

                        // Only item views whose tag is a RecommendationItem react, and any other
                        // tag ignores the click.
                        Object tag = itemHolder.itemView.getTag();
                        if (tag instanceof Recommendation.RecommendationItem) {
                            Recommendation.RecommendationItem recommendationItem = (Recommendation.RecommendationItem) tag;
                            String productNumber = recommendationItem.getProductNumber();
                            // Items without a product number are logged and leave the selection
                            // and pager unchanged.
                            if (productNumber == null) {
                                Timber.e("Could not get product id from the recommendation item");
                                return;
                            }
                            mLastSeenAdapter.clearSelection();


                            mLastSeenAdapter.getModel().get(itemHolder.getPosition()).mItem.setSelected(true);
                            mLastSeenAdapter.notifyDataSetChanged();
                            // Moving the pager also fires the page listener from
                            // setRecommendations, which re-marks the same item and scrolls the
                            // strip to it.
                            mCarouselLastSeenView.getViewPager().setCurrentItem(itemHolder.getPosition(), true);
                        }
                    }

                    @Override
                    public boolean onItemLongClicked(@NonNull RecyclerView recyclerView,
                                                     RecyclerView.ViewHolder itemHolder) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
    }


    private void fixScroll() {
        // Makes both the over-scroll container and the RecyclerView non-focusable, in normal and
        // in touch mode.
        mHorizontalOverScrollView.setFocusable(false);
        mHorizontalOverScrollView.setFocusableInTouchMode(false);

        mRecyclerView.setFocusable(false);
        mRecyclerView.setFocusableInTouchMode(false);
    }
}
