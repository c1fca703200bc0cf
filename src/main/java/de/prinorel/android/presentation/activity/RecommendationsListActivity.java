/*
 * Shows a list of recommendation items handed over in an intent extra, then loads price and
 * availability for them and finally translated availability texts. setupResultsRecyclerView builds
 * the adapter and sends the price-and-availability request. onReceivePAA feeds the result to the
 * adapter and requests translations, and onReceiveAvailabilityTranslation finishes the chain. Both
 * replies arrive as Otto bus events, which are received only between onStart and onStop. Sort
 * type, sorted list, filter and state-store values are kept in instance state so they survive
 * recreation, while most search-specific hooks of the base class do nothing here.
 */
package de.prinorel.android.presentation.activity;

import android.graphics.Color;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.application.businessobject.type.SortType;
import de.prinorel.android.application.event.AvailabilityTranslationServiceEvent;
import de.prinorel.android.application.event.PAAServiceEvent;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;
import de.prinorel.android.data.utils.DtoUtils;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.recommendations.RecommendationAdapter;
import de.prinorel.android.presentation.callback.RecyclerOnItemInteractionListener;
import de.prinorel.android.presentation.utils.ProductUtils;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.utils.view.ToolbarColorizeHelper;
import de.prinorel.android.presentation.view.CustomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Activity with a list of recommendations.
 */
@EActivity(R.layout.activity_recommendations_list)
public class RecommendationsListActivity extends AbstractSearchResultActivity {

    @Inject
    ShadowApplier mShadowApplier;

    /**
     * Parceler-wrapped List of RecommendationItem in the order given by the caller; the price
     * request is always built from this list, never from the sorted one.
     */
    @Extra
    Parcelable mRecommendationsParcelable;
    /**
     * Sorted copy kept across recreation; when present it takes precedence over the original list
     * for display.
     */
    @InstanceState
    Parcelable mSortedRecommendationsParcelable;
    /**
     * Parceler-wrapped map keyed by a class's simple name, as clearState shows.
     */
    @InstanceState
    Parcelable mStateStore;
    @Extra
    String mTitle;
    @InstanceState
    Parcelable mAvailabilitiesParcelable;
    @InstanceState
    Parcelable mExpandedFiltersParcelable;
    @InstanceState
    SortType mSortType = SortType.RELEVANCE;
    /**
     * When true, the sort menu is never inflated, even for a non-empty list.
     */
    @Extra
    boolean mHideFilterMenu;

    @ViewById(R.id.activity_recommendations_list_recyclerView)
    RecyclerView mRecyclerView;
    @ViewById(R.id.activity_recommendations_drawer_layout)
    DrawerLayout mDrawerLayout;
    @ViewById(R.id.activity_recommendations_navigationView_sort)
    CustomNavigationView mNavigationView;
    @ViewById(R.id.activity_product_search_two_buttons_panel)
    LinearLayout mTwoButtonsPanel;

    /**
     * Created in setupResultsRecyclerView; the price request is only sent when the original list
     * is non-null, and in that case this adapter has also been created, so the event handlers can
     * use it.
     */
    private RecommendationAdapter mAdapter;

    // region Activity lifecycle events

    @Override
    protected void onStart() {
        super.onStart();
        // Prevent unexpected double subscribes to the Bus
        if (mBusSubscriber != null) {
            mBus.unregister(mBusSubscriber);
            mBusSubscriber = null;
        }
        // Registering here and unregistering in onStop means bus events posted while the activity
        // is stopped are not delivered to it.
        mBus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBus.unregister(this);
    }

    @Override
    protected void onShowScan() {
        // NOP
    }

    @AfterInject
    void inject() {
        // Must run before the view setup, because onSetupToolbar uses mShadowApplier filled by
        // this call.
        getActivityComponent().inject(this);
    }

    @AfterViews
    void init() {
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        List<Recommendation.RecommendationItem> recommendationItems = Parcels.unwrap(mRecommendationsParcelable);
        // Example: an empty list, a missing extra or mHideFilterMenu set to true all leave the
        // menu without the sort item.
        if (recommendationItems != null && !recommendationItems.isEmpty() && !mHideFilterMenu) {
            getMenuInflater().inflate(R.menu.menu_sort, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    // endregion

    // region UI events
    @OptionsItem(android.R.id.home)
    void onUpNavigationClick() {
        finish();
    }

    @OptionsItem(R.id.menu_sort_item_sort)
    void onSortViewClick() {
        // Sorting UI lives in the side drawer, so the menu item only opens or closes it.
        toggleRightDrawer();
    }

    // endregion

    // region UI updates

    @Override
    protected void setupHeader(int itemsCount, String categoryName) {
        // no op
    }

    @Override
    protected void setupResultsRecyclerView() {
        List<Recommendation.RecommendationItem> originRecommendationItems = Parcels.unwrap(mRecommendationsParcelable);
        List<Recommendation.RecommendationItem> recommendationsItems = Parcels.unwrap(mSortedRecommendationsParcelable);
        // With no restored sorted list, a new ArrayList copy of the original is shown, so later
        // reordering of the displayed list does not touch the original list.
        if (recommendationsItems == null && originRecommendationItems != null) {
            recommendationsItems = new ArrayList<>(originRecommendationItems);
        }
        if (recommendationsItems != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mAdapter = new RecommendationAdapter(ProductUtils.createRecommendedProducts(recommendationsItems), false);
            mRecyclerView.setAdapter(mAdapter);
            RecyclerItemInteractionPlugin.addTo(mRecyclerView).setOnItemInteractionListener(new RecyclerOnItemInteractionListener() {
                @Override
                public void onItemClicked(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Only views tagged with a RecommendationItem open a product; any other tag is
                    // silently ignored, and a missing product number is only logged.
                    Object itemTag = viewHolder.itemView.getTag();
                    if (itemTag instanceof Recommendation.RecommendationItem) {
                        Recommendation.RecommendationItem recommendation = (Recommendation.RecommendationItem) itemTag;
                        String productId = recommendation.getProductNumber();
                        if (productId == null) {
                            Timber.e("Could not get product id from the recommendation item");
                        } else {
                            openProductFromView(productId, viewHolder.itemView);
                        }
                    }
                }
            });
        }

        // Runs even when a restored sorted list is displayed, so prices and availabilities are
        // fetched again after every recreation.
        if (originRecommendationItems != null) {    // send PAA request
            String productsIds = ProductUtils.getProductsIds(originRecommendationItems);
            // Paired with hideProgress in onReceivePAA.
            mProgressController.showProgress();
            mPAAService.requestPriceAndAvailabilities(productsIds);
        }
    }

    @Subscribe
    public void onReceivePAA(@NonNull PAAServiceEvent event) {
        // Notifications are shown and progress hidden before the error check, so a failed reply
        // still clears the spinner.
        showNotifications(event);
        mProgressController.hideProgress();
        if (!event.hasTraceError() && event.paa != null) {
            List<ProductPAA> priceAndAvailabilities = DtoUtils.extractPAA(event.paa);
            // The same adjusted list is passed both to wrapAvailabilities and to the adapter, so
            // both see identical values.
            DtoUtils.fixPAA(priceAndAvailabilities);
            wrapAvailabilities(priceAndAvailabilities);
            mAdapter.setPAA(priceAndAvailabilities);
            // request availabilities translations
            mProgressController.showProgress();
            mAvailabilityTranslationService.requestTranslations(DtoUtils.createAvailabilitiesTranslationList(event.paa));
        }
    }

    @Subscribe
    public void onReceiveAvailabilityTranslation(@NonNull AvailabilityTranslationServiceEvent event) {
        showNotifications(event);
        mProgressController.hideProgress();
        // On an error or null mapping, the adapter keeps whatever availability texts it already
        // had.
        if (!event.hasTraceError() && event.mappedAvailabilities != null) {
            mAdapter.setMappedAvailabilities(event.mappedAvailabilities);
        }
    }

    @Override
    protected void onSetupToolbar() {
        enableUpNavigation();
        // Shadow size is read from the actionbar_shadow_size dimension in pixels.
        mShadowApplier.applyShadow(mDrawerLayout, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(mTitle);
        }
        // Posted to run on a later pass of the main thread, after the current setup has finished,
        // so the colouring is applied to the toolbar as it stands then.
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE);
            }
        });
    }

    @Override
    protected void onFilterIsActive(boolean isActive) {
        // no op
    }
    // endregion

    // region UI getters


    @NonNull
    protected RecyclerView getResultsRecyclerView() {
        return mRecyclerView;
    }

    @NonNull
    protected View getTwoButtonsPanel() {
        return mTwoButtonsPanel;
    }

    @NonNull
    protected DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    @NonNull
    @Override
    protected String getSearchQuery() {
        // An empty query together with isCategory returning false tells the base class that this
        // list is neither a text search nor a category.
        return "";
    }

    @Override
    protected boolean isCategory() {
        return false;
    }

    @Override
    protected void setSortTitle(@NonNull String sortTitle) {

    }

    @NonNull
    protected SortType getSortType() {
        return mSortType;
    }

    @Override
    protected void setSortType(@NonNull SortType sortType) {
        mSortType = sortType;
    }

    @NonNull
    protected ViewGroup getNavigationView() {
        return mNavigationView;
    }

    @Nullable
    @Override
    protected Parcelable getStateStore() {
        return mStateStore;
    }

    @Override
    protected void setStateStore(@Nullable Parcelable stateStore) {
        mStateStore = stateStore;
    }

    @Override
    protected void clearState(@Nullable Class clazz) {
        // A null class is a no-op; otherwise only the entry under that class's simple name is
        // removed from the unwrapped map.
        if (clazz != null) {
            Map<String, Object> stateStore = Parcels.unwrap(getStateStore());
            if (stateStore != null) {
                stateStore.remove(clazz.getSimpleName());
            }
        }
    }

    @Override
    protected void clearStates() {
        // Clears every entry of the unwrapped map; a null store is ignored.
        Map<String, Object> stateStore = Parcels.unwrap(getStateStore());
        if (stateStore != null) {
            stateStore.clear();
        }
    }

    @Nullable
    @Override
    protected Parcelable getExpandedFiltersParcelable() {
        return mExpandedFiltersParcelable;
    }

    @Override
    protected void setExpandedFiltersParcelable(@Nullable Parcelable expandedFiltersParcelable) {
        mExpandedFiltersParcelable = expandedFiltersParcelable;
    }

    @Override
    protected void setAvailabilitiesParcelable(@Nullable Parcelable availabilities) {
        // Stored in instance state, so the value survives recreation alongside the sort type and
        // filters.
        mAvailabilitiesParcelable = availabilities;
    }

    @Nullable
    protected Parcelable getAvailabilitiesParcelable() { return mAvailabilitiesParcelable; }

    // endregion

}
