/*
 * Fills the injected fields of a ProductListActivity from sixteen Providers, one per dependency. A
 * caller builds the injector once through create or the constructor, which keep the Providers, and
 * then calls injectMembers for each activity instance. Every call asks each Provider for a value
 * again, so whether activities share instances depends on the Providers' scoping. The two static
 * inject methods each set a single field from a Provider passed in directly and use no stored
 * state.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.AvailabilityTranslationService;
import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.PAAService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.SearchService;
import de.prinorel.android.application.service.interfaces.SearchSuggestionService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.controller.search.SearchViewController;
import de.prinorel.android.presentation.manager.I18nManager;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

/**
 * Its only state is the final Provider references, so one injector can serve any number of
 * activity instances.
 */
public final class ProductListActivity_MembersInjector implements MembersInjector<ProductListActivity> {
  /**
   * Each field keeps the Provider for the activity field of matching type. A Provider is only
   * consulted inside injectMembers, never when the injector is built.
   */
  private final Provider<SearchViewController> mSearchViewControllerProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  private final Provider<SearchTracker> mSearchTrackerProvider;

  private final Provider<Bus> mBusProvider;

  private final Provider<UrlProvider> mUrlProvider;

  private final Provider<I18nManager> mI18nManagerProvider;

  private final Provider<ProductService> mProductServiceProvider;

  private final Provider<SearchService> mSearchServiceProvider;

  private final Provider<SearchSuggestionService> mSearchSuggestionServiceProvider;

  private final Provider<CategoryService> mCategoryServiceProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<StoreManager> mStoreManagerProvider;

  private final Provider<PAAService> mPAAServiceProvider;

  private final Provider<AvailabilityTranslationService> mAvailabilityTranslationServiceProvider;

  private final Provider<ShadowApplier> mShadowApplierProvider;

  public ProductListActivity_MembersInjector(
      Provider<SearchViewController> mSearchViewControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<SearchTracker> mSearchTrackerProvider,
      Provider<Bus> mBusProvider,
      Provider<UrlProvider> mUrlProvider,
      Provider<I18nManager> mI18nManagerProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<SearchService> mSearchServiceProvider,
      Provider<SearchSuggestionService> mSearchSuggestionServiceProvider,
      Provider<CategoryService> mCategoryServiceProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<StoreManager> mStoreManagerProvider,
      Provider<PAAService> mPAAServiceProvider,
      Provider<AvailabilityTranslationService> mAvailabilityTranslationServiceProvider,
      Provider<ShadowApplier> mShadowApplierProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled.
    // Otherwise a null Provider is stored, and the failure appears later as a NullPointerException
    // when injectMembers calls get on it.
    assert mSearchViewControllerProvider != null;
    this.mSearchViewControllerProvider = mSearchViewControllerProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
    assert mSearchTrackerProvider != null;
    this.mSearchTrackerProvider = mSearchTrackerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
    assert mI18nManagerProvider != null;
    this.mI18nManagerProvider = mI18nManagerProvider;
    assert mProductServiceProvider != null;
    this.mProductServiceProvider = mProductServiceProvider;
    assert mSearchServiceProvider != null;
    this.mSearchServiceProvider = mSearchServiceProvider;
    assert mSearchSuggestionServiceProvider != null;
    this.mSearchSuggestionServiceProvider = mSearchSuggestionServiceProvider;
    assert mCategoryServiceProvider != null;
    this.mCategoryServiceProvider = mCategoryServiceProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mStoreManagerProvider != null;
    this.mStoreManagerProvider = mStoreManagerProvider;
    assert mPAAServiceProvider != null;
    this.mPAAServiceProvider = mPAAServiceProvider;
    assert mAvailabilityTranslationServiceProvider != null;
    this.mAvailabilityTranslationServiceProvider = mAvailabilityTranslationServiceProvider;
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
  }

  /**
   * Takes the same sixteen arguments in the same order as the constructor and returns the injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<ProductListActivity> create(
      Provider<SearchViewController> mSearchViewControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<SearchTracker> mSearchTrackerProvider,
      Provider<Bus> mBusProvider,
      Provider<UrlProvider> mUrlProvider,
      Provider<I18nManager> mI18nManagerProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<SearchService> mSearchServiceProvider,
      Provider<SearchSuggestionService> mSearchSuggestionServiceProvider,
      Provider<CategoryService> mCategoryServiceProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<StoreManager> mStoreManagerProvider,
      Provider<PAAService> mPAAServiceProvider,
      Provider<AvailabilityTranslationService> mAvailabilityTranslationServiceProvider,
      Provider<ShadowApplier> mShadowApplierProvider) {
    return new ProductListActivity_MembersInjector(
        mSearchViewControllerProvider,
        mSharedPreferencesAuthProvider,
        mSearchTrackerProvider,
        mBusProvider,
        mUrlProvider,
        mI18nManagerProvider,
        mProductServiceProvider,
        mSearchServiceProvider,
        mSearchSuggestionServiceProvider,
        mCategoryServiceProvider,
        mProgressControllerProvider,
        mErrorControllerProvider,
        mStoreManagerProvider,
        mPAAServiceProvider,
        mAvailabilityTranslationServiceProvider,
        mShadowApplierProvider);
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    // Rejects a null activity before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order with one get per Provider, except the Bus Provider,
    // which is asked twice. If a Provider throws, only the fields before it are set.
    instance.mSearchViewController = mSearchViewControllerProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mSearchTracker = mSearchTrackerProvider.get();
    ((AbstractSearchResultActivity) instance).mBus = mBusProvider.get();
    instance.mUrlProvider = mUrlProvider.get();
    instance.mI18nManager = mI18nManagerProvider.get();
    instance.mProductService = mProductServiceProvider.get();
    instance.mSearchService = mSearchServiceProvider.get();
    instance.mSearchSuggestionService = mSearchSuggestionServiceProvider.get();
    instance.mCategoryService = mCategoryServiceProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mStoreManager = mStoreManagerProvider.get();
    instance.mPAAService = mPAAServiceProvider.get();
    instance.mAvailabilityTranslationService = mAvailabilityTranslationServiceProvider.get();
    instance.mShadowApplier = mShadowApplierProvider.get();
    // Together with the cast assignment after mSearchTracker, this writes mBus twice. The cast
    // targets the field as declared in AbstractSearchResultActivity, and this line targets the
    // field as resolved through ProductListActivity. If ProductListActivity declares its own mBus,
    // these are two distinct fields. Because get is called twice, they hold the same Bus only when
    // the Provider returns the same object each time.
    instance.mBus = mBusProvider.get();
  }

  /**
   * Sets only mShadowApplier and does not check the activity for null. Java evaluates get before
   * the null check on the field write, so a null instance still triggers the Provider and then
   * throws NullPointerException.
   */
  public static void injectMShadowApplier(
      ProductListActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  /**
   * Sets only the mBus visible through ProductListActivity, not the one reached through the
   * AbstractSearchResultActivity cast in injectMembers.
   */
  public static void injectMBus(ProductListActivity instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
