/*
 * Shows product search results for a single category by plugging category-specific behaviour into
 * the hooks of AbstractSearchResultActivity. The category id, title and path arrive as intent
 * extras. A non-empty path becomes a HIERARCHY filter on categoryPaths; an id given without a path
 * becomes a TERM_OR filter on articleGroupId. Sort type, sort title, expanded filters,
 * availabilities and a state store live in instance-state fields, so they survive recreation, and
 * the base class reaches them only through the getter and setter overrides. The header switches
 * between a result count, an extra hint row for large result sets and an empty-state layout.
 */
package de.prinorel.android.presentation.activity;

import android.graphics.Color;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.type.SortType;
import de.prinorel.android.data.dto.search2.request.GlobalFilter;
import de.prinorel.android.data.dto.search2.request.SearchRequest;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ToolbarColorizeHelper;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@OptionsMenu(R.menu.menu_sort)
@EActivity(R.layout.activity_product_search)
public class CategoryProductSearchResultActivity extends AbstractSearchResultActivity {
    /**
     * Result count above which the hint row is shown: 51 results show it, 50 do not.
     */
    private static final int AMOUNT_VALUE_WITHOUT_HINT = 50;
    /**
     * trimTitle cuts titles at the first occurrence of this character.
     */
    private static final String LEFT_BRACKET = "(";

    @Extra String mCategoryId;
    @Extra String mCategoryTitle;
    @Extra String mCategoryPath;
    @InstanceState String mSortTitle;
    @InstanceState SortType mSortType = SortType.RELEVANCE;
    @InstanceState Parcelable mExpandedFiltersParcelable;
    @InstanceState Parcelable mAvailabilitiesParcelable;

    /**
     * Holds a Parcels-wrapped map keyed by class simple name; clearState and clearStates unwrap it
     * to remove entries.
     */
    @InstanceState Parcelable mStateStore;

    @ViewById(R.id.activity_product_search_results_recyclerView) RecyclerView mResultsRecyclerView;
    @ViewById(R.id.activity_product_search_drawer_layout) DrawerLayout mDrawerLayout;
    @ViewById(R.id.activity_product_search_navigationView) RecyclerView mNavigationView;
    @ViewById(R.id.activity_product_search_header_textView) TextView mHeaderTextView;
    @ViewById(R.id.activity_product_search_header_divider) View mHeaderDivider;
    @ViewById(R.id.activity_product_search_two_buttons_panel) LinearLayout mTwoButtonsPanel;
    @ViewById(R.id.activity_product_search_empty_linear_layout) LinearLayout mEmptySearchResultLinearLayout;
    @ViewById(R.id.activity_product_search_empty_header_textView) TextView mEmptyHeaderTextView;
    @ViewById(R.id.activity_product_search_large_amount_linearLayout) LinearLayout mLargeAmountLinearLayout;
    @ViewById(R.id.activity_product_search_large_amount_textView) TextView mLargeAmountTextView;
    @ViewById(R.id.activity_product_search_large_amount_imageView) ImageView mLargeAmountImageView;
    @ViewById(R.id.activity_product_search_large_amount_divider) View mLargeAmountDivider;

    @AfterInject
    void inject() {
        getActivityComponent().inject(this);
    }

    @AfterViews
    void init() {
        initViews();
    }

    /**
     * Clears the chosen filter name and search parameters before searching again, so the new
     * request runs unfiltered. The product list is emptied before the search starts. Expanded
     * facets and category links are cleared after the request has been issued.
     */
    @Click(R.id.activity_product_search_reset_button)
    void resetFilter() {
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

    /**
     * The drawer's confirm button hides the keyboard and then toggles the right drawer closed.
     */
    @Click(R.id.activity_product_search_button)
    void closeDrawer() {
        hideKeyboardForced();
        toggleRightDrawer();
    }

    @OptionsItem(R.id.menu_sort_view_button)
    void onSortViewClick() {
        toggleRightDrawer();
    }

    @Override
    protected void onShowScan() {

    }

    /**
     * Sets the activity result before leaving, so the activity that started this one for a result
     * receives it on return.
     */
    @OptionsItem(android.R.id.home)
    void onUpNavigationClick() {
        setActivityResult(false);
        onBackPressed();
    }

    @Override
    protected void onSetupToolbar() {
        enableUpNavigation();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title shown is cut before any "(" suffix, as trimTitle describes.
            actionBar.setTitle(trimTitle(mCategoryTitle));
        }

        // Colouring is posted to the toolbar's queue, so it runs after the current setup pass
        // finishes rather than right away.
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE);
            }
        });
    }

    @Override
    protected void onFilterIsActive(boolean filterIsActive) {
    }

    @Override
    protected void setupHeader(int searchResultCount, String categoryName) {
        // The categoryName argument is ignored; the header always uses the trimmed extra title.
        // The plural resource is chosen by the count, which is also passed as the second format
        // argument.
        if (searchResultCount > 0) {
            mHeaderTextView.setText(getResources().getQuantityString(
                    R.plurals.activity_product_search_header_pattern_without_soft,
                    searchResultCount,
                    trimTitle(mCategoryTitle),
                    searchResultCount
            ));
            ViewUtils.changeViewVisibilities(View.VISIBLE, mHeaderTextView, mHeaderDivider);
            ViewUtils.changeViewVisibilities(View.GONE, mEmptySearchResultLinearLayout);

            // Large result sets also show the hint row with its icon, for example 120 results.
            // Counts from 1 to 50 hide it.
            if (searchResultCount > AMOUNT_VALUE_WITHOUT_HINT) {
                mLargeAmountImageView.setImageDrawable(VectorDrawableCompat.create(ConradApplication.getAppContext().getResources(), R.drawable.ic_search_hint, null));
                ViewUtils.changeViewVisibilities(View.VISIBLE,
                        mLargeAmountLinearLayout,
                        mLargeAmountTextView,
                        mLargeAmountImageView,
                        mLargeAmountDivider);
            } else {
                ViewUtils.changeViewVisibilities(View.GONE,
                        mLargeAmountLinearLayout,
                        mLargeAmountTextView,
                        mLargeAmountImageView,
                        mLargeAmountDivider);
            }
        } else {
            // No results: the header and the hint container are hidden. The hint text and image
            // stay as they were but vanish along with their GONE parent. The empty-state header
            // uses the untrimmed title.
            ViewUtils.changeViewVisibilities(View.GONE, mHeaderTextView, mHeaderDivider,
                    mLargeAmountLinearLayout, mLargeAmountDivider);
            ViewUtils.changeViewVisibilities(View.VISIBLE, mEmptySearchResultLinearLayout);
            mEmptyHeaderTextView.setText(getString(
                    R.string.search_result_is_empty_header, mCategoryTitle)
            );
        }
    }

    @Override
    protected void setSearchRequestGlobalFilters(SearchRequest searchRequest) {
        // set hierarchy / category path based global filter
        if (TextUtils.isEmpty(mCategoryPath)) {
            // Without a category path, the base class decides the global filters.
            super.setSearchRequestGlobalFilters(searchRequest);
        }

        if (!TextUtils.isEmpty(mCategoryPath)) {
            GlobalFilter globalFilter = new GlobalFilter();
            globalFilter.type = "HIERARCHY";
            globalFilter.field = "categoryPaths";
            globalFilter.values = Arrays.asList(mCategoryPath);
            // With a path, the global filters are replaced by a list holding only the hierarchy
            // filter on categoryPaths. It is wrapped in ArrayList so the list can be changed
            // later, which the fixed-size Arrays.asList result does not allow.
            searchRequest.setGlobalFilters(new ArrayList<>(Arrays.asList(globalFilter)));
        }
    }

    @Override
    protected void setSearchRequestFacetFilters(SearchRequest searchRequest) {
        // set facet based filter
        if (TextUtils.isEmpty(mCategoryId)) {
            // Without a category id, the base class sets the facet filters. With an id, the base
            // facet filters are skipped.
            super.setSearchRequestFacetFilters(searchRequest);
        }

        // Only used when there is no path. If both id and path are set, the hierarchy filter from
        // setSearchRequestGlobalFilters remains the only global filter.
        if (!TextUtils.isEmpty(mCategoryId) && TextUtils.isEmpty(mCategoryPath)) {
            GlobalFilter globalFilter = new GlobalFilter();
            globalFilter.type = "TERM_OR";
            globalFilter.field = "articleGroupId";
            globalFilter.values = Arrays.asList(mCategoryId);
            // This also replaces the global filter list, even though it runs in the facet hook.
            searchRequest.setGlobalFilters(new ArrayList<>(Arrays.asList(globalFilter)));
        }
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

    /**
     * Removes the entry keyed by the class's simple name from the unwrapped map. A null class or
     * an empty store does nothing.
     */
    @Override
    protected void clearState(@Nullable Class clazz) {
        if (clazz != null) {
            Map<String, Object> stateMap = Parcels.unwrap(getStateStore());
            if (stateMap != null) {
                stateMap.remove(clazz.getSimpleName());
            }
        }
    }

    @Override
    protected void clearStates() {
        // Empties the whole state map; an empty store is left unchanged.
        Map<String, Object> stateMap = Parcels.unwrap(getStateStore());
        if (stateMap != null) {
            stateMap.clear();
        }
    }

    @Nullable
    @Override
    protected Parcelable getExpandedFiltersParcelable() {
        return this.mExpandedFiltersParcelable;
    }

    @Override
    protected void setExpandedFiltersParcelable(@Nullable Parcelable expandedFiltersParcelable) {
        this.mExpandedFiltersParcelable = expandedFiltersParcelable;
    }

    @Override
    protected void setAvailabilitiesParcelable(@Nullable Parcelable availabilitiesParcelable) {
        this.mAvailabilitiesParcelable = availabilitiesParcelable;
    }

    @Nullable
    @Override
    protected Parcelable getAvailabilitiesParcelable() {
        return this.mAvailabilitiesParcelable;
    }

    @Override
    protected void setSortType(@NonNull SortType sortType) {
        mSortType = sortType;
    }

    @NonNull
    @Override
    protected SortType getSortType() {
        return mSortType;
    }

    @Override
    protected void setSortTitle(@NonNull String sortTitle) {
        mSortTitle = sortTitle;
    }

    @NonNull
    @Override
    protected String getSearchQuery() {
        // The category search is driven by filters only, so no text query is sent.
        return "";
    }

    @NonNull
    @Override
    protected boolean isCategory() {
        // Tells the base class this is a category search rather than a text search.
        return true;
    }

    @NonNull
    @Override
    protected DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    @NonNull
    @Override
    protected RecyclerView getResultsRecyclerView() {
        return mResultsRecyclerView;
    }

    @NonNull
    @Override
    protected View getTwoButtonsPanel() {
        return mTwoButtonsPanel;
    }

    @NonNull
    @Override
    protected ViewGroup getNavigationView() {
        return mNavigationView;
    }

    /**
     * Returns the part before the first "(", dropping at most one trailing space. For example,
     * "Cables (12)" becomes "Cables" and "Tools  (3)" becomes "Tools " with one space left. Null
     * becomes "", a title starting with "(" becomes "", and a title without "(" is returned
     * unchanged.
     */
    private String trimTitle(@Nullable final String title) {
        String trimmedTitle = (title == null) ? "" : title;
        if (trimmedTitle.contains(LEFT_BRACKET)) {
            trimmedTitle = trimmedTitle.substring(0, trimmedTitle.indexOf(LEFT_BRACKET));
            if (trimmedTitle.endsWith(" ")) {
                trimmedTitle = trimmedTitle.substring(0, trimmedTitle.length() - 1);
            }
        }
        return trimmedTitle;
    }
}
