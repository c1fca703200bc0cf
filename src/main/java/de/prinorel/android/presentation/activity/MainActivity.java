/*
 * MainActivity is the tabbed main screen that opens the product search and the barcode scanner and
 * handles their results. Once views are bound, init either opens the shutdown screen or builds an
 * ordered title-to-fragment map from the configured sections and hands it to the pager and tab
 * layout. Between onStart and onStop the activity receives bus events: login state and shop
 * content set the stored user type, scan lookups open a product or error screen, and suggestion or
 * category lists fill the search adapter. Results from the scanner, search and error screens come
 * back through request codes and are posted through the state handler. A login listener, added in
 * onCreate and removed in onDestroy, refreshes the start page at once or flags it for the next
 * time that tab is selected.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.Authentication;
import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.businessobject.type.SectionType;
import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.application.event.CategoryMainListServiceEvent;
import de.prinorel.android.application.event.HtmlDataServiceEvent;
import de.prinorel.android.application.event.ProductServiceEvent;
import de.prinorel.android.application.event.SearchSuggestionServiceEvent;
import de.prinorel.android.application.service.interfaces.AuthenticationService;
import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.SearchService;
import de.prinorel.android.application.service.interfaces.SearchSuggestionService;
import de.prinorel.android.data.dto.search2.suggestion.SuggestedProduct;
import de.prinorel.android.data.event.ContentShopDataEvent;
import de.prinorel.android.presentation.BuildConfig;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.MainPagerAdapter;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.fragment.ErrorFragment;
import de.prinorel.android.presentation.fragment.main.ActivationFragment;
import de.prinorel.android.presentation.fragment.main.BonusCardMainFragment_;
import de.prinorel.android.presentation.fragment.main.CartFragment_;
import de.prinorel.android.presentation.fragment.main.CatalogFragment_;
import de.prinorel.android.presentation.fragment.main.MoreFragment_;
import de.prinorel.android.presentation.fragment.main.MyAccountFragment_;
import de.prinorel.android.presentation.fragment.main.ShopLandingPageFragment;
import de.prinorel.android.presentation.fragment.main.ShopLandingPageFragment_;
import de.prinorel.android.presentation.fragment.main.StoresMainFragment_;
import de.prinorel.android.presentation.fragment.more.BarcodeScannerFragment;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.BonusCardManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.utils.RestartHelper;
import de.prinorel.android.presentation.utils.SearchHelper;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.view.CleanBarcodeScannerView;
import de.prinorel.android.presentation.view.MainViewPager;
import de.prinorel.android.process.type.FlavorType;
import de.prinorel.android.transport.AnalyticsInfo;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.error.ProductNotFoundTransportError;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.parceler.Parcels;

import timber.log.Timber;

@EActivity(value = R.layout.activity_main)
@OptionsMenu(value = R.menu.option_menu)
public class MainActivity extends AbstractSearchableFragmentActivityWithToolbar
    implements BarcodeScannerFragment.Callback, ErrorFragment.Callback, BonusCardManager.BonusCardUpdateListener {

  /**
   * Passed to setScrollDurationFactor in setupMainPager before the adapter is attached.
   */
  private static final double PAGER_SCROLL_DURATION_FACTOR = 2.0;

  private static final int REQUEST_CODE_ERROR_RESULT = 100;
  private static final int REQUEST_CODE_SCAN_RESULT = 110;
  /**
   * Whatever result the shutdown screen returns, its handler always calls onBackPressed.
   */
  private static final int SHUTDOWN_GO_BACK = 1122;

  /**
   * Kept from onCreate so setupMainPager jumps to the first page only on a fresh start, not when
   * the activity is restored.
   */
  @Nullable
  private Bundle mSavedInstanceState;

  /**
   * Sentinel that getTabPosition returns when no page title matches.
   */
  private static final int TAB_NOT_FOUND = -1;
  @Inject
  AuthenticationService mAuthenticationService;
  @Inject
  SearchSuggestionService mSearchSuggestionService;
  @Inject
  ContentService mContentService;
  @Inject
  SearchService mSearchService;
  @Inject
  CategoryService mCategoryService;
  @Inject
  Bus mBus;
  @Inject
  ProgressController mProgressController;
  @Inject
  ErrorController mErrorController;
  @Inject
  ProductService mProductService;
  @Inject
  ShadowApplier mShadowApplier;
  @Pref
  PresentationPreferences_ mPreferences;

  @ViewById(R.id.activity_main_rootView)
  CoordinatorLayout mRootView;
  @ViewById(R.id.activity_main_viewPager)
  MainViewPager mViewPager;
  @ViewById(R.id.activity_main_tabLayout)
  TabLayout mTabLayout;
  /**
   * String resource id of a tab title to switch to, taken from the launching intent and kept
   * across recreation; 0 means no pending switch, and it is reset to 0 once applied so the switch
   * happens only once.
   */
  @Extra
  @InstanceState
  @StringRes
  int mTabByTitleToDisplay;

  /**
   * Trace of the latest barcode lookup; onReceiveProduct acts only on product events whose trace
   * equals this one.
   */
  private Trace mProductRequested;
  /**
   * Set when the login state changes while another page is showing; onPageSelected clears it and
   * reloads the start page when that tab is next selected.
   */
  private boolean mRefreshMainPageRequested;
  private AuthenticationManager.AuthenticationChangeListener mListener;
  @Inject
  ConfigurationManager mConfigurationHandler;
  @Inject
  BonusCardManager mBonusCardManager;

  @Override
  protected void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);

    // setIntent makes later getIntent calls return this new intent instead of the one that first
    // started the activity.
    setIntent(intent);

    if (mTabByTitleToDisplay != 0) {
      goToTab(mTabByTitleToDisplay);
      mTabByTitleToDisplay = 0;
    }
  }

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mSavedInstanceState = savedInstanceState;

    // On each login change the listener finds the page shown now through its pager tag. If that
    // page is the start page, it is reset and redrawn at once; otherwise the refresh is deferred
    // through mRefreshMainPageRequested.
    mListener =
        new AuthenticationManager.AuthenticationChangeListener() {
          @Override
          public void onAuthenticationChange(boolean isLoggedIn) {
            Fragment myFragment =
                getSupportFragmentManager().findFragmentByTag(MainActivity.getPagerFragmentId(
                    mViewPager.getCurrentItem()));
            if (myFragment instanceof ShopLandingPageFragment) {
              ((ShopLandingPageFragment) myFragment).resetContent();
              ((ShopLandingPageFragment) myFragment).updateView();
            } else {
              mRefreshMainPageRequested = true;
            }
          }
        };

    // Paired with removal in onDestroy so the manager stops calling back into this activity once
    // it is destroyed.
    mAuthenticationManager.addAuthChangeListener(mListener);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mAuthenticationManager.removeAuthChangeListener(mListener);
  }

  @Override
  protected void onPostCreate(final Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    setLogo(R.drawable.logo);
    setTitle(null);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Otto delivers events to the @Subscribe methods below only while the activity is registered,
    // so events posted while it is stopped do not reach it.
    mBus.register(this);
    mBonusCardManager.registerListener(this);

    // Applies a tab switch requested through the extra; notifyDataSetChanged makes the pager
    // refresh its pages before the request is cleared.
    if (mTabByTitleToDisplay != 0) {
      goToTab(mTabByTitleToDisplay);
      mViewPager.getAdapter().notifyDataSetChanged();
      mTabByTitleToDisplay = 0;
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    mBus.unregister(this);
    mBonusCardManager.unregisterListener(this);
  }

  @AfterInject
  void inject() {
    // Fills the @Inject fields from the activity component; this must run before init, which reads
    // mConfigurationHandler.
    getActivityComponent().inject(this);
  }

  @AfterViews
  void init() {

    //clear stored filter selection on app start
    mPreferences.selectedFilterGroupCategory()
        .put("");

    Configuration config = mConfigurationHandler.getConfiguration();
    // When the shutdown page is configured, the pager and tabs are never built, and returning from
    // that screen leaves through onBackPressed.
    if (config.showShutdownPage()) {
      AppShutdownScreenActivity_.intent(this)
          .startForResult(SHUTDOWN_GO_BACK);
    } else {
      setupMainPager(setupFragments());
      // The cast assumes the pager's parent in the layout is a FrameLayout; the shadow height
      // comes from a dimension resource.
      mShadowApplier.applyShadow((FrameLayout) mViewPager.getParent(), getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));

      handleFirstAppStart();
    }
  }

  @OnActivityResult(value = REQUEST_CODE_ERROR_RESULT)
  void onErrorActivityResult(final int resultCode,
      @OnActivityResult.Extra("retry_network_action") boolean retryNetworkAction) {
    // A soft restart happens only when the error screen returns RESULT_OK and also asks for a
    // network retry.
    if (Activity.RESULT_OK == resultCode && retryNetworkAction) {
      getStateHandler().post(new Runnable() {
        @Override
        public void run() {
          RestartHelper.restartSoft(MainActivity.this);
        }
      });
    }
  }

  @OnActivityResult(value = SHUTDOWN_GO_BACK)
  void onShutdownAppActivityResult(final int resultCode) {
    onBackPressed();
  }

  @OnActivityResult(value = REQUEST_CODE_SCAN_RESULT)
  void onScanActivityResult(final int resultCode, @NonNull final Intent data) {
    if (Activity.RESULT_OK == resultCode) {
      getStateHandler().post(new Runnable() {
        @Override
        public void run() {
          // The scanned format travels as a serializable extra. onScanResult starts a lookup only
          // for EAN_13 or ITF, and the fragment argument is null because the scan came from a
          // separate activity.
          if (data.hasExtra("EXTRA_SCAN_FORMAT")) {
            final BarcodeFormat scannedFormat = (BarcodeFormat) data.getExtras()
                .get("EXTRA_SCAN_FORMAT");
            onScanResult(null, BarcodeScannerActivity.extractScanResult(data), scannedFormat);
          }
        }
      });
    }
  }

  /**
   * Both search result activities started in onStartSearch return with code 111. restoreSearchView
   * true shows the search view again; false reopens the search.
   */
  @OnActivityResult(value = 111)
  void onSearchActivityResult(final int resultCode,
      @OnActivityResult.Extra("restoreSearchView") boolean restoreSearchView) {
    if (Activity.RESULT_OK == resultCode) {
      getStateHandler().post(new Runnable() {
        @Override
        public void run() {
          if (restoreSearchView) {
            mSearchViewController.showSearch(false);
          } else {
            mSearchViewController.reopenSearch();
          }
        }
      });
    }
  }

  @Override
  public void onScanResult(@Nullable BarcodeScannerFragment fragment, String scanResult,
      @Nullable BarcodeFormat format) {

    mProgressController.showProgress();
    // EAN_13 codes are looked up with requestProductByBarcode, while ITF codes pass the raw scan
    // string to requestProduct; the returned trace is stored so the matching ProductServiceEvent
    // can be recognised.
    if (format == BarcodeFormat.EAN_13) {
      mProductRequested = mProductService.requestProductByBarcode(scanResult);
    } else if (format == BarcodeFormat.ITF) {
      mProductRequested = mProductService.requestProduct(scanResult);
    }
  }

  @Override
  public void onRetryNetworkAction() {
    RestartHelper.restartSoft(this);
  }

  @Subscribe
  public void onReceiveAuthenticationEvent(@NonNull AuthenticationServiceEvent pEvent) {

    Authentication tAuthentication = pEvent.authentication;
    // A logged-in user triggers a shop landing page request, whose ContentShopDataEvent then sets
    // the user type; a logged-out or missing authentication resets the type to b2c at once.
    if ((tAuthentication != null) && tAuthentication.isLoggedIn()) {
      mContentService.requestShopLandingPage();
    } else {
      mPreferences.userType()
          .put("b2c");
    }
  }

  @Subscribe
  public void onReceiveShopContent(ContentShopDataEvent pEvent) {
    // Only the first analytics entry is checked. For example, a customerType of b2b stores b2b;
    // any other string leaves the stored value unchanged. A missing or empty list, or any
    // exception while reading (such as a non-String value), stores b2c.
    if (pEvent.response != null && pEvent.response.firebaseAnalytics!= null && pEvent.response.firebaseAnalytics.size() > 0) {
      try {
        AnalyticsInfo tAnalyticsList = pEvent.response.firebaseAnalytics.get(0);
        String tCustomerType = (String) tAnalyticsList.parameters.get("customerType");
        if ("b2b".equals(tCustomerType)) {
          mPreferences.userType()
              .put("b2b");
        }
      } catch (Exception e) {
        Timber.e("Can't find customerType", e);
        mPreferences.userType()
            .put("b2c");
      }
    } else {
      mPreferences.userType()
          .put("b2c");
    }
  }

  @Subscribe
  public void onReceiveProduct(@NonNull ProductServiceEvent pEvent) {
    showNotifications(pEvent);
    // Notifications are shown for every product event, but only the event for this activity's own
    // scan lookup navigates or hides progress.
    if (pEvent.trace.equals(mProductRequested)) {

      mProgressController.hideProgress();
      ConradException loadException = null;
      AppError appError = null;
      // A ProductNotFoundTransportError opens ErrorActivity with the parceled error, any other
      // AppError goes to the error controller, and an error without an AppError shows nothing
      // beyond hiding progress.
      if (mProductRequested.hasError()) {
        loadException = mProductRequested.getError();
        appError = loadException == null ? null : loadException.getAppError();
        if (appError instanceof ProductNotFoundTransportError) {
          ErrorActivity_.intent(this)
              .mParcelableAppError(Parcels.wrap(appError))
              .start();
        } else if (appError != null) {
          mErrorController.showError(this, loadException);
        }
      } else if (pEvent.product != null) {

        // open product detail activity if product has a web url
        Product product = pEvent.product;
        // A non-empty web URL opens the product detail screen with the parceled product; the
        // else-if condition covers exactly the remaining cases, a null or empty URL, which open
        // the not-found content page.
        if (product.getWebUrl() != null && !TextUtils.isEmpty(product.getWebUrl())) {
          ProductDetailActivity_.intent(this)
              .mProductParcelable(Parcels.wrap(product))
              .start();
        } else if (product.getWebUrl() == null || TextUtils.isEmpty(product.getWebUrl())) {
          SimpleContentActivity_.intent(this)
              .mContentType(ContentType.NOT_FOUND_PAGE)
              .start();
        }
      }
    }
  }

  @Subscribe
  public void onReceiveSearchSuggestions(SearchSuggestionServiceEvent event) {
    showNotifications(event);
    if (event.searchSuggestion != null) {
      // Suggestions and top categories both replace the search adapter, so whichever event arrives
      // last sets what the search list shows.
      applySearchAdapter(SearchHelper.createSearchAdapter(this, event.searchSuggestion));
    }
  }

  @Subscribe
  public void onReceiveTopCategories(CategoryMainListServiceEvent event) {
    showNotifications(event);

    if (event.categories != null) {
      applySearchAdapter(SearchHelper.createTopCategoryAdapter(this, event.categories));
    }
  }

  @Override
  protected void onShowScan() {
    // The scanner is limited to ITF and EAN_13, the only two formats onScanResult turns into
    // product requests.
    BarcodeScannerActivity_.intent(this)
        .mScanFormats(new int[] { CleanBarcodeScannerView.getBarcodeFormatIndexByFormat(
            BarcodeFormat.ITF), CleanBarcodeScannerView.getBarcodeFormatIndexByFormat(
            BarcodeFormat.EAN_13) })
        .startForResult(REQUEST_CODE_SCAN_RESULT);
  }

  @Override
  protected void onRequestSuggestions(@NonNull String query) {
    // The user type stored by the login and shop content handlers is sent with every suggestion
    // request.
    String customerType = mPreferences.userType().get();

    mSearchSuggestionService.requestSuggestions(query, customerType);
  }

  @Override
  protected void onRequestTopCategories() {
    mCategoryService.requestMainCategories();
  }

  @Override
  protected void onShowSubCategories(@NonNull String categoryId, @NonNull String title) {
    CategoryBrowsingActivity_.intent(this)
        .mCategoryId(categoryId)
        .mTitle(title)
        .start();
  }

  @Override
  protected void onShowProduct(@NonNull SuggestedProduct pProduct) {
    ProductDetailActivity_.intent(this)
        .mProductNumber(pProduct.productId)
        .start();
  }

  @Override
  protected void onStartSearch(@NonNull String searchQuery, boolean byCategory, @Nullable String categoryTitle, @NonNull String pResultType, String pCategoryPath) {
    // Result screens fade in; the exit animation id 0 means the current screen gets no exit
    // animation.
    final Bundle options = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, 0)
        .toBundle();

    // Category searches are tracked by category title with the result type, and free-text searches
    // by the query alone; the category path and id go to the category result screen.
    if (byCategory) {
      mSearchTracker.trackSearch(categoryTitle, pResultType);
      CategoryProductSearchResultActivity_.intent(this)
          .mCategoryPath(pCategoryPath)
          .mCategoryId(searchQuery)
          .mCategoryTitle(categoryTitle)
          .withOptions(options)
          .startForResult(111);
    } else {
      mSearchTracker.trackSearch(searchQuery, null);

      ProductSearchResultActivity_.intent(this)
          .mSearchQuery(searchQuery)
          .withOptions(options)
          .startForResult(111);
    }
  }

  @Override
  protected void onOpenSearch() {
    // do nothing
  }

  @Override
  protected void onCloseSearch() {
    // do nothing
  }

  @Override
  public void onTitleChanged(@Nullable final String currentTile, @Nullable final String newTitle) {
    // Tabs are renamed only in the Austria flavor. With a non-empty newTitle, a tab showing
    // currentTile becomes newTitle. With an empty newTitle, a tab showing the stored bonus card
    // title goes back to currentTile. For example, a tab showing "Bonus card" with newTitle "1234"
    // becomes "1234", and a later empty newTitle restores "Bonus card".
    if (FlavorType.AUSTRIA_FLAVOR.toString()
        .equals(BuildConfig.FLAVOR)) {
      if (mTabLayout.getTabCount() > 0) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
          TabLayout.Tab tab = mTabLayout.getTabAt(i);

          if (tab != null && !TextUtils.isEmpty(tab.getText())) {
            if (!TextUtils.isEmpty(newTitle) && tab.getText()
                .equals(currentTile)) {
              tab.setText(newTitle);
            } else if (TextUtils.isEmpty(newTitle) && tab.getText()
                .equals(mPreferences.bonusCardNumberTitle()
                    .get())) {
              tab.setText(currentTile);
            }
          }
        }
      }
    }
  }

  private void handleFirstAppStart() {
    // The first-start flag is only switched off here and is not otherwise read in this method.
    boolean firstStart = mPreferences.appFirstStart()
        .get();
    if (firstStart) {
      mPreferences.appFirstStart()
          .put(false);
    }
  }

  @NonNull
  private Map<String, Class<? extends AbstractFragment>> setupFragments() {
    Configuration config = mConfigurationHandler.getConfiguration();
    // LinkedHashMap keeps insertion order, which becomes the tab order: Start first, then
    // configured sections, then More. Keys are titles, so a START section re-puts an existing key;
    // it keeps its first position and adds no tab. For example, sections [CART, STORES] give
    // Start, Cart, Stores, More.
    Map<String, Class<? extends AbstractFragment>> fragmentDefinitions = new LinkedHashMap<>();
    fragmentDefinitions.put(getString(R.string.title_tab_start), ShopLandingPageFragment_.class);

    if (config != null) {
      for (SectionType section : config.getSections()) {
        if (section.equals(SectionType.STORES)) {
          fragmentDefinitions.put(getString(R.string.title_tab_stores), StoresMainFragment_.class);
        } else if (section.equals(SectionType.CATALOGS)) {
          fragmentDefinitions.put(getString(R.string.title_tab_brochures), CatalogFragment_.class);
        } else if (section.equals(SectionType.BONUS_CARD)) {
          if (FlavorType.AUSTRIA_FLAVOR.toString()
              .equals(BuildConfig.FLAVOR)) {
            // In the Austria flavor, a stored bonus card title is used as the tab title; this
            // matches the title that onTitleChanged later looks for.
            if (TextUtils.isEmpty(mPreferences.bonusCardNumberTitle()
                .get())) {
              fragmentDefinitions.put(getString(R.string.title_tab_bonus_card), BonusCardMainFragment_.class);
            } else {
              fragmentDefinitions.put(mPreferences.bonusCardNumberTitle()
                  .get(), BonusCardMainFragment_.class);
            }
          } else {
            fragmentDefinitions.put(getString(R.string.title_tab_bonus_card), BonusCardMainFragment_.class);
          }
        } else if (section.equals(SectionType.CART)) {
          fragmentDefinitions.put(getString(R.string.title_tab_cart), CartFragment_.class);
        } else if (section.equals(SectionType.START)) {
          fragmentDefinitions.put(getString(R.string.title_tab_start), ShopLandingPageFragment_.class);
        } else if (section.equals(SectionType.ACCOUNT)) {
          fragmentDefinitions.put(getString(R.string.title_tab_my_account), MyAccountFragment_.class);
        }
      }
    }
    fragmentDefinitions.put(getString(R.string.title_tab_more), MoreFragment_.class);

    return fragmentDefinitions;
  }

  private void setupMainPager(
      @NonNull final Map<String, Class<? extends AbstractFragment>> fragmentDefinitions) {
    final MainPagerAdapter pagerAdapter =
        new MainPagerAdapter(getSupportFragmentManager(), fragmentDefinitions);

    Configuration config = mConfigurationHandler.getConfiguration();
    // Computed once here; the final copy lets the page listener use it.
    boolean hasStore = config != null && config.getSections()
        .contains(SectionType.STORES);

    mViewPager.setScrollDurationFactor(PAGER_SCROLL_DURATION_FACTOR);
    mViewPager.setAdapter(pagerAdapter);
    mTabLayout.setupWithViewPager(mViewPager);
    final boolean hasStores = hasStore;
    mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

      @Override
      public void onPageScrolled(final int position, final float positionOffset,
                                 final int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (mViewPager.getAdapter()
            .getPageTitle(position)
            .equals(getString(R.string.title_tab_more))) {
        }
      }

      @Override
      public void onPageSelected(final int position) {
        CharSequence pageTitle = mViewPager.getAdapter()
            .getPageTitle(position);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(getPagerFragmentId(
            position));
        // Pages that implement ActivationFragment are told when they become the selected page.
        if (fragment instanceof ActivationFragment) {
          ((ActivationFragment) fragment).setActivated(true);
        }
        // On the stores page the toolbar offset is restored and landscape toolbar scrolling is
        // turned off; every other page turns it back on.
        if (pageTitle.equals(getString(R.string.title_tab_stores)) && hasStores) {
          restoreToolbarScrollOffset();
          setLandscapeToolBarScrollable(false);
        } else {
          setLandscapeToolBarScrollable(true);
        }
        // A start page refresh deferred by the login listener is applied once, the first time the
        // start tab is selected again.
        if (pageTitle.equals(getString(R.string.title_tab_start)) && mRefreshMainPageRequested) {
          mRefreshMainPageRequested = false;
          if (fragment instanceof de.prinorel.android.presentation.fragment.main.ShopLandingPageFragment) {
            ((ShopLandingPageFragment) fragment).resetContent();
            ((ShopLandingPageFragment) fragment).updateView();
          }
        }
      }
    });

    if (mSavedInstanceState == null) {
      // On a restored start this is skipped so the pager keeps its saved page.
      mViewPager.setCurrentItem(0, true /* smoothScroll */);
    }
  }

  private void goToTab(@StringRes final int tabTitle) {
    // The switch is posted through the state handler. It closes any open search first and does
    // nothing if the title has no page or that page is already shown.
    if (mViewPager != null) {
      getStateHandler().post(new Runnable() {
        @Override
        public void run() {
          mSearchViewController.closeSearch(false);
          int tabPosition = getTabPosition(getString(tabTitle));
          if (tabPosition != TAB_NOT_FOUND && tabPosition != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(tabPosition, true /* smoothScroll */);
          }
        }
      });
    }
  }

  @Subscribe
  public void onReceiveHtmlDataServiceEvent(HtmlDataServiceEvent pEvent) {
    // Any HTML data event makes the cart service request the cart again.
    getStateHandler().run(new Runnable() {
      @Override
      public void run() {
        mCartServiceManager.requestCart();
      }
    });
  }

  private int getTabPosition(final String tabTitle) {
    // Pages are matched by comparing the adapter's page title with the resolved string, and the
    // first match wins.
    for (int i = 0; i < mViewPager.getAdapter()
        .getCount(); i++) {
      if (mViewPager.getAdapter()
          .getPageTitle(i)
          .equals(tabTitle)) {
        return i;
      }
    }
    return TAB_NOT_FOUND;
  }

  // tag under which FragmentPagerAdapter registers the fragment of the given page
  private static String getPagerFragmentId(int pPosition) {
    // Used by the login listener and onPageSelected to reach a page's live fragment;
    // findFragmentByTag returns null for a page that has not been created yet.
    return "android:switcher:" + R.id.activity_main_viewPager + ":" + pPosition;
  }
}
