/*
 * Fills the injected fields of a RecommendationsListActivity from sixteen Dagger providers. The
 * providers arrive through the public constructor or the static create factory and are kept in
 * final fields. They are read only when injectMembers runs, which writes each provider's get()
 * result straight into the matching activity field, so those fields must be visible to this
 * package. The single static injectMShadowApplier helper sets one field from a provider the caller
 * hands in, without needing an injector instance.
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
 * Holds no state besides the providers, so one injector can serve any number of activity
 * instances, and each injectMembers call asks every provider again.
 */
public final class RecommendationsListActivity_MembersInjector implements MembersInjector<RecommendationsListActivity> {
  /**
   * The providers are kept rather than the values they return, so the binding behind each one
   * decides whether repeated injections get a fresh object or a shared one.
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

  /**
   * The assert checks run only when the JVM has assertions enabled. Otherwise a null provider is
   * stored as it is and only shows up as a NullPointerException on the first injectMembers call.
   */
  public RecommendationsListActivity_MembersInjector(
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
   * Static factory that forwards its sixteen arguments unchanged and in the same order to the
   * constructor. It returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<RecommendationsListActivity> create(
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
    return new RecommendationsListActivity_MembersInjector(mSearchViewControllerProvider, mSharedPreferencesAuthProvider, mSearchTrackerProvider, mBusProvider, mUrlProvider, mI18nManagerProvider, mProductServiceProvider, mSearchServiceProvider, mSearchSuggestionServiceProvider, mCategoryServiceProvider, mProgressControllerProvider, mErrorControllerProvider, mStoreManagerProvider, mPAAServiceProvider, mAvailabilityTranslationServiceProvider, mShadowApplierProvider);
  }

  @Override
  public void injectMembers(RecommendationsListActivity instance) {
    // Rejects a null target before any provider is touched, so no get() call runs for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one by one in this fixed order. If a provider throws, the fields above it
    // are already set and the ones below keep their previous values.
    instance.mSearchViewController = mSearchViewControllerProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mSearchTracker = mSearchTrackerProvider.get();
    instance.mBus = mBusProvider.get();
    // The provider field is named mUrlProvider without a Provider suffix, so on this line the
    // right side is this injector's provider and the left side is the activity's UrlProvider
    // field.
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
  }

  /**
   * Writes only mShadowApplier and calls get() on the supplied provider each time. There is no
   * null check on the activity here, so the caller must pass a non-null instance.
   */
  public static void injectMShadowApplier(RecommendationsListActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }
}
