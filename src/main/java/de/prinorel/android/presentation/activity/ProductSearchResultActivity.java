/*
 * Shows product results for a free-text query passed in as the mSearchQuery extra, reusing the
 * search, filter drawer and result list logic of AbstractSearchResultActivity. The base class
 * drives the screen through the overridden hooks. It reads and writes sort, filter and per-class
 * state through the accessors here, which are backed by @InstanceState fields, and it asks this
 * class for views, header updates and the query. Barcode scans and a nested search screen report
 * back through onActivityResult handlers that post their work to getStateHandler.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;

import de.prinorel.android.application.businessobject.type.SortType;
import de.prinorel.android.data.dto.search2.request.SearchRequest;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.search.SearchViewController;
import de.prinorel.android.presentation.fragment.more.BarcodeScannerFragment;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.SearchTitleView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@SuppressFBWarnings(value = "DB_DUPLICATE_BRANCHES", justification = "Need remove")
@EActivity(R.layout.activity_product_search)
public class ProductSearchResultActivity extends AbstractSearchResultActivity implements BarcodeScannerFragment.Callback {
    private static final int SET_QUERY_DELAY = 40;
    /**
     * Result counts above this value show the large-amount hint row: 51 results show it, 50 hide
     * it.
     */
    private static final int AMOUNT_VALUE_WITHOUT_HINT = 50;

    /**
     * Query this screen was opened with. It is used in requests, the title, the header and the
     * empty-result text.
     */
    @Extra
    String mSearchQuery;

    @ViewById(R.id.activity_product_search_drawer_layout)
    DrawerLayout mDrawerLayout;
    @ViewById(R.id.activity_product_search_results_recyclerView)
    RecyclerView mRecyclerView;
    @ViewById(R.id.activity_product_search_navigationView)
    RecyclerView mNavigationView;

    @ViewById(R.id.activity_product_search_header_textView)
    TextView mHeaderTextView;
    @ViewById(R.id.activity_product_search_header_divider)
    View mHeaderDivider;

    @ViewById(R.id.activity_product_search_empty_linear_layout)
    LinearLayout mEmptySearchResultLinearLayout;
    @ViewById(R.id.activity_product_search_empty_header_textView)
    TextView mEmptyHeaderTextView;

    @ViewById(R.id.activity_product_search_large_amount_linearLayout)
    LinearLayout mLargeAmountLinearLayout;
    @ViewById(R.id.activity_product_search_large_amount_imageView)
    ImageView mLargeAmountImageView;
    @ViewById(R.id.activity_product_search_large_amount_textView)
    TextView mLargeAmountTextView;
    @ViewById(R.id.activity_product_search_large_amount_divider)
    View mLargeAmountDivider;

    @ViewById(R.id.activity_product_search_two_buttons_panel)
    LinearLayout mTwoButtonsPanel;

    /**
     * These fields are saved and restored with the activity's instance state, so filters, sort,
     * the open search overlay and per-class state survive recreation.
     */
    @InstanceState
    Parcelable mExpandedFiltersParcelable;
    @InstanceState
    Parcelable mAvailabilitiesParcelable;
    @InstanceState
    SortType mSortType = SortType.RELEVANCE;
    @InstanceState
    String mSortTitle;
    @InstanceState
    boolean mSearchIsOpened;
    @InstanceState
    Parcelable mStateStore;
    @InstanceState
    String mLatestSearchQuery;

    private String mChooseProduct = "";

    private SearchTitleView mSearchTitleView;

    @Click(R.id.activity_product_search_two_buttons_panel_closeButton)
    void closeDrawer() {
        hideKeyboardForced();
        toggleRightDrawer();
    }

    @Click(R.id.activity_product_search_two_buttons_panel_resetButton)
    void resetFilter() {
        // The filter name and search parameters are reset before searchProducts is called, so the
        // new search is built from the reset values. Expanded facets and category links are
        // cleared only afterwards.
        hideKeyboardForced();
        resetSelectFilterName();
        resetSelectFilterSearchParams();
        mProgressController.showProgress();
        clearProducts();
        searchProducts();

        clearExpandedSearchFacets();

        if (mCategoryLinks != null) {
            mCategoryLinks.clear();
        }
    }

    @AfterInject
    void inject() {
        // Runs after AndroidAnnotations injects extras and before views are bound, and fills the
        // fields supplied by the activity component.
        getActivityComponent().inject(this);
    }

    @AfterViews
    void init() {
        initViews();
    }

    @Override
    protected void setSearchRequestSearchQuery(final SearchRequest searchRequest) {
        // TextUtils.isEmpty is true for both null and an empty string, and in either case the base
        // class chooses the query.
        if (TextUtils.isEmpty(mSearchQuery)) {
            super.setSearchRequestSearchQuery(searchRequest);
        } else {
            searchRequest.setSearchQuery(mSearchQuery);
        }
    }

    @OnActivityResult(0)
    void onScanActivityResult(final int resultCode, @NonNull final Intent data) {
        // Request code 0 matches startForResult(0) in onShowScan. The scan goes through the same
        // onScanResult a fragment would call, with a null caller and format, posted to the state
        // handler instead of run inside this callback.
        if (Activity.RESULT_OK == resultCode) {
            getStateHandler().post(new Runnable() {
                @Override
                public void run() {
                    onScanResult(null, BarcodeScannerActivity.extractScanResult(data), null);
                }
            });
        }
    }

    /**
     * @param restoreSearchView flag indicating if search view state has been stored
     */
    @OnActivityResult(111)
    void onSearchActivityResult(final int resultCode, @OnActivityResult.Extra("restoreSearchView") final boolean restoreSearchView) {
        // Acts only on RESULT_OK. When the restoreSearchView flag is true, search is reopened, and
        // only if showSearch succeeds is it refilled with mLatestSearchQuery from the query
        // listener. When the flag is false, this screen also sets its result and closes.
        if (Activity.RESULT_OK == resultCode) {
            getStateHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (restoreSearchView) {//search is opened
                        if (mSearchViewController.showSearch(false)) {
                            mSearchViewController.setQuery(mLatestSearchQuery, false);
                        }
                    } else {//search is closed
                        setActivityResult(false);
                        supportFinishAfterTransition();
                    }
                }
            });
        }
    }

    @Override
    protected void onShowScan() {
        BarcodeScannerActivity_.intent(this).startForResult(0);
    }

    @Override
    public void onScanResult(@Nullable final BarcodeScannerFragment caller, final String result, @Nullable final BarcodeFormat format) {
        // Progress is shown before the barcode lookup starts, and the returned request is kept in
        // mProductRequested.
        mProgressController.showProgress();
        mProductRequested = mProductService.requestProductByBarcode(result);
    }

    @Override
    protected void onOpenSearch() {
        super.onOpenSearch();
        // onStartSearch reads this flag to decide whether to clear the list, and the flag survives
        // recreation.
        mSearchIsOpened = true;
    }

    @Override
    protected void onCloseSearch() {
        super.onCloseSearch();
        mSearchIsOpened = false;
    }

    @Override
    protected void onStartSearch(@NonNull final String query, final boolean catClicked, @Nullable final String catTitle, @NonNull final String idOrCatIdOrPath, final String parentTitleForTracking) {
        // Old results are cleared only while the search overlay is open, before the base class
        // starts the new search.
        if (mSearchIsOpened) {
            clearProducts();
        }

        super.onStartSearch(query, catClicked, catTitle, idOrCatIdOrPath, parentTitleForTracking);
    }

    @Override
    protected void onSetupToolbar() {
        mSearchTitleView = new SearchTitleView(this);
        mSearchTitleView.setIcon(null);
        // Records each new query so onSearchActivityResult can restore it after the nested search
        // returns.
        mSearchViewController.setQueryListener(new SearchViewController.QueryListener() {
            @Override
            public void onNewQuery(final String query) {
                mLatestSearchQuery = query;
            }
        });

        mToolbar.setTitle(null);
        // The local title captures mSearchQuery once, and the listeners below keep using that
        // value.
        final String title = mChooseProduct = mSearchQuery;
        mSearchTitleView.setTitle(title);
        mSearchTitleView.setSearchTitleViewListener(new SearchTitleView.SearchTitleViewListener() {
            @Override
            public void onBackArrowClick(@NonNull final SearchTitleView searchTitleView, @NonNull final View backArrowView) {
                setActivityResult(false);
                resetSelectFilterName();
                resetSelectFilterSearchParams();
                supportFinishAfterTransition();
            }

            @Override
            public void onSortViewClick(@NonNull final SearchTitleView searchTitleView, @NonNull final View sortView) {
                toggleRightDrawer();
            }

            @Override
            public void onSearchViewClick(@NonNull final SearchTitleView searchTitleView, @NonNull final View searchView) {
                // Prefills and opens search. 340 ms later, the filter name is reset if it differs
                // from a non-empty title, and the title is applied through setSearchQuery(title,
                // false).
                mSearchViewController.setQuery(title);
                showSearch(true);

                getStateHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(title) && !title.equals(getSelectFilterName())) {
                            resetSelectFilterName();
                        }

                        setSearchQuery(title, false);
                        mChooseProduct = title;
                    }
                }, 340L);
            }
        });

        mSearchTitleView.addIntoToolbar(mToolbar);
    }

    @Override
    protected void onFilterIsActive(final boolean isActive) {
        // Does nothing until onSetupToolbar has created the title view.
        if (mSearchTitleView != null) {
            if (isActive) {
                mSearchTitleView.setIcon(VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_active, null));
            } else {
                mSearchTitleView.setIcon(VectorDrawableCompat.create(getResources(), R.drawable.ic_filter, null));
            }
        }
    }

    @Override
    protected void setupHeader(final int quantity, final String selectFilterName) {
        // The plural resource picks its form from the quantity. For example, 60 results with the
        // filter name "Red" show "Red" and also the hint row, since 60 exceeds 50. A quantity of
        // zero or less shows the empty layout instead.
        if (quantity > 0) {
            if (mEmptyHeaderTextView.getVisibility() == View.VISIBLE) {
                ViewUtils.changeViewVisibilities(View.GONE, mEmptySearchResultLinearLayout);
            }

            if (TextUtils.isEmpty(selectFilterName)) {
                mHeaderTextView.setText(getResources().getQuantityString(R.plurals.activity_product_search_header_pattern_without_soft, quantity, mSearchQuery, quantity));
            } else {
                mHeaderTextView.setText(getResources().getQuantityString(R.plurals.activity_product_search_header_pattern_without_soft, quantity, selectFilterName, quantity));
            }

            ViewUtils.changeViewVisibilities(View.VISIBLE, mHeaderTextView, mHeaderDivider);

            if (quantity > AMOUNT_VALUE_WITHOUT_HINT) {
                mLargeAmountImageView.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_search_hint, null));
                ViewUtils.changeViewVisibilities(View.VISIBLE, mLargeAmountLinearLayout, mLargeAmountTextView, mLargeAmountImageView, mLargeAmountDivider);
            } else {
                ViewUtils.changeViewVisibilities(View.GONE, mLargeAmountLinearLayout, mLargeAmountTextView, mLargeAmountImageView, mLargeAmountDivider);
            }
        } else {
            ViewUtils.changeViewVisibilities(View.GONE, mHeaderTextView, mHeaderDivider, mLargeAmountLinearLayout, mLargeAmountDivider);
            ViewUtils.changeViewVisibilities(View.VISIBLE, mEmptySearchResultLinearLayout);
            mEmptyHeaderTextView.setText(getString(R.string.search_result_is_empty_header, mSearchQuery));
        }
    }

    @Override
    @Nullable
    protected Parcelable getStateStore() {
        return mStateStore;
    }

    @Override
    protected void setStateStore(@Nullable final Parcelable stateStore) {
        mStateStore = stateStore;
    }

    /**
     * Per-class state is a map inside mStateStore keyed by simple class name. A null class or a
     * store that unwraps to null means nothing is removed.
     */
    @Override
    protected void clearState(@Nullable final Class clazz) {
        if (clazz != null) {
            final Map<String, Object> states = Parcels.unwrap(getStateStore());
            if (states != null) {
                states.remove(clazz.getSimpleName());
            }
        }
    }

    @Override
    protected void clearStates() {
        final Map<String, Object> states = Parcels.unwrap(getStateStore());
        if (states != null) {
            states.clear();
        }
    }

    @Override
    @Nullable
    protected Parcelable getExpandedFiltersParcelable() {
        return mExpandedFiltersParcelable;
    }

    @Override
    protected void setExpandedFiltersParcelable(@Nullable final Parcelable expandedFiltersParcelable) {
        mExpandedFiltersParcelable = expandedFiltersParcelable;
    }

    @Override
    protected void setAvailabilitiesParcelable(@Nullable final Parcelable availabilitiesParcelable) {
        mAvailabilitiesParcelable = availabilitiesParcelable;
    }

    @Override
    @Nullable
    protected Parcelable getAvailabilitiesParcelable() {
        return mAvailabilitiesParcelable;
    }

    @Override
    protected void setSortType(@NonNull final SortType sortType) {
        mSortType = sortType;
    }

    @Override
    @NonNull
    protected SortType getSortType() {
        return mSortType;
    }

    @Override
    protected void setSortTitle(@NonNull final String sortTitle) {
        mSortTitle = sortTitle;
    }

    @Override
    @NonNull
    protected String getSearchQuery() {
        // Passes mSearchQuery through StringUtils.fromHtml and hands the base class a plain
        // String.
        return StringUtils.fromHtml(mSearchQuery).toString();
    }

    @Override
    protected boolean isCategory() {
        // Always false, so the base class treats this screen as a text search rather than a
        // category listing.
        return false;
    }

    @Override
    @NonNull
    protected DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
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
    protected ViewGroup getNavigationView() {
        // The navigation panel is a RecyclerView, handed to the base class as a ViewGroup.
        return mNavigationView;
    }
}
