package de.prinorel.android.presentation.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.businessobject.type.SortType;
import de.prinorel.android.application.event.AvailabilityTranslationServiceEvent;
import de.prinorel.android.application.event.CategoryMainListServiceEvent;
import de.prinorel.android.application.event.FilterChangedEvent;
import de.prinorel.android.application.event.PAAServiceEvent;
import de.prinorel.android.application.event.ProductServiceEvent;
import de.prinorel.android.application.event.SearchFilterFacetServiceEvent;
import de.prinorel.android.application.event.SearchListServiceEvent;
import de.prinorel.android.application.event.SearchSuggestionServiceEvent;
import de.prinorel.android.application.service.interfaces.AvailabilityTranslationService;
import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.PAAService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.SearchService;
import de.prinorel.android.application.service.interfaces.SearchSuggestionService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.dto.search2.SearchResult;
import de.prinorel.android.data.dto.search2.facets.BaseFacet;
import de.prinorel.android.data.dto.search2.facets.Buckets;
import de.prinorel.android.data.dto.search2.facets.PriceFacet;
import de.prinorel.android.data.dto.search2.facets.RatingBuckets;
import de.prinorel.android.data.dto.search2.facets.ResetFacet;
import de.prinorel.android.data.dto.search2.facets.SearchFacet;
import de.prinorel.android.data.dto.search2.hits.Product;
import de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability;
import de.prinorel.android.data.dto.search2.priceandavailability.ProductPAA;
import de.prinorel.android.data.dto.search2.request.FacetFilter;
import de.prinorel.android.data.dto.search2.request.GlobalFilter;
import de.prinorel.android.data.dto.search2.request.SearchRequest;
import de.prinorel.android.data.dto.search2.request.SortField;
import de.prinorel.android.data.dto.search2.suggestion.SuggestedProduct;
import de.prinorel.android.data.utils.DtoUtils;
import de.prinorel.android.data.utils.MathUtils;
import de.prinorel.android.data.utils.SearchResultUtils;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.filter.FilterAdapter;
import de.prinorel.android.presentation.adapter.products.AbstractProductAdapter;
import de.prinorel.android.presentation.adapter.products.ProductAdapter;
import de.prinorel.android.presentation.callback.RecyclerOnItemInteractionListener;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.listener.AbstractPagingListener;
import de.prinorel.android.presentation.listener.PagingRecyclerViewListener;
import de.prinorel.android.presentation.manager.I18nManager;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.utils.AnimationsHelper;
import de.prinorel.android.presentation.utils.RecyclerItemClickListener;
import de.prinorel.android.presentation.utils.SearchHelper;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;
import de.prinorel.android.presentation.view.CustomNavigationView;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.error.ProductNotFoundTransportError;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.parceler.Parcels;

@SuppressFBWarnings(justification = "the methods don't have to be actively callable but should receive the bus events", value =
{ "UMAC_UNCALLABLE_METHOD_OF_ANONYMOUS_CLASS", "UCF_USELESS_CONTROL_FLOW", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" })
public abstract class AbstractSearchResultActivity extends AbstractSearchableFragmentActivityWithToolbar
{

    // Bucket counts of 5 and 6 are the sizes at which needRequestSearchFilter treats a facet's
    // bucket list as cut short and fetches the full list from the service; any other non-empty
    // size is expanded locally without a request.
    private static final int DEFAULT_NUMBER_OF_FILTER_ITEMS = 5;
    private static final int DEFAULT_NUMBER_OF_SELECTED_FILTER_ITEMS = 6;

    public static final int TOOLBAR_ICON_TINT_COLOR = -1;

    // Boolean extra put on the result intent by setActivityResult, telling the calling screen
    // whether to restore its search view.
    public static final String KEY_RESTORE_SEARCH_VIEW = "restoreSearchView";

    protected final static int REQUEST_CODE_SCAN_RESULT = 0;

    // Request code used by openProductFromView when starting the product detail screen for a
    // result.
    protected final static int RESULT_SHOW_PDP = 201;

    // Anonymous Otto subscriber holding every @Subscribe handler of this screen; it is a separate
    // object so onStart and onStop can register and unregister it, and its handlers receive events
    // only while it is registered with mBus.
    protected Object mBusSubscriber = new Object()
    {

        @Subscribe
        public void onReceiveProducts(@NonNull SearchListServiceEvent event)
        {
            // Progress is hidden and the query marked processed before the result is examined, so
            // both also happen on the error and empty branches.
            showNotifications(event);
            mProgressController.hideProgress();
            mSearchViewController.setQueryProcessed();

            // Three outcomes: a trace error shows the error and a zero-count header; a result with
            // at least one product is displayed and priced; anything else, including a null result
            // or an empty product list, only resets the header to zero with an empty title.
            if (event.hasTraceError())
            {
                mErrorController.showError(AbstractSearchResultActivity.this, event.trace.getError());
                setupHeader(0, "");
            }
            else if (event.searchResult != null && !event.searchResult.getProducts().isEmpty())
            {
                // Whether this is a category search and the collected category links are handed to
                // SearchResultUtils so it can adjust the result before any of it is shown.
                SearchResultUtils.correctSearchResult(
                        event.searchResult,
                        isCategory(),
                        mCategoryLinks);

                // Store and flags facet labels are rewritten before setupSearchResults passes the
                // facets to the filter adapter, so the drawer never shows the raw bucket values.
                correctTranslations(event.searchResult);

                setupSearchResults(event.searchResult);

                // Shown again because the price-and-availability request below answers through
                // onReceivePAA, which hides it.
                mProgressController.showProgress();

                // Prices and availabilities are requested only for the products of this page; the
                // answer arrives as a PAAServiceEvent.
                mPAAService.requestPriceAndAvailabilities(DtoUtils.getProductsIds(event.searchResult.getProducts()));

                // Saved after display so mPreviousSearchResult always refers to the newest page;
                // paging, filter facet fetches and recreation read it.
                savePreviousSearchResult(event.searchResult);
            }
            else
            {
                // An empty or missing result still clears the header count, leaving the product
                // list as it was.
                setupHeader(0, "");
            }
        }

        @Subscribe
        public void onReceiveProduct(@NonNull ProductServiceEvent event)
        {
            showNotifications(event);

            // Only the answer whose trace equals mProductRequested is acted on; answers to other
            // product requests reach showNotifications and nothing else. mProductRequested is not
            // assigned in this class and is compared with equals against each event's trace.
            if (event.trace.equals(mProductRequested))
            {
                mProgressController.hideProgress();

                // Error path: a product-not-found transport error opens ErrorActivity_ with the
                // wrapped error, any other error carrying an app error goes to the error
                // controller, and an error without an app error shows nothing.
                if (mProductRequested.hasError())
                {
                    ConradException exception = mProductRequested.getError();
                    AppError appError = (exception == null) ? null : exception.getAppError();

                    if (appError instanceof ProductNotFoundTransportError)
                    {
                        ErrorActivity_
                                .intent(AbstractSearchResultActivity.this)
                                .mParcelableAppError(Parcels.wrap(appError))
                                .start();
                    }
                    else if (appError != null)
                    {
                        mErrorController.showError(AbstractSearchResultActivity.this, exception);
                    }
                }
                else if (event.product != null)
                {
                    // A product without a web URL, null or empty, opens the not-found content page
                    // instead of the detail screen.
                    if (event.product.getWebUrl() == null || TextUtils.isEmpty(event.product.getWebUrl()))
                    {
                        SimpleContentActivity_
                                .intent(AbstractSearchResultActivity.this)
                                .mContentType(ContentType.NOT_FOUND_PAGE)
                                .start();
                    }
                    else
                    {
                        // The fetched product is parceled into the intent, so the detail screen
                        // starts with its data already present.
                        ProductDetailActivity_
                                .intent(AbstractSearchResultActivity.this)
                                .mProductParcelable(Parcels.wrap(event.product))
                                .start();
                    }
                }
            }
        }

        @Subscribe
        public void onReceiveSearchSuggestions(SearchSuggestionServiceEvent event)
        {
            showNotifications(event);

            // Suggestions and top categories both end up in applySearchAdapter; whichever answer
            // arrives last decides what the search view lists.
            if (event.searchSuggestion != null)
            {
                applySearchAdapter(SearchHelper.createSearchAdapter(AbstractSearchResultActivity.this, event.searchSuggestion));
            }
        }

        @Subscribe
        public void onReceiveTopCategories(CategoryMainListServiceEvent event)
        {
            showNotifications(event);

            if (event.categories != null)
            {
                applySearchAdapter(SearchHelper.createTopCategoryAdapter(AbstractSearchResultActivity.this, event.categories));
            }
        }

        @Subscribe
        public void filterChanged(@NonNull FilterChangedEvent filterChangedEvent)
        {
            // The event is built with no arguments in filterItemClick, so the handler finds the
            // changed facet itself by scanning the adapter for the first dirty one; with none
            // dirty nothing happens.
            BaseFacet facet = findDirtyBaseFacet();

            if (facet != null)
            {
                mProgressController.showProgress();

                // The changed facet's key is dropped from mExpandedFilters before searching, so
                // the next setupFilters call no longer receives it among the expanded groups.
                forgetExpandedBaseFacet(facet);

                // generateSearchRequest(facet) clears the products and resets the offset to 0, so
                // the answer fills the list from the first page instead of appending.
                searchProducts(generateSearchRequest(facet));
            }
        }

        @Subscribe
        public void onReceiveFilterFacet(
                @NonNull
                SearchFilterFacetServiceEvent searchFilterFacetServiceEvent)
        {
            // Hides the progress shown by groupClick before any early return, so an error or an
            // answer without facets still ends the spinner.
            mProgressController.hideProgress();
            if (searchFilterFacetServiceEvent.hasTraceError() || searchFilterFacetServiceEvent.products == null || searchFilterFacetServiceEvent.products
                    .getSearchFacets() == null || searchFilterFacetServiceEvent.products.getSearchFacets().isEmpty())
            {
                return;
            }

            // The group name was written to preferences by groupClick and picks which facet of the
            // answer replaces the open group; an empty value, written on start and on back, means
            // no group is waiting and the answer is ignored.
            String selectedFilterName = mPreferences.selectedFilterGroupCategory().get();
            if (TextUtils.isEmpty(selectedFilterName))
            {
                return;
            }

            // Linear search for the first facet whose name equals the stored group name; if none
            // matches, the answer is discarded.
            SearchFacet newSearchFacet = null;
            for (SearchFacet searchFacet : searchFilterFacetServiceEvent.products.getSearchFacets())
            {
                if (selectedFilterName.equals(searchFacet.name))
                {
                    newSearchFacet = searchFacet;
                    break;
                }
            }
            if (newSearchFacet == null)
            {
                return;
            }

            // The fetched facet gets the same store and flags label fixes as a full result before
            // it reaches the adapter.
            correctTranslations(newSearchFacet);

            // Looked up by type and name in mPreviousSearchResult so the facet object already
            // shown is updated in place by swapping in the fetched buckets; if the previous result
            // has no such facet, nothing changes.
            SearchFacet oldSearchFacet =
                    SearchResultUtils.findSearchFacet(mPreviousSearchResult, newSearchFacet.type, newSearchFacet.name);
            if (oldSearchFacet != null)
            {
                oldSearchFacet.buckets = newSearchFacet.buckets;

                // setItem returns the adapter position of the replaced facet, which is then
                // expanded using the view holder that groupClick saved in mExpandViewHolder.
                int selectedItemPosition = mFilterAdapter.setItem(oldSearchFacet);

                // expand item again
                mFilterAdapter.expandHeader(selectedItemPosition, mExpandViewHolder);

                // Kept in mExpandedFilters only when the facet is a categoryPaths facet and now
                // expanded; see rememberExpandedSearchFacet.
                rememberExpandedSearchFacet(oldSearchFacet);
            }
        }

        @Subscribe
        public void onReceivePAA(
                @NonNull
                PAAServiceEvent event)
        {
            showNotifications(event);
            mProgressController.hideProgress();

            // Stops on an error or a missing payload, leaving the adapter's current prices
            // untouched.
            if (event.hasTraceError() || event.paa == null)
            {
                return;
            }

            // Order matters: the list is fixed by DtoUtils, appended to the cached list, then
            // given to the adapter; the translation answer later looks up entries in that cache by
            // article id.
            DtoUtils.fixPAA(event.paa.priceAndAvailabilities);
            wrapAvailabilities(event.paa.priceAndAvailabilities);
            mAdapter.setPAA(event.paa.priceAndAvailabilities);

            // A second round trip follows, so progress is shown until
            // onReceiveAvailabilityTranslation hides it.
            mProgressController.showProgress();

            List<String> mappedAvailabilities = DtoUtils.createAvailabilitiesTranslationList(event.paa);

            // The list of availability keys to translate is derived from the whole PAA payload by
            // DtoUtils and sent to the translation service, whose answer arrives as an
            // AvailabilityTranslationServiceEvent.
            mAvailabilityTranslationService.requestTranslations(mappedAvailabilities);
        }

        @Subscribe
        public void onReceiveAvailabilityTranslation(
                @NonNull
                AvailabilityTranslationServiceEvent event)
        {
            showNotifications(event);
            mProgressController.hideProgress();

            // An error or missing map leaves the untranslated prices in the adapter.
            if (event.hasTraceError() || event.mappedAvailabilities == null)
            {
                return;
            }

            // The adapter is refilled from the whole cached list, all pages so far, with the
            // translated availabilities merged in, not just from the entries of the latest page.
            List<ProductPAA> paaList = wrapTranslatedAvailabilities(event.mappedAvailabilities);
            mAdapter.setPAA(paaList);
        }
    };

    // Keys of expanded filter groups, each formed as name + "_" + displayName; only categoryPaths
    // facets and their children are added, and the set is written to the subclass through
    // storeExpandedFilters after every change.
    protected Set<String> mExpandedFilters;
    // True while a price field in the drawer is being edited; maintained by the listener from
    // createPriceEditListener.
    protected boolean mIsPriceEdited;

    // setupProducts casts this to ProductAdapter, so a replacement assigned by a subclass must be
    // a ProductAdapter or adding products throws ClassCastException.
    @Nullable
    protected AbstractProductAdapter mAdapter = new ProductAdapter(false);

    // Last result page shown; onLoadNextPage stops when its product list is empty and reads its
    // total, and onReceiveFilterFacet updates facets inside it.
    protected SearchResult mPreviousSearchResult;

    // Request of the latest search, set on every searchProducts call; the paging and filter
    // overloads of generateSearchRequest modify and return this same object rather than a copy.
    protected SearchRequest mPreviousSearchRequest;

    protected Trace mProductRequested;

    // Synthetic CategoryLink facets appended by setCategoryLink for each chosen category path,
    // cleared on a category reset, trimmed by removeCategoryLink and saved under the key
    // mCategoryLinks with every request.
    protected List<SearchFacet> mCategoryLinks;

    // Drawer filter adapter, created in initViews; every filter method relies on it, so none may
    // run before initViews.
    private FilterAdapter mFilterAdapter;
    // View holder of the group whose full bucket list is being fetched; onReceiveFilterFacet
    // expands it once the answer arrives.
    private RecyclerView.ViewHolder mExpandViewHolder;

    // Facet names that correctTranslations treats specially: the flags facet gets its bucket
    // labels fixed, the store availability facet gets store names.
    private static final String FIX_LOCALIZATION_FACET_NAME = "flags";
    private static final String STORE_ITEM_TYPE = "storeAvailability";

    @Inject
    StoreManager mStoreManager;

    @Inject
    ErrorController mErrorController;

    @Inject
    ProgressController mProgressController;

    @Inject
    ProductService mProductService;

    @Inject
    SearchSuggestionService mSearchSuggestionService;

    @Inject
    SearchService mSearchService;

    @Inject
    AvailabilityTranslationService mAvailabilityTranslationService;

    @Inject
    PAAService mPAAService;

    @Inject
    CategoryService mCategoryService;

    @Inject
    Bus mBus;

    // Created in initViews rather than injected; holds the selected filter group, the selected
    // filter search params and the user type read by the service calls.
    protected PresentationPreferences_ mPreferences;

    @Inject
    I18nManager mI18nManager;

    @Inject
    UrlProvider mUrlProvider;

    // Kept from onCreate so initViews can tell a fresh start, which searches, from a recreation,
    // which restores saved state.
    private Bundle mSavedInstanceState;

    protected AbstractSearchResultActivity()
    {
        super();
    }

    private void setupSearchResults(
            @NonNull
            SearchResult searchResult)
    {
        // Header gets the total hit count from the result meta and the selected category's display
        // name; products are appended and the filters rebuilt with the sort fields of the request
        // echoed in the result.
        setupHeader(
                searchResult.getMeta().total,
                SearchResultUtils.getSelectedCategoryDisplayName(searchResult));

        setupProducts(searchResult.getProducts());

        setupFilters(searchResult.getSearchFacets(),
                searchResult.getSearchRequest().getSortFields());
    }

    private void savePreviousSearchResult(
            @NonNull
            SearchResult searchResult)
    {
        // Held in memory and written to the state store; each call stores the newest page, see
        // storeSearchResult.
        mPreviousSearchResult = searchResult;

        storeSearchResult(mPreviousSearchResult);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // On every touch-down outside the focused text field, its focus is cleared and the
        // keyboard hidden; the event is still dispatched normally afterwards, so the tap also
        // reaches whatever it hit.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (v instanceof EditText)
            {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen based, matching the rectangle from
                // getGlobalVisibleRect; a tap on the list while a price field has focus falls
                // outside it and closes the keyboard.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY()))
                {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void correctTranslations(SearchResult searchResult)
    {
        // The three correctTranslations overloads are null safe and walk result, then its
        // top-level facets, then each facet; child facets are not visited.
        if (searchResult != null)
        {
            correctTranslations(searchResult.getSearchFacets());
        }
    }

    private void correctTranslations(List<SearchFacet> searchFacets)
    {
        if (searchFacets != null)
        {
            for (SearchFacet searchFacet : searchFacets)
            {
                correctTranslations(searchFacet);
            }
        }
    }

    private void correctTranslations(SearchFacet searchFacet)
    {
        if (searchFacet != null)
        {
            // The store availability facet gets a localized title, and each bucket's value is
            // replaced by the store name from StoreManager; buckets whose store name is empty are
            // removed, so unknown stores never reach the filter list.
            if (STORE_ITEM_TYPE.equals(searchFacet.name))
            {
                searchFacet.displayName = getString(R.string.store_availability);
                if (searchFacet.buckets != null)
                {
                    // Removal goes through the iterator because removing from the list inside a
                    // for-each loop would throw ConcurrentModificationException.
                    Iterator<Buckets> iterator = searchFacet.buckets.iterator();
                    while (iterator.hasNext())
                    {
                        Buckets buckets = iterator.next();
                        String name = mStoreManager.getStoreName(buckets.value);
                        if (TextUtils.isEmpty(name))
                        {
                            iterator.remove();
                        }
                        else
                        {
                            buckets.displayName = name;
                        }
                    }
                }
            }
            // Flags buckets have their display name passed through
            // StringUtils.fixLocalizationFacet; a bucket whose result is empty is removed the same
            // way as an unknown store.
            if (FIX_LOCALIZATION_FACET_NAME.equals(searchFacet.name) && searchFacet.buckets != null)
            {
                Iterator<Buckets> iterator = searchFacet.buckets.iterator();
                while (iterator.hasNext())
                {
                    Buckets buckets = iterator.next();
                    String name = StringUtils.fixLocalizationFacet(buckets.displayName);
                    if (TextUtils.isEmpty(name))
                    {
                        iterator.remove();
                    }
                    else
                    {
                        buckets.displayName = name;
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Saved for initViews; a non-null bundle means the activity is being recreated and stored
        // state may be reused.
        mSavedInstanceState = savedInstanceState;
    }

    /**
     * Methods to control lifecycle behaviour
     */

    @Override
    protected void onStart()
    {
        super.onStart();
        if (mBus != null)
        {
            if (mBusSubscriber != null)
            {
                // Registered each time the screen starts, so answers posted while it is stopped
                // are not delivered to these handlers.
                mBus.register(mBusSubscriber);
            }
        }
        // Clears the selected filter search params stored in preferences on every start.
        resetSelectFilterSearchParams();
    }

    @Override
    public void onBackPressed()
    {
        // Back first closes the filter drawer when it is showing; only otherwise are the filter
        // preferences cleared and RESULT_OK with the restore-search-view flag true set before the
        // screen closes.
        if (getNavigationView().isShown())
        {
            toggleRightDrawer();
        }
        else
        {
            resetSelectFilterName();
            resetSelectFilterSearchParams();
            setActivityResult(true);
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop()
    {
        // Unregisters the subscriber set up in onStart, before the superclass stops.
        if (mBusSubscriber != null)
        {
            mBus.unregister(mBusSubscriber);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    protected void resetSelectFilterName()
    {
        // An empty string stands for no selected group; onReceiveFilterFacet returns early on it.
        mPreferences.selectedFilterGroupCategory().put("");
    }

    protected String getSelectFilterName()
    {
        return mPreferences.selectedFilterGroupCategory().get();
    }

    protected void resetSelectFilterSearchParams()
    {
        mPreferences.selectedFilterItemSearchParams().put("");
    }

    protected void clearFilter()
    {
        mFilterAdapter.clear();
    }

    @CallSuper
    protected void initViews()
    {
        // Order matters: preferences and the filter adapter must exist before the toolbar, drawer
        // and result list are set up, and all of them before a search is sent or state restored;
        // overriding subclasses must call super, as @CallSuper marks.
        mPreferences = new PresentationPreferences_(getApplication());

        mFilterAdapter = new FilterAdapter(this, createPriceEditListener());

        onSetupToolbar();
        setupNavigationDrawer();
        setupResultsRecyclerView();

        // Fresh start sends a default search; on recreation, if both the last request and result
        // were stored, the screen is rebuilt from them and only prices are fetched again,
        // otherwise a new default search is sent.
        if (mSavedInstanceState == null)
        {
            searchProducts();
        }
        else
        {

            // Read by class simple name, the key storeState used when it wrote them.
            mPreviousSearchRequest = getState(SearchRequest.class);
            mPreviousSearchResult = getState(SearchResult.class);
            if (mPreviousSearchRequest != null && mPreviousSearchResult != null)
            {
                // getState(List.class) without a key would look for "List" while storeState would
                // have used the runtime class name of the list, so both sides use the explicit key
                // mCategoryLinks.
                mCategoryLinks = getState(List.class, "mCategoryLinks");
                mExpandedFilters = loadExpandedFilters();
                setupSearchResults(mPreviousSearchResult);

                mProgressController.showProgress();

                // Prices and availabilities are requested again for the restored products; the
                // answer takes the same onReceivePAA path as on a fresh search.
                mPAAService.requestPriceAndAvailabilities(DtoUtils.getProductsIds(mPreviousSearchResult.getProducts()));
            }
            else
            {
                searchProducts();
            }
        }
    }

    @Override
    protected void onStartSearch(
            @NonNull
            final String searchQuery,
            final boolean byCategory,
            @Nullable
            final String categoryTitle,
            @NonNull
            final String categoryType,
            final String categoryPath)
    {
        // A new search from the search view opens a new result screen with a fade-in animation,
        // started for a result with request code 111, rather than reusing this one; a category
        // search opens the category variant with path, id and title, a text search the product
        // variant with the query.
        final Bundle options = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, 0).toBundle();
        if (byCategory)
        {
            mSearchTracker.trackSearch(categoryTitle, categoryType);
            CategoryProductSearchResultActivity_
                    .intent(this)
                    .mCategoryPath(categoryPath)
                    .mCategoryId(searchQuery)
                    .mCategoryTitle(categoryTitle)
                    .withOptions(options)
                    .startForResult(111);
        }
        else
        {
            mSearchTracker.trackSearch(searchQuery, null);
            ProductSearchResultActivity_
                    .intent(this)
                    .mSearchQuery(searchQuery)
                    .withOptions(options)
                    .startForResult(111);
        }
    }

    @Override
    protected void onOpenSearch()
    {
        /* stub: we don't need to listen to these events */
    }

    @Override
    protected void onCloseSearch()
    {
        /* stub: we don't need to listen to these events */
    }

    @Override
    protected void onShowProduct(
            @Nonnull
            SuggestedProduct product)
    {
        // Suggested products open the detail screen without a source view, so no scale-up
        // animation is used.
        openProductFromView(product.productId, null);
    }

    @Override
    protected void onRequestSuggestions(
            @NonNull
            String query)
    {
        // The user type from preferences goes with each suggestion request; the answer comes back
        // through onReceiveSearchSuggestions.
        mSearchSuggestionService.requestSuggestions(query, mPreferences.userType().get());
    }

    @Override
    protected void onRequestTopCategories()
    {
        mCategoryService.requestMainCategories();
    }

    @Override
    protected void onShowSubCategories(
            @NonNull
            String categoryId,
            @NonNull
            String title)
    {
        CategoryBrowsingActivity_
                .intent(this)
                .mCategoryId(categoryId)
                .mTitle(title)
                .start();
    }

    protected void toggleRightDrawer()
    {
        // Opens or closes the filter drawer on the end side; closing also hides the keyboard,
        // which may still be up from a price field.
        DrawerLayout drawerLayout = getDrawerLayout();

        if (drawerLayout.isDrawerOpen(Gravity.END))
        {
            drawerLayout.closeDrawer(Gravity.END);
            hideKeyboardForced();
        }
        else
        {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /* searching / requesting products ################################################################################
     *
     * the call to the search-service asynchronously triggers a bus event to retrieve the
     * search result.
     */

    /**
     * Builds the initial search request with default search-parameters.
     */
    protected final SearchRequest generateSearchRequest()
    {
        // Steps go through setters that subclasses can override for their own query, filters or
        // paging; with the defaults the request has an empty query, empty filter lists, offset 0,
        // 30 products per page and sorting by _score descending.
        SearchRequest newSearchRequest = new SearchRequest();

        setSearchRequestDisabledFeatures(newSearchRequest);

        setSearchRequestSearchQuery(newSearchRequest);

        setSearchRequestGlobalFilters(newSearchRequest);

        setSearchRequestFacetFilters(newSearchRequest);

        setSearchRequestFacetMetaData(newSearchRequest);

        setSearchRequestPaginationOffset(newSearchRequest);

        setSearchRequestSortFields(newSearchRequest);

        setSearchRequestPaginationOffset(newSearchRequest);

        setSearchRequestPaginationProductsPerPage(newSearchRequest);

        return newSearchRequest;
    }

    /**
     * Builds the request for the given page offset using the same search-parameters.
     */
    protected final SearchRequest generateSearchRequest(int paginationOffset)
    {
        SearchRequest newSearchRequest;
        if (mPreviousSearchRequest != null)
        {
            // Reuses the previous request object, so setting the offset also changes
            // mPreviousSearchRequest; searchProducts then stores it again. Example: a request at
            // offset 0 is turned into offset 30 by onLoadNextPage.
            newSearchRequest = mPreviousSearchRequest;
        }
        else
        {
            newSearchRequest = generateSearchRequest();
        }

        newSearchRequest.setPaginationOffset(paginationOffset);

        return newSearchRequest;
    }

    /**
     * Builds the request for the first page with the changes of the given dirty facet applied.
     */
    protected final SearchRequest generateSearchRequest(BaseFacet facet)
    {
        SearchRequest newSearchRequest;
        if (mPreviousSearchRequest != null)
        {
            newSearchRequest = mPreviousSearchRequest;
        }
        else
        {
            newSearchRequest = generateSearchRequest();
        }

        // mCategoryLinks is updated from the facet before the request changes, so a newly chosen
        // category is recorded even though the request's category filter is replaced below.
        setCategoryLink(facet);

        // Any filter change restarts at the first page.
        newSearchRequest.setPaginationOffset(0);

        // Applies the single dirty facet's change to the reused request; all other filters already
        // in it stay.
        handleDirtyBaseFacet(newSearchRequest, facet);

        // Clears products, subclass states and cached prices here, so the answer of the new
        // request is not appended to the old list.
        clearProducts();

        return newSearchRequest;
    }

    private void setCategoryLink(BaseFacet baseFacet)
    {
        // Only the categoryPaths facet affects links: a reset clears them all; otherwise its first
        // dirty bucket becomes a new level-2 HIERARCHY facet named CategoryLink, carrying the
        // bucket's label and path, appended at the end. The click listener and
        // handleDirtyHierarchySearchFacet later recognise these by that name.
        if (baseFacet instanceof SearchFacet && "categoryPaths".equals(baseFacet.name))
        {
            SearchFacet facet = (SearchFacet) baseFacet;
            if (facet.isReset)
            {
                if (mCategoryLinks != null)
                {
                    mCategoryLinks.clear();
                }
            }
            else
            {
                Buckets dirtyBucket = getDirtyBucket(facet);
                if (dirtyBucket != null)
                {
                    if (mCategoryLinks == null)
                    {
                        mCategoryLinks = new ArrayList<>();
                    }
                    SearchFacet categoryLink = new SearchFacet();
                    categoryLink.level = 2;
                    categoryLink.name = "CategoryLink";
                    categoryLink.type = "HIERARCHY";
                    categoryLink.displayName = dirtyBucket.displayName;
                    categoryLink.path = dirtyBucket.path;
                    mCategoryLinks.add(categoryLink);
                }
            }
        }
    }

    protected void setSearchRequestDisabledFeatures(SearchRequest searchRequest)
    {
        // Every new request lists these two feature names as disabled; they are passed through
        // unchanged.
        searchRequest
                .setDisabledFeatures(new ArrayList<>(Arrays.asList("cut_results", "category_ids")));
    }

    protected void setSearchRequestSearchQuery(SearchRequest searchRequest)
    {
        // The base request carries an empty query; an override supplies one.
        searchRequest.setSearchQuery("");
    }

    protected void setSearchRequestGlobalFilters(SearchRequest searchRequest)
    {
        searchRequest.setGlobalFilters(new ArrayList<>());
    }

    protected void setSearchRequestFacetFilters(SearchRequest searchRequest)
    {
        // Mutable ArrayLists are used because the filter handlers add to and remove from the list
        // returned by getFacetFilters, which a fixed-size list would reject with
        // UnsupportedOperationException.
        searchRequest.setFacetFilters(new ArrayList<>());
    }

    protected void setSearchRequestFacetMetaData(SearchRequest searchRequest)
    {
        searchRequest.setFacetMetaData(new ArrayList<>());
    }

    private void setSearchRequestSortFields(SearchRequest searchRequest)
    {
        // Default sort by relevance score, descending; handleDirtySortSearchFacet also calls this
        // to restore the sort when the sort facet is reset.
        SortField sortField = new SortField("_score", "desc");
        searchRequest.setSortFields(new ArrayList<>(Arrays.asList(sortField)));
    }

    protected void setSearchRequestPaginationOffset(SearchRequest searchRequest)
    {
        searchRequest.setPaginationOffset(0);
    }

    protected void setSearchRequestPaginationProductsPerPage(SearchRequest searchRequest)
    {
        // Page size 30; onLoadNextPage steps the offset by the same 30, so the two values must
        // change together.
        searchRequest.setPaginationProductsPerPage(30);
    }

    protected SearchRequest handleDirtyBaseFacet(SearchRequest searchRequest, BaseFacet baseFacet)
    {
        // Dispatches on the facet's runtime class; any other BaseFacet subclass, or a null
        // argument, leaves the request unchanged. The same request object is returned.
        if (searchRequest != null && baseFacet != null)
        {
            if (baseFacet instanceof SearchFacet)
            {
                handleDirtySearchFacet(searchRequest, (SearchFacet) baseFacet);
            }
            else if (baseFacet instanceof PriceFacet)
            {
                handleDirtyPriceFacet(searchRequest, (PriceFacet) baseFacet);
            }
            else if (baseFacet instanceof RatingBuckets)
            {
                handleDirtyRatingBuckets(searchRequest, (RatingBuckets) baseFacet);
            }
        }

        return searchRequest;
    }

    private void handleDirtySearchFacet(SearchRequest searchRequest, SearchFacet searchFacet)
    {
        if (searchRequest != null && searchFacet != null)
        {
            // Switch on the facet type string: HIERARCHY sets the category global filter, RANGE a
            // min/max facet filter, sort the sort fields, and every other type toggles a value in
            // a list filter. The type must not be null, as a string switch on null throws
            // NullPointerException.
            switch (searchFacet.type)
            {
                case "HIERARCHY":
                    handleDirtyHierarchySearchFacet(searchRequest, searchFacet);
                    break;
                case "RANGE":
                    handleDirtyRangeSearchFacet(searchRequest, searchFacet);
                    break;
                case "sort":
                    handleDirtySortSearchFacet(searchRequest, searchFacet);
                    break;
                default:
                    handleXSearchFacet(searchRequest, searchFacet);
                    break;
            }
        }
    }

    private void handleDirtyPriceFacet(SearchRequest searchRequest, PriceFacet priceFacet)
    {
        if (priceFacet != null)
        {
            FacetFilter facetFilter = findFacetFilter(searchRequest, priceFacet);
            // A filter is kept only while the facet is not reset, both range bounds exist and the
            // selection differs from the full range. Example: range 10..500 with selection 10..250
            // sets the filter; moving back to 10..500 removes it.
            if (!priceFacet.isReset && priceFacet.getRangeMin() != null && priceFacet.getRangeMax() != null
                    && (!priceFacet.getRangeMin().equals(priceFacet.getSelectedMin())
                    || !priceFacet.getRangeMax().equals(priceFacet.getSelectedMax())))
            {
                if (facetFilter == null)
                {
                    facetFilter = new FacetFilter();
                    facetFilter.type = priceFacet.type;
                    facetFilter.field = priceFacet.name;
                    // The list from getFacetFilters is changed in place and set back, so it must
                    // be mutable, which setSearchRequestFacetFilters ensures for new requests.
                    List<FacetFilter> facetFilters = searchRequest.getFacetFilters();
                    facetFilters.add(facetFilter);
                    searchRequest.setFacetFilters(facetFilters);
                }
                // Two values, selected min then max, with decimal commas turned into dots, e.g.
                // "12,50" becomes "12.50".
                facetFilter.values = new ArrayList<>(
                        Arrays.asList(priceFacet.getSelectedMinString().replace(',', '.'), priceFacet.
                                getSelectedMaxString().replace(',', '.')));
            }
            else if (facetFilter != null)
            {
                List<FacetFilter> facetFilters = searchRequest.getFacetFilters();
                facetFilters.remove(facetFilter);
                searchRequest.setFacetFilters(facetFilters);
            }
        }
    }

    private void handleDirtyRatingBuckets(SearchRequest searchRequest, RatingBuckets ratingBuckets)
    {
        if (ratingBuckets != null)
        {
            FacetFilter facetFilter = findFacetFilter(searchRequest, ratingBuckets);
            // A reset removes the rating filter; otherwise the filter is created if needed and its
            // two values replaced by the bucket's from and to, formatted by MathUtils with commas
            // turned into dots. No selected flag is checked, so any non-reset dirty rating item
            // sets the filter.
            if (ratingBuckets.isReset)
            {
                if (facetFilter != null)
                {
                    List<FacetFilter> facetFilters = searchRequest.getFacetFilters();
                    facetFilters.remove(facetFilter);
                    searchRequest.setFacetFilters(facetFilters);
                }
            }
            else
            {
                if (facetFilter == null)
                {
                    facetFilter = new FacetFilter();
                    facetFilter.type = ratingBuckets.type;
                    facetFilter.field = ratingBuckets.name;
                    List<FacetFilter> facetFilters = searchRequest.getFacetFilters();
                    facetFilters.add(facetFilter);
                    searchRequest.setFacetFilters(facetFilters);
                }
                facetFilter.values = new ArrayList<>(Arrays.asList((MathUtils.
                        decimalToStringEurope(ratingBuckets.from)).
                        replace(',', '.'), (MathUtils.decimalToStringEurope(ratingBuckets.to).
                        replace(',', '.'))));
            }
        }
    }

    protected void handleDirtyHierarchySearchFacet(SearchRequest searchRequest, SearchFacet searchFacet)
    {
        if (searchFacet != null)
        {
            // Each branch replaces the whole global filter list: a reset empties it, a
            // CategoryLink facet filters by its own path and trims later links, a dirty bucket
            // filters by its path if selected or clears the filter if deselected. With no dirty
            // bucket nothing changes.
            if (searchFacet.isReset)
            {
                searchRequest.setGlobalFilters(new ArrayList<>());
            }
            else if ("CategoryLink".equals(searchFacet.name))
            {
                GlobalFilter globalFilter = new GlobalFilter();
                globalFilter.field = "categoryPaths";
                globalFilter.type = "HIERARCHY";
                globalFilter.values = Arrays.asList(searchFacet.path);
                // Arrays.asList gives a fixed-size list; that works because the global filters are
                // only replaced, never added to.
                searchRequest.setGlobalFilters(Arrays.asList(globalFilter));

                // Tapping an earlier link drops every link after it, so the list ends at the
                // chosen category.
                removeCategoryLink(searchFacet);
            }
            else
            {
                Buckets bucket = getDirtyBucket(searchFacet);
                if (bucket != null)
                {
                    if (bucket.selected)
                    {
                        GlobalFilter globalFilter = new GlobalFilter();
                        globalFilter.field = "categoryPaths";
                        globalFilter.type = "HIERARCHY";
                        globalFilter.values = Arrays.asList(bucket.path);
                        searchRequest.setGlobalFilters(Arrays.asList(globalFilter));
                    }
                    else
                    {
                        searchRequest.setGlobalFilters(new ArrayList<>());
                    }
                }
            }
        }
    }

    private void removeCategoryLink(SearchFacet searchFacet)
    {
        // Links after the first one whose path equals the facet's path are removed; the match
        // itself stays. Example: links A, B, C with facet path B leave A, B; a path matching none
        // leaves the list unchanged.
        if (mCategoryLinks != null && !mCategoryLinks.isEmpty() && searchFacet != null)
        {
            Iterator<SearchFacet> iterator = mCategoryLinks.iterator();
            boolean found = false;
            while (iterator.hasNext())
            {
                SearchFacet facet = iterator.next();
                if (searchFacet.path.equals(facet.path))
                {
                    found = true;
                }
                else if (found)
                {
                    iterator.remove();
                }
            }
        }
    }

    protected void handleDirtyRangeSearchFacet(SearchRequest searchRequest, SearchFacet searchFacet)
    {
        if (searchFacet != null)
        {
            FacetFilter facetFilter = findFacetFilter(searchRequest, searchFacet);

            // Same rule as the price facet, using range and selected min/max: a filter exists only
            // while the facet is not reset, all four bounds exist and the selection differs from
            // the full range; otherwise any existing filter is removed.
            if (!searchFacet.isReset && searchFacet.range != null && searchFacet.range.min != null
                    && searchFacet.range.max != null && searchFacet.selected != null
                    && (!searchFacet.range.min.equals(searchFacet.selected.min) || !searchFacet.range.max.
                    equals(searchFacet.selected.max)))
            {
                if (facetFilter == null)
                {
                    facetFilter = new FacetFilter();
                    facetFilter.type = searchFacet.type;
                    facetFilter.field = searchFacet.name;
                    List<FacetFilter> facetFilters = searchRequest.getFacetFilters();
                    facetFilters.add(facetFilter);
                    searchRequest.setFacetFilters(facetFilters);
                }

                facetFilter.values = new ArrayList<>(
                        Arrays.asList(MathUtils.decimalToStringEurope(searchFacet.selected.min).
                                replace(',', '.'), MathUtils.
                                decimalToStringEurope(searchFacet.selected.max).replace(',', '.')));
            }
            else if (facetFilter != null)
            {
                List<FacetFilter> facetFilters = searchRequest.getFacetFilters();
                facetFilters.remove(facetFilter);
                searchRequest.setFacetFilters(facetFilters);
            }
        }
    }

    protected void handleDirtySortSearchFacet(SearchRequest searchRequest, SearchFacet searchFacet)
    {
        if (searchFacet != null)
        {
            // A reset restores the default _score sort; otherwise the first dirty bucket replaces
            // the sort fields, but only when its selectedNext flag is set, which filterItemClick
            // toggles for sort buckets.
            if (searchFacet.isReset)
            {
                setSearchRequestSortFields(searchRequest);
            }
            else
            {
                Buckets bucket = getDirtyBucket(searchFacet);
                if (bucket != null && bucket.selectedNext)
                {
                    // The sort field and direction come straight from the bucket; the fixed-size
                    // list is fine because sort fields are only replaced.
                    searchRequest.setSortFields(
                            Arrays.asList(new SortField(bucket.sortField, bucket.sortType)));
                }
            }
        }
    }

    protected Buckets getDirtyBucket(SearchFacet searchFacet)
    {
        // Returns the first dirty bucket in list order, or null when there is none or the bucket
        // list is null.
        if (searchFacet.buckets != null)
        {
            for (Buckets bucket : searchFacet.buckets)
            {
                if (bucket.isDirty())
                {
                    return bucket;
                }
            }
        }
        return null;
    }

    protected void handleXSearchFacet(SearchRequest searchRequest, SearchFacet searchFacet)
    {
        // Covers every facet type not handled above: a reset removes the facet's filter; otherwise
        // the first dirty bucket's value is added to or removed from the filter's values according
        // to the bucket's selected flag. The filter is created on first use and stays in the
        // request even when its value list becomes empty.
        if (searchFacet != null)
        {
            if (searchFacet.isReset)
            {
                removeFacetFilter(searchRequest, searchFacet);
            }
            else
            {
                Buckets bucket = getDirtyBucket(searchFacet);
                if (bucket != null)
                {
                    FacetFilter facetFilter = findFacetFilter(searchRequest, searchFacet);
                    if (facetFilter == null)
                    {
                        facetFilter = new FacetFilter();
                        facetFilter.type = searchFacet.type;
                        facetFilter.field = searchFacet.name;
                        List<FacetFilter> facetFilters = searchRequest.getFacetFilters();
                        facetFilters.add(facetFilter);
                        searchRequest.setFacetFilters(facetFilters);
                    }
                    if (bucket.selected)
                    {
                        facetFilter.values = addValue(facetFilter.values, bucket.value);
                    }
                    else
                    {
                        facetFilter.values = removeValue(facetFilter.values, bucket.value);
                    }
                }
            }
        }
    }

    protected FacetFilter findFacetFilter(SearchRequest searchRequest, BaseFacet baseFacet)
    {
        // A filter matches when its type equals the facet's type and its field equals the facet's
        // name; the first match is returned, or null. Filter type and field must be non-null since
        // equals is called on them.
        if (searchRequest != null && searchRequest.getFacetFilters() != null && baseFacet != null)
        {
            for (FacetFilter facetFilter : searchRequest.getFacetFilters())
            {
                if (facetFilter.type.equals(baseFacet.type) && facetFilter.field.equals(baseFacet
                        .name))
                {
                    return facetFilter;
                }
            }
        }
        return null;
    }

    protected List<String> addValue(List<String> values, String value)
    {
        if (value != null)
        {
            // Goes through a HashSet, so duplicates collapse and order is not kept. Example:
            // values [a, b] plus c gives the three values in hash order; adding a again leaves two
            // values. A null value returns the list unchanged.
            Set<String> hashSet = (values != null && !values.isEmpty()) ? new HashSet<>(values) : new HashSet<String>();
            hashSet.add(value);
            values = new ArrayList<>(hashSet);
        }
        return values;
    }

    protected List<String> removeValue(List<String> values, String value)
    {
        if (values != null && !values.isEmpty() && value != null)
        {
            // Goes through a TreeSet, so the result comes out sorted and without duplicates.
            // Example: [b, a, c] minus a gives [b, c]. A null or empty list, or a null value, is
            // returned unchanged.
            TreeSet<String> treeSet = new TreeSet<>(values);
            treeSet.remove(value);
            values = new ArrayList<>(treeSet);
        }
        return values;
    }

    protected void removeFacetFilter(SearchRequest searchRequest, SearchFacet searchFacet)
    {
        if (searchRequest != null && searchRequest.getFacetFilters() != null && searchFacet != null)
        {
            List<FacetFilter> facetFilters = searchRequest.getFacetFilters();
            Iterator<FacetFilter> iterator = facetFilters.iterator();
            while (iterator.hasNext())
            {
                FacetFilter facetFilter = iterator.next();
                if (facetFilter.type.equals(searchFacet.type) && facetFilter.field
                        .equals(searchFacet.name))
                {
                    // Only the first matching filter is removed before returning.
                    iterator.remove();
                    searchRequest.setFacetFilters(facetFilters);
                    return;
                }
            }
        }
    }

    /********************************************************************************************************
     *
     * These methods handles the filter items, items activity
     *
     */

    private void filterItemClick(int position)
    {
        // Stores the tapped item's group name, which onReceiveFilterFacet also reads, then marks
        // or toggles the item and searches with the first dirty facet found.
        mPreferences.selectedFilterGroupCategory()
                .put(mFilterAdapter.getHeaderGroup(position).name);

        // Any facet item is marked dirty so findDirtyBaseFacet picks it up below.
        if (mFilterAdapter.getItem(position) instanceof BaseFacet)
        {
            BaseFacet baseFacet = (BaseFacet) mFilterAdapter.getItem(position);
            baseFacet.status = BaseFacet.Status.dirty;
        }

        if (mFilterAdapter.getItem(position) instanceof Buckets)
        {
            // An empty sortType marks a plain value bucket, whose selected flag simply flips; a
            // non-empty one marks a sort option.
            if (TextUtils.isEmpty(((Buckets) mFilterAdapter.getItem(position)).sortType))
            {
                ((Buckets) mFilterAdapter.getItem(position)).selected
                        = !((Buckets) mFilterAdapter.getItem(position)).selected;
            }
            else
            {
                // Sort option: tapping an unselected one flips selectedNext, which
                // handleDirtySortSearchFacet checks; tapping the selected one only deselects it.
                if (!((Buckets) mFilterAdapter.getItem(position)).selected)
                {
                    ((Buckets) mFilterAdapter.getItem(position)).selectedNext =
                            !((Buckets) mFilterAdapter.getItem(position)).selectedNext;
                }
                else
                {
                    ((Buckets) mFilterAdapter.getItem(position)).selected = false;
                }
            }
        }
        else if (mFilterAdapter.getItem(position) instanceof PriceFacet)
        {
            // Price changes are posted to filterChanged, which also forgets the facet's expanded
            // key and shows progress before searching.
            mBus.post(new FilterChangedEvent());
        }
        else if (mFilterAdapter.getItem(position) instanceof RatingBuckets)
        {
            // Rating items follow the sort rule: a selected one is deselected, otherwise
            // selectedNext flips.
            if (((RatingBuckets) mFilterAdapter.getItem(position)).selected)
            {
                ((RatingBuckets) mFilterAdapter.getItem(position)).selected = false;
            }
            else
            {
                ((RatingBuckets) mFilterAdapter.getItem(position)).selectedNext =
                        !((RatingBuckets) mFilterAdapter.getItem(position)).selectedNext;
            }
        }

        // The first dirty facet in adapter order wins, searching nested facets depth first; when
        // nothing is dirty no request is sent.
        BaseFacet facet = findDirtyBaseFacet();

        if (facet != null)
        {
            searchProducts(generateSearchRequest(facet));
        }
    }

    private void groupClick(int position, RecyclerView.ViewHolder viewHolder)
    {
        // Only items not handled by the click listener's other branches arrive here; they must be
        // SearchFacet instances, or the cast throws ClassCastException.
        SearchFacet searchFacet = (SearchFacet) mFilterAdapter.getItem(position);
        if (searchFacet != null)
        {
            // An expanded group collapses and its key is forgotten; a collapsed one is expanded at
            // once or, when its buckets look cut short, after onReceiveFilterFacet receives the
            // full list.
            if (searchFacet.expanded)
            {
                mFilterAdapter.collapseHeader(position, viewHolder);

                forgetExpandedSearchFacet(searchFacet);
            }
            else
            {
                // Stored before fetching so onReceiveFilterFacet can find this group in the
                // answer.
                mPreferences.selectedFilterGroupCategory().put(searchFacet.name);

                /** Remember the view holder to expand it once the filter facet is received **/
                mExpandViewHolder = viewHolder;

                /* search related filter and replace current items
                 * The call to this method should only happens if filter has 5 or 6 items, otherwise
                 * we will expand the group item and show all items
                 */
                if (needRequestSearchFilter(searchFacet))
                {
                    // Progress stays up until onReceiveFilterFacet hides it.
                    mProgressController.showProgress();

                    searchFilters(searchFacet.name);
                }
                else
                {
                    // This just expand the group and show all items without need to search related filter
                    mFilterAdapter.expandHeader(position, viewHolder);

                    rememberExpandedSearchFacet(
                            (SearchFacet) mFilterAdapter.getItem(position));
                }
            }
        }
    }

    private boolean needRequestSearchFilter(SearchFacet searchFacet)
    {
        // Facets named sort, categoryPaths, price or rating, or unnamed, never fetch; any facet
        // with a non-empty bucket list of a size other than 5 or 6 never fetches. Examples: a
        // brand-style facet with 5 buckets fetches, with 12 it expands locally; price with 5
        // expands locally; a named facet with an empty or null bucket list fetches.
        boolean result = true;
        if (TextUtils.isEmpty(searchFacet.name)
                ||
                "sort".equals(searchFacet.name)
                || "categoryPaths".equals(searchFacet.name)
                || "price".equals(searchFacet.name)
                || "rating".equals(searchFacet.name))
        {
            result = false;
        }
        if (searchFacet.buckets != null && !searchFacet.buckets.isEmpty()
                && searchFacet.buckets.size() != DEFAULT_NUMBER_OF_FILTER_ITEMS
                && searchFacet.buckets.size() != DEFAULT_NUMBER_OF_SELECTED_FILTER_ITEMS)
        {
            result = false;
        }
        return result;
    }

    private BaseFacet findDirtyBaseFacet()
    {
        // Walks the adapter's model in order and returns the first dirty item: search facets are
        // checked recursively through their child facets, price and rating items directly. Returns
        // null when the adapter is missing or nothing is dirty.
        if (mFilterAdapter != null)
        {
            BaseFacet result = null;
            List<Object> filters = mFilterAdapter.getModel();
            for (Object item : filters)
            {

                if (item instanceof SearchFacet)
                {
                    result = findDirtySearchFacet((SearchFacet) item);
                    if (result != null)
                    {
                        return result;
                    }
                }
                if (item instanceof PriceFacet)
                {
                    result = findDirtyPriceFacet((PriceFacet) item);
                    if (result != null)
                    {
                        return result;
                    }
                }
                if (item instanceof RatingBuckets)
                {
                    result = findDirtyRatingBuckets((RatingBuckets) item);
                    if (result != null)
                    {
                        return result;
                    }
                }
            }
            return result;
        }
        return null;
    }

    private SearchFacet findDirtySearchFacet(SearchFacet searchFacet)
    {
        // Depth first: a dirty parent is returned before any child is checked, and children are
        // checked in list order.
        return searchFacet == null
                ? null
                : searchFacet.isDirty() ? searchFacet : findDirtySearchFacet(searchFacet.facets);
    }

    private SearchFacet findDirtySearchFacet(List<SearchFacet> searchFacets)
    {
        if (searchFacets != null)
        {
            for (SearchFacet childFacet : searchFacets)
            {

                SearchFacet result = findDirtySearchFacet(childFacet);

                if (result != null)
                {
                    return result;
                }
            }
        }
        return null;
    }

    private PriceFacet findDirtyPriceFacet(PriceFacet priceFacet)
    {
        return priceFacet == null
                ? null
                : priceFacet.isDirty() ? priceFacet : null;
    }

    private RatingBuckets findDirtyRatingBuckets(RatingBuckets ratingBuckets)
    {
        return ratingBuckets == null
                ? null
                : ratingBuckets.isDirty() ? ratingBuckets : null;
    }

    /********************************************************************************************************
     *
     * This method clear product and parceled
     *
     */
    protected void clearProducts()
    {
        // Empties the product list, lets the subclass clear its states and drops the cached
        // prices, so the next answer starts a fresh list.
        mAdapter.clear();
        clearStates();
        setAvailabilitiesParcelable(null);
    }

    // application bar

    /********************************************************************************************************
     *
     * This method call for initialize navigation drawer for application bar
     *
     */

    protected void setupNavigationDrawer()
    {
        // A RecyclerView drawer shows the filter list; any other navigation view is cast to
        // CustomNavigationView for the sort menu and must be one.
        if (getNavigationView() instanceof RecyclerView)
        {
            setupNavigationDrawer((RecyclerView) getNavigationView());
        }
        else
        {
            setupNavigationDrawer((CustomNavigationView) getNavigationView());
        }
    }

    /**
     * Initialize RecyclerView for filters / and sorting result
     *
     * @param navigationView
     */
    protected void setupNavigationDrawer(RecyclerView navigationView)
    {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);

        // The filter adapter created in initViews feeds this list, so initViews must create it
        // before calling this.
        navigationView.setAdapter(mFilterAdapter);
        navigationView.setLayoutManager(mLinearLayoutManager);

        // Taps are routed by item type: buckets, reset and rating items and CategoryLink facets
        // change the filter and search at once; the price row only manages the keyboard; anything
        // else opens or closes a group.
        navigationView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                                                                            new RecyclerItemClickListener
                                                                                    .OnItemClickListener() {

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onItemClick(Context context, View view, int position,
                    RecyclerView.ViewHolder itemViewHolder)
            {

                // Check conditions to be sure that we will not crash
                if (mFilterAdapter.getModel() == null || mFilterAdapter.getModel().size() < position || mFilterAdapter
                        .getItem(position) == null)
                {
                    return;
                }

                Object object = mFilterAdapter.getItem(position);

                if (object instanceof Buckets
                        || object instanceof ResetFacet
                        || object instanceof RatingBuckets)
                {

                    // The progress shown after this call is hidden by onReceiveProducts when the
                    // new result arrives.
                    filterItemClick(position);

                    /* A progressDialog will be shown until when buckets / ResetFacet
                     * or rating item are clicked to avoid to user click more than one time
                     */
                    mProgressController.showProgress();
                }
                else if (object instanceof PriceFacet)
                {
                    // Only when a price field already has focus is the keyboard shown, forced so
                    // it stays up until hidden explicitly by dispatchTouchEvent or
                    // toggleRightDrawer.
                    if (getCurrentFocus() instanceof EditText)
                    {
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_FORCED);
                    }
                }
                else if (object instanceof SearchFacet
                        && "CategoryLink".equals(((SearchFacet) object).name))
                {
                    // CategoryLink facets added by setCategoryLink act like buckets: tapping one
                    // filters by its path instead of toggling a group.
                    filterItemClick(position);

                    mProgressController.showProgress();
                }
                else
                {
                    /**
                     * This method call when we have other type of filter item
                     */
                    groupClick(position, itemViewHolder);
                }
            }
        }));
    }

    // filter / application bar

    /********************************************************************************************************
     *
     * This method call when we have navigation side bar in the result activity
     *
     */
    protected void setupNavigationDrawer(CustomNavigationView navigationView)
    {
        // update check-mark
        navigationView.setCheckedItem(R.id.action_sort_relevance);
        // The header subtitle starts with the title of the subclass's current sort type.
        navigationView.setHeaderSubtitle(getSortTitle(getSortType()), 0);

        // update title on NavigationItemSelected
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(MenuItem item)
                    {
                        // Delegates to the activity so the handler can reach the navigation view
                        // and the sort setters.
                        return AbstractSearchResultActivity.this.onNavigationItemSelected(navigationView, item);
                    }
                });
    }

    private boolean onNavigationItemSelected(CustomNavigationView navigationView, MenuItem item)
    {
        final SortType sortType;

        // Maps the menu item to a sort type, stores it and its title in the subclass, updates the
        // header, closes the drawer and clears the products.
        navigationView.setCheckedItem(item.getItemId());

        // update selected filter
        switch (item.getItemId())
        {
            case R.id.action_sort_relevance:
                sortType = SortType.RELEVANCE;
                break;
            case R.id.action_sort_price_desc:
                sortType = SortType.PRICE_DESC;
                break;
            case R.id.action_sort_price_asc:
                sortType = SortType.PRICE_ASC;
                break;
            default:
                // Menu ids other than the three sort entries throw UnsupportedOperationException.
                throw new UnsupportedOperationException("Not implemented sorting for menu item "
                                                                + item.getTitle());
        }

        final String sortTitle = getSortTitle(sortType);
        setSortType(sortType);
        setSortTitle(sortTitle);

        navigationView.setHeaderSubtitle(sortTitle, 0);
        toggleRightDrawer();

        clearProducts();

        // Returning false means the menu item is not shown as selected by the platform; the check
        // mark is set explicitly above.
        return false;
    }

    @NonNull
    protected String getSortTitle(
            @Nullable
            final SortType sortType)
    {
        String sortTitle;

        // Null gives an empty title; RELEVANCE and PRICE_ASC map to string resources, every other
        // type to an empty string.
        if (sortType == null)
        {
            sortTitle = "";
        }
        else
        {
            switch (sortType)
            {
                case RELEVANCE:
                    sortTitle = getString(R.string.search_sort_relevance);
                    break;

                case PRICE_ASC:
                    sortTitle = getString(R.string.search_sort_price_asc);
                    break;

                default:
                    sortTitle = "";
            }
        }
        return sortTitle;
    }

    protected void setupResultsRecyclerView()
    {
        RecyclerView recyclerView = getResultsRecyclerView();

        // requesting results on scroll
        recyclerView.addOnScrollListener(
                new PagingRecyclerViewListener(new AbstractPagingListener() {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount)
                    {
                        // The page and count from the listener are not used; the next offset comes
                        // from mPreviousSearchRequest in onLoadNextPage.
                        AbstractSearchResultActivity.this.onLoadNextPage();
                    }
                }));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // If the layout of the RecyclerView is going to change every time the adapter data changes you should obviously not do it
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        RecyclerItemInteractionPlugin.addTo(recyclerView).setOnItemInteractionListener(
                new RecyclerOnItemInteractionListener() {
                    @Override
                    public void onItemClicked(
                            @NonNull
                            final RecyclerView recyclerView,
                            final RecyclerView.ViewHolder holder)
                    {
                        // The product is taken from the item view's tag; items with any other tag
                        // ignore the click.
                        final Object item = holder.itemView.getTag();
                        if (item instanceof Product)
                        {
                            final Product product = (Product) item;
                            // The item view is passed so the detail screen opens with a scale-up
                            // animation from it.
                            openProductFromView(product.productId, holder.itemView);
                        }
                    }
                });
    }

    protected void onLoadNextPage()
    {
        if (mPreviousSearchRequest != null && mPreviousSearchResult != null && !mPreviousSearchResult
                .getProducts()
                .isEmpty())
        {
            // Next offset is the previous one plus the page size 30, requested only while it is
            // below the total. Example: total 75, offset 30 gives 60, which is requested; from 60
            // the next would be 90, so paging stops.
            int pageOffset = mPreviousSearchRequest.getPaginationOffset() + 30;

            if (pageOffset < mPreviousSearchResult.getMeta().total)
            {
                searchProducts(generateSearchRequest(pageOffset));
            }
        }
    }

    protected void setActivityResult(boolean showSearchView)
    {
        // RESULT_OK with the restore-search-view flag, read by the screen that started this one.
        setResult(Activity.RESULT_OK, createIntentWithSearchFlag(showSearchView));
    }

    protected void openProductFromView(
            @NonNull
            String productId,
            @Nullable
            final View view)
    {
        // Without a source view the detail screen starts plainly; with one it scales up from that
        // view. Both are started for a result with RESULT_SHOW_PDP.
        if (view == null)
        {
            ProductDetailActivity_
                    .intent(AbstractSearchResultActivity.this)
                    .mProductNumber(productId)
                    .startForResult(RESULT_SHOW_PDP);
        }
        else
        {
            ProductDetailActivity_
                    .intent(AbstractSearchResultActivity.this)
                    .mProductNumber(productId)
                    .withOptions(AnimationsHelper.makeScaleUpAnimation(view))
                    .startForResult(RESULT_SHOW_PDP);
        }

    }

    /********************************************************************************************************
     *
     * This method call when we have products that belong to search result
     *
     */
    private void
    setupProducts(
            @Nullable
            List<Product> products)
    {
        // New result pages are appended without a paging progress row.
        setupProducts(products, false);
    }

    private void setupProducts(
            @Nullable
            List<Product> products,
            boolean showProgressPaging)
    {
        // Products are added to the existing list; only clearProducts empties it, so pages
        // accumulate while scrolling.
        if (products != null)
        {
            ((ProductAdapter) mAdapter).addProducts(products, showProgressPaging);
        }
    }

    /********************************************************************************************************
     *
     * This method call when we have filter that belong to search result
     *
     */

    private void setupFilters(
            @Nullable
            List<? extends BaseFacet> filters,
            List<SortField> sort)
    {
        // A null or empty facet list keeps the drawer as it is; otherwise it is rebuilt from
        // scratch with the sort fields and remembered expanded groups, and the subclass is told
        // whether any filter is active.
        if (filters != null && !filters.isEmpty())
        {
            clearFilter();
            mFilterAdapter.setModels(filters, sort, mExpandedFilters);

            if (mFilterAdapter.filterIsActive(filters))
            {
                onFilterIsActive(true);
            }
            else
            {
                onFilterIsActive(false);
            }
        }
    }

    /********************************************************************************************************
     *
     * Hides the two-buttons panel while the price filter is being edited
     *
     */
    private FilterAdapter.OnPriceEditListener createPriceEditListener()
    {
        return new FilterAdapter.OnPriceEditListener() {
            @Override
            public void onPriceEditEvent(boolean isEditing)
            {
                // Kept for subclasses; the two-buttons panel becomes visible again as soon as
                // editing ends.
                mIsPriceEdited = isEditing;

                getTwoButtonsPanel().setVisibility(isEditing ? View.GONE : View.VISIBLE);
            }
        };
    }

    /********************************************************************************************************
     *
     * Stores the search result with loaded products
     *
     */
    private SearchResult storeSearchResult(
            @Nullable
            SearchResult searchResult)
    {
        // The first stored result is kept as is; a later one is passed together with the stored
        // result to DtoUtils.insertProductsTo, then replaces it under the same key. A null result
        // is not stored.
        SearchResult currentSearchResult = getState(SearchResult.class);

        if (currentSearchResult == null)
        {
            storeState(searchResult);
        }
        else if (searchResult != null)
        {
            DtoUtils.insertProductsTo(searchResult, currentSearchResult);
            storeState(searchResult);
        }
        return searchResult;
    }

    @Nullable
    protected <T> T getState(Class<T> clazz)
    {
        if (clazz == null)
        {
            return null;
        }

        // State lives in a Parceler-wrapped map held by the subclass, keyed by the class's simple
        // name; null is returned when the class is null, no map exists or the key is absent. The
        // cast is unchecked, so a value of another type under that key fails only where it is
        // used.
        final Map<String, Object> stateStoreMap = Parcels.unwrap(getStateStore());

        return (stateStoreMap != null) ? (T) stateStoreMap.get(clazz.getSimpleName()) : null;
    }

    @Nullable
    protected <T> T getState(Class<T> clazz, String key)
    {
        if (clazz == null || key == null)
        {
            return null;
        }

        final Map<String, Object> stateStoreMap = Parcels.unwrap(getStateStore());

        // Same as the keyed lookup above, but with a caller-chosen key, needed when the runtime
        // class name would not match the requested class.
        return (stateStoreMap != null) ? (T) stateStoreMap.get(key) : null;
    }

    protected void storeState(Object value)
    {
        if (value == null)
        {
            return;
        }

        Map<String, Object> stateStoreMap = Parcels.unwrap(getStateStore());
        if (stateStoreMap == null)
        {
            stateStoreMap = new HashMap<>();
        }
        // Each call unwraps the whole map, replaces any earlier value of the same runtime simple
        // name and wraps it back; a null value is ignored, so this cannot clear an entry. A
        // subclass instance is stored under the subclass's name and is not found by getState for
        // its parent class.
        stateStoreMap.put(value.getClass().getSimpleName(), value);
        setStateStore(Parcels.wrap(stateStoreMap));
    }

    protected void storeState(Object value, String key)
    {
        if (value == null || key == null)
        {
            return;
        }

        Map<String, Object> stateStoreMap = Parcels.unwrap(getStateStore());
        if (stateStoreMap == null)
        {
            stateStoreMap = new HashMap<>();
        }
        // Keyed variant of storeState; null values or keys are ignored.
        stateStoreMap.put(key, value);
        setStateStore(Parcels.wrap(stateStoreMap));
    }

    @SuppressWarnings("unchecked")
    protected Set<String> loadExpandedFilters()
    {
        // Returns null when nothing was stored yet, which setupFilters passes on to the adapter as
        // is.
        return (Set<String>) Parcels.unwrap(getExpandedFiltersParcelable());
    }

    protected void storeExpandedFilters(Set<String> expandedFilters)
    {
        // A null set is not stored, so the previous value stays.
        if (expandedFilters != null)
        {
            setExpandedFiltersParcelable(Parcels.wrap(expandedFilters));
        }
    }

    /**
     * Caches the P&A's locally
     */
    protected void wrapAvailabilities(
            @Nullable
            List<ProductPAA> availabilities)
    {
        // The first page's list becomes the cache itself; later pages are appended to a copy that
        // replaces it. After clearProducts the cache is null again.
        final List<ProductPAA> priceAndAvailabilities = Parcels.unwrap(getAvailabilitiesParcelable());
        if (priceAndAvailabilities == null)
        {
            setAvailabilitiesParcelable(Parcels.wrap(availabilities));
        }
        else if (availabilities != null)
        {
            final ArrayList<ProductPAA> productPAAs = new ArrayList<>(priceAndAvailabilities);
            productPAAs.addAll(availabilities);
            setAvailabilitiesParcelable(Parcels.wrap(productPAAs));
        }
    }

    protected List<ProductPAA> wrapTranslatedAvailabilities(
            @Nullable
            final Map<String, MappedAvailability> availabilities)
    {
        // Looks up each cached entry's translation by its article id after
        // StringUtils.removeLeadingZeros, replaces its mapped availability with the DtoUtils.fixMA
        // result, and re-wraps the cache only if anything changed.
        List<ProductPAA> productPAAs = Parcels.unwrap(getAvailabilitiesParcelable());

        // With no cache but translations present, an empty list is created, so the loop does
        // nothing and an empty list is returned.
        if (productPAAs == null && !availabilities.isEmpty())
        {
            productPAAs = new ArrayList<>();
        }

        if (productPAAs != null)
        {
            // insert
            // [ data.paa.priceAndAvailabilities[i].mappedAvailability ]

            boolean changed = false;
            for (ProductPAA paa : productPAAs)
            {
                String key = StringUtils.removeLeadingZeros(paa.articleID);

                MappedAvailability fixedMappedAvailability = availabilities.get(key);

                if (fixedMappedAvailability != null)
                {
                    paa.mappedAvailability = DtoUtils.fixMA(fixedMappedAvailability);
                    changed = true;
                }
            }
            if (changed)
            {
                setAvailabilitiesParcelable(Parcels.wrap(productPAAs));
            }
        }
        // Returns the whole cached list, or null when there is no cache and the map is empty.
        return productPAAs;
    }

    @Nullable
    private List<ProductPAA>
    unwrapAvailabilities()
    {
        return Parcels.unwrap(getAvailabilitiesParcelable());
    }

    @NonNull
    private static Intent
    createIntentWithSearchFlag(boolean showSearchView)
    {
        Intent intent = new Intent();
        // Carries only the restore-search-view flag under KEY_RESTORE_SEARCH_VIEW.
        intent.putExtra(KEY_RESTORE_SEARCH_VIEW, showSearchView);
        return intent;
    }

    protected final void
    searchFilters(
            String filterName)
    {
        // Asks for one facet's full bucket list using the last request, whose page size is set to
        // 1 for this call and restored right after, because the same object is also used for
        // paging.
        if (mPreviousSearchResult != null && filterName != null)
        {
            int len = mPreviousSearchRequest.getPaginationProductsPerPage();
            mPreviousSearchRequest.setPaginationProductsPerPage(1);

            mSearchService.requestFilterFacet(filterName,
                    mPreviousSearchRequest,
                    mPreferences.userType().get());

            mPreviousSearchRequest.setPaginationProductsPerPage(len);
        }
    }

    protected final void
    searchProducts()
    {
        searchProducts(generateSearchRequest());
    }

    protected final void
    searchProducts(SearchRequest searchRequest)
    {
        // Every product search goes through here: tracked, sent with the user type, then stored as
        // mPreviousSearchRequest together with the current category links so recreation can
        // restore both.
        mSearchTracker.trackRequest(searchRequest);

        mSearchService.requestProductsFiltered(searchRequest, mPreferences.userType().get());

        // Stored after the call is made; the answer arrives later through onReceiveProducts.
        setPreviousSearchRequest(searchRequest);
    }

    private void setPreviousSearchRequest(SearchRequest searchRequest)
    {
        mPreviousSearchRequest = searchRequest;
        storeState(mPreviousSearchRequest);
        storeState(mCategoryLinks, "mCategoryLinks");
    }

    private void rememberExpandedSearchFacet(SearchFacet searchFacet)
    {
        // An expanded categoryPaths facet adds its key, then its children are checked the same
        // way, and the set is persisted. Example: name categoryPaths with display name Tools gives
        // the key categoryPaths_Tools.
        if (isFilterToRemember(searchFacet) && searchFacet.expanded)
        {
            if (mExpandedFilters == null)
            {
                mExpandedFilters = new HashSet<>();
            }
            mExpandedFilters.add(searchFacet.name + "_" + searchFacet.displayName);
            if (searchFacet.facets != null)
            {
                rememberExpandedSearchFacets(searchFacet.facets);
            }
            storeExpandedFilters(mExpandedFilters);
        }
    }

    private boolean isFilterToRemember(SearchFacet searchFacet)
    {
        // only category remembered yet
        boolean result = false;
        // Only facets named categoryPaths qualify, so child facets with other names are not
        // remembered.
        if ("categoryPaths".equals(searchFacet.name))
        {
            result = true;
        }
        return result;
    }

    private void rememberExpandedSearchFacets(List<SearchFacet> searchFacets)
    {
        if (searchFacets != null)
        {
            for (SearchFacet searchFacet : searchFacets)
            {
                rememberExpandedSearchFacet(searchFacet);
            }
        }
    }

    private void forgetExpandedBaseFacet(BaseFacet baseFacet)
    {
        // Search facets are forgotten with their children; any other facet only removes its own
        // name_displayName key. Nothing happens when the set is empty or missing.
        if (baseFacet != null && mExpandedFilters != null && !mExpandedFilters.isEmpty())
        {
            if (baseFacet instanceof SearchFacet)
            {
                forgetExpandedSearchFacet((SearchFacet) baseFacet);
            }
            else
            {
                mExpandedFilters.remove(baseFacet.name + "_" + baseFacet.displayName);
                storeExpandedFilters(mExpandedFilters);
            }
        }
    }

    private void forgetExpandedSearchFacet(SearchFacet searchFacet)
    {
        // Removes the facet's key and every descendant's key, whatever their name, then persists
        // the set.
        if (searchFacet != null && mExpandedFilters != null && !mExpandedFilters.isEmpty())
        {
            mExpandedFilters.remove(searchFacet.name + "_" + searchFacet.displayName);
            if (searchFacet.facets != null)
            {
                forgetExpandedSearchFacets(searchFacet.facets);
            }
            storeExpandedFilters(mExpandedFilters);
        }
    }

    private void forgetExpandedSearchFacets(List<SearchFacet> searchFacets)
    {
        if (searchFacets != null)
        {
            for (SearchFacet searchFacet : searchFacets)
            {
                forgetExpandedSearchFacet(searchFacet);
            }
        }
    }

    protected void clearExpandedSearchFacets()
    {
        // Empties the set and persists it; when no set exists yet nothing is stored.
        if (mExpandedFilters != null)
        {
            mExpandedFilters.clear();
            storeExpandedFilters(mExpandedFilters);
        }
    }

    // Called from clearProducts whenever a filter, sort or reset starts the list over.
    protected abstract void clearStates();

    // Receives the total hit count and category title; called with 0 and an empty title on errors
    // and empty results.
    protected abstract void setupHeader(int amountProducts,
            String categoryTitle);

    // Passed to SearchResultUtils.correctSearchResult with every non-empty result.
    protected abstract boolean isCategory();

    @Nullable
    protected abstract Parcelable getStateStore();

    protected abstract void setStateStore(@Nullable Parcelable parcelable);

    @Nullable
    protected abstract Parcelable getAvailabilitiesParcelable();

    protected abstract void setAvailabilitiesParcelable(@Nullable Parcelable parcelable);

    @Nullable
    protected abstract Parcelable getExpandedFiltersParcelable();

    protected abstract void setExpandedFiltersParcelable(@Nullable Parcelable parcelable);

    @NonNull
    protected abstract DrawerLayout getDrawerLayout();

    @NonNull
    protected abstract ViewGroup getNavigationView();

    @NonNull
    protected abstract String getSearchQuery();

    @NonNull
    protected abstract SortType getSortType();

    protected abstract void setSortType(@NonNull SortType sortType);

    protected abstract void setSortTitle(@NonNull String sortTitle);

    @NonNull
    protected abstract RecyclerView getResultsRecyclerView();

    protected abstract void clearState(
            @Nullable
            Class p_class);

    // Told by setupFilters whether the filter adapter reports an active filter in the new result.
    protected abstract void onFilterIsActive(
            boolean active);

    // First setup step of initViews, run before the drawer and the result list.
    protected abstract void onSetupToolbar();

    @NonNull
    protected abstract View getTwoButtonsPanel();
}
