/*
 * Shows a list of products handed in through an intent extra, lets the user re-sort it through the
 * drawer machinery of AbstractSearchResultActivity, and loads prices and availabilities for those
 * products. When the views are bound, init runs initViews and then builds a comma-separated id
 * string from the original list and asks the price service for it, showing progress meanwhile. The
 * answer arrives as a PAAServiceEvent on the Otto subscriber object, which hides the progress and
 * pushes the data into the adapter. Sort type, filter state, availabilities and the sorted list
 * are kept in fields that survive activity recreation.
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
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.type.SortType;
import de.prinorel.android.application.event.PAAServiceEvent;
import de.prinorel.android.data.dto.search2.priceandavailability.PricesAndAvailability;
import de.prinorel.android.data.utils.DtoUtils;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.callback.RecyclerOnItemInteractionListener;
import de.prinorel.android.presentation.utils.AnimationsHelper;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.utils.view.ToolbarColorizeHelper;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CustomNavigationView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write", value = {"UMAC_UNCALLABLE_METHOD_OF_ANONYMOUS_CLASS", "URF_UNREAD_FIELD"})
@EActivity(R.layout.activity_product_list)
public class ProductListActivity extends AbstractSearchResultActivity {

    @Inject
    Bus mBus;

    @Inject
    ShadowApplier mShadowApplier;

    @Extra
    String mTitle;

    @Extra
    String mDescription;

    @Extra
    String mEmptyDescription;

    @Extra
    Parcelable mProductsParcelable;

    @Extra
    boolean mHideFilterMenu;

    @ViewById(R.id.activity_product_list_recyclerView)
    RecyclerView mRecyclerView;

    @ViewById(R.id.activity_product_search_two_buttons_panel)
    LinearLayout mTwoButtonsPanel;

    @ViewById(R.id.activity_product_list_drawerLayout)
    DrawerLayout mDrawerLayout;

    @ViewById(R.id.activity_product_search_navigationView_sort)
    CustomNavigationView mNavigationView;

    @ViewById(R.id.activity_product_list_LinearLayoutEmptyContent)
    LinearLayout mLinearLayoutEmptyContent;

    @ViewById(R.id.activity_product_list_textViewEmptyDescription)
    TextView mTextViewEmptyDescription;

    // Sort order shown in the drawer; starts as relevance and is restored after recreation.
    @InstanceState
    SortType mSortType = SortType.RELEVANCE;

    @InstanceState
    Parcelable mStateStore;

    @InstanceState
    Parcelable mExpandedFiltersParcelable;

    @InstanceState
    Parcelable mAvailabilitiesParcelable;

    @InstanceState
    Parcelable mSortedProductsParcelable;

    // Raw list so the adapter factory can receive it; this is the working, possibly sorted, copy
    // of the products.
    private List mProductItems;

    // Products exactly as passed in the extra; used for the id string sent to the price service.
    private List<Product> mOriginProductItems;

    @AfterInject
    void inject() {
        getActivityComponent().inject(this);
    }

    @AfterViews
    void init() {
        // getProductsIds below reads mOriginProductItems, which is only assigned in
        // setupResultsRecyclerView, so that must have run by the time initViews returns or no
        // request is made.
        initViews();

        String productIds = getProductsIds();
        if (productIds != null) {
            mProgressController.showProgress();
            mPAAService.requestPriceAndAvailabilities(productIds);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The sort menu appears only when there is at least one product and the caller did not set
        // mHideFilterMenu; before the list is set up mProductItems is null, so no menu is added.
        if (mProductItems != null && !mProductItems.isEmpty() && !mHideFilterMenu) {
            getMenuInflater().inflate(R.menu.menu_sort, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @OptionsItem(android.R.id.home)
    void onUpNavigationClick() {
        finish();
    }

    @OptionsItem(R.id.action_sort)
    void onSortViewClick() {
        toggleRightDrawer();
    }

    // Handler for price and availability results posted on the bus.
    private final Object mProductListActivitySubscriber = new Object() {

        @Subscribe
        public void onReceivePriceAndAvailabilities(@NonNull PAAServiceEvent event) {

            showNotifications(event);

            // Progress is hidden on every event, including failed ones, so the spinner shown in
            // init never stays up.
            mProgressController.hideProgress();

            // mAdapter stays null when the list is empty, so results are dropped in that case.
            if (!event.hasTraceError() && event.paa != null && mAdapter != null) {
                setPAA(event.paa);
            }
        }

    };

    @Override
    protected void setupHeader(int sizeResult, String searchQuery) {
    }

    @Override
    @NonNull
    protected ViewGroup getNavigationView() {
        return mNavigationView;
    }

    @Override
    @NonNull
    protected RecyclerView getResultsRecyclerView() {
        return mRecyclerView;
    }

    @Override
    @NonNull
    protected View getTwoButtonsPanel() {
        return mTwoButtonsPanel;
    }

    @Override
    @NonNull
    protected DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    @Override
    protected void onShowScan() {
    }

    @Override
    protected void onFilterIsActive(boolean isActive) {
    }

    @Override
    protected void setupResultsRecyclerView() {
        mOriginProductItems = Parcels.unwrap(mProductsParcelable);
        // A sorted list saved in instance state wins over the extra, so a recreated activity keeps
        // the order it had.
        mProductItems = Parcels.unwrap(mSortedProductsParcelable);//first try to get from saved state
        if (mProductItems == null && mOriginProductItems != null) {
            mProductItems = new ArrayList<>(mOriginProductItems);
        }

        // With no products, the empty text is shown and the drawer is locked closed so the sort
        // panel can't be pulled open over an empty screen.
        if (mProductItems == null || mProductItems.isEmpty()) {
            mTextViewEmptyDescription.setText(mEmptyDescription);
            ViewUtils.changeViewVisibilities(View.VISIBLE, mLinearLayoutEmptyContent);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            // The adapter gets its own ArrayList copy, so changes it makes to its list do not
            // touch mProductItems.
            List items = new ArrayList(mProductItems);
            mAdapter = ProductAdapterFactory.createAdapter(items, mDescription);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            RecyclerItemInteractionPlugin.addTo(mRecyclerView)
                    .setOnItemInteractionListener(new RecyclerOnItemInteractionListener() {

                        @Override
                        public void onItemClicked(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                            // The item view's tag can hold either of two product types; the
                            // data-layer one carries productNumber, the business one
                            // getArticleNumber. Any other tag is ignored.
                            Object item = viewHolder.itemView.getTag();
                            if (item instanceof de.prinorel.android.data.dto.Product) {
                                de.prinorel.android.data.dto.Product product = (de.prinorel.android.data.dto.Product) item;

                                ProductDetailActivity_.intent(ProductListActivity.this)
                                        .mProductNumber(product.productNumber)
                                        .withOptions(AnimationsHelper.makeScaleUpAnimation(viewHolder.itemView))
                                        .start();
                            } else if (item instanceof Product) {
                                Product product = (Product) item;

                                ProductDetailActivity_.intent(ProductListActivity.this)
                                        .mProductNumber(product.getArticleNumber())
                                        .withOptions(AnimationsHelper.makeScaleUpAnimation(viewHolder.itemView))
                                        .start();
                            }
                        }

                    });
        }
    }

    @Override
    protected void clearState(@Nullable Class classFilter) {
        // Removes only the entry keyed by the class's simple name, e.g. a filter class named
        // PriceFilter removes key "PriceFilter"; a null class or absent store does nothing.
        if (classFilter != null) {
            Map<String, Object> map = Parcels.unwrap(getStateStore());
            if (map != null) {
                map.remove(classFilter.getSimpleName());
            }
        }
    }

    @Override
    protected void clearStates() {
        Map<String, Object> map = Parcels.unwrap(getStateStore());
        if (map != null) {
            map.clear();
        }
    }

    @NonNull
    @Override
    protected String getSearchQuery() {
        // No text query exists here, since the list comes from the intent extra.
        return "";
    }

    @Override
    protected boolean isCategory() {
        return false;
    }

    @Override
    protected void setSortTitle(@NonNull String title) {
    }

    @Override
    protected void onSetupToolbar() {
        enableUpNavigation();
        mShadowApplier.applyShadow(mDrawerLayout, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mTitle);
        }

        // Colouring is posted to the UI thread's queue so it runs after the current setup step,
        // once the toolbar has been built.
        mToolbar.post(new Runnable() {

            @Override
            public void run() {
                ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE);
            }

        });
    }

    @NonNull
    @Override
    protected SortType getSortType() {
        return mSortType;
    }

    @Override
    protected void setSortType(@NonNull SortType sortType) {
        mSortType = sortType;
    }

    @Override
    @Nullable
    protected Parcelable getStateStore() {
        return mStateStore;
    }

    @Override
    protected void setStateStore(@Nullable Parcelable map) {
        mStateStore = map;
    }

    @Override
    @Nullable
    protected Parcelable getExpandedFiltersParcelable() {
        return mExpandedFiltersParcelable;
    }

    @Override
    protected void setExpandedFiltersParcelable(@Nullable Parcelable expandedFiltersParcelable) {
        mExpandedFiltersParcelable = expandedFiltersParcelable;
    }

    @Override
    protected void setAvailabilitiesParcelable(@Nullable Parcelable availabilitiesParcelable) {
        mAvailabilitiesParcelable = availabilitiesParcelable;
    }

    @Override
    @Nullable
    protected Parcelable getAvailabilitiesParcelable() {
        return mAvailabilitiesParcelable;
    }

    // comma-separated article ids of the passed products, or null if there are none
    private String getProductsIds() {
        String productIds;
        if (mOriginProductItems != null && mOriginProductItems.size() > 0) {
            StringBuilder sb = new StringBuilder(128);

            for (int i = 0; i < mOriginProductItems.size(); i++) {
                if (i == mOriginProductItems.size() - 1) {
                    sb.append(DtoUtils.fixArticleId(mOriginProductItems.get(i).getArticleNumber()));
                } else {
                    sb.append(DtoUtils.fixArticleId(mOriginProductItems.get(i).getArticleNumber()))
                            .append(',');
                }
            }

            productIds = sb.toString();
        } else {
            productIds = null;
        }

        return productIds;
    }

    private void setPAA(@NonNull PricesAndAvailability paa) {
        // A response without a list is ignored; otherwise DtoUtils.fixPAA is applied to the list
        // before the adapter sees it.
        if (paa.priceAndAvailabilities != null) {
            DtoUtils.fixPAA(paa.priceAndAvailabilities);

            mAdapter.setPAA(paa.priceAndAvailabilities);
        }
    }

}
