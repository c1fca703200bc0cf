/*
 * Fills the dependency fields of an AbstractSearchResultActivity from fifteen javax.inject
 * providers. The constructor, or the static create factory that calls it, stores one provider per
 * field without calling any of them. injectMembers then calls each provider's get() once and
 * writes the result into the matching field of the given activity, in declaration order. The
 * static inject methods each set a single field from a provider the caller passes in, with no
 * injector instance needed. They exist for the twelve fields from mBus onward, so the first three
 * fields are set only through injectMembers.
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

import javax.inject.Provider;

/**
 * Holds no per-activity state, so one injector can fill any number of activities. Each fill asks
 * the providers again, and whether two activities share an instance depends on how each provider
 * is scoped.
 */
public final class AbstractSearchResultActivity_MembersInjector implements MembersInjector<AbstractSearchResultActivity> {
  /**
   * Each provider field is final and set once in the constructor. In injectMembers it feeds
   * exactly one activity field.
   */
  private final Provider<SearchViewController> mSearchViewControllerProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  private final Provider<SearchTracker> mSearchTrackerProvider;

  private final Provider<Bus> mBusProvider;

  /**
   * The one provider whose name has no Provider suffix. It fills the activity field that is also
   * called mUrlProvider.
   */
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

  /**
   * Only stores the fifteen providers and builds no dependency; nothing is fetched until
   * injectMembers or a static helper runs.
   */
  public AbstractSearchResultActivity_MembersInjector(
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
      Provider<AvailabilityTranslationService> mAvailabilityTranslationServiceProvider) {
    // Each assert rejects a null provider only when the JVM runs with assertions enabled. Without
    // them a null provider is stored and fails with a NullPointerException only when injectMembers
    // calls get() on it.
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
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<AbstractSearchResultActivity> create(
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
      Provider<AvailabilityTranslationService> mAvailabilityTranslationServiceProvider) {
      return new AbstractSearchResultActivity_MembersInjector(mSearchViewControllerProvider, mSharedPreferencesAuthProvider, mSearchTrackerProvider, mBusProvider, mUrlProvider, mI18nManagerProvider, mProductServiceProvider, mSearchServiceProvider, mSearchSuggestionServiceProvider, mCategoryServiceProvider, mProgressControllerProvider, mErrorControllerProvider, mStoreManagerProvider, mPAAServiceProvider, mAvailabilityTranslationServiceProvider);
  }

  /**
   * The target is checked first, so a null activity throws before any provider is asked for a
   * value. Each of the fifteen fields then gets one get() call. If a provider throws part way, the
   * fields before it are already assigned and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(AbstractSearchResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSearchViewController = mSearchViewControllerProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mSearchTracker = mSearchTrackerProvider.get();
    instance.mBus = mBusProvider.get();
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
  }

  /**
   * Sets only mBus and leaves every other field untouched. The instance is not checked here: by
   * Java's assignment rules the provider's get() runs first, and only then does a null instance
   * raise a NullPointerException.
   */
  public static void injectMBus(AbstractSearchResultActivity instance,
      Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  /**
   * The parameter is named mUrlProvider to match the provider field of this class. The field it
   * writes on the activity has that same name.
   */
  public static void injectMUrlProvider(AbstractSearchResultActivity instance,
      Provider<UrlProvider> mUrlProvider) {
    instance.mUrlProvider = mUrlProvider.get();
  }

  public static void injectMI18nManager(AbstractSearchResultActivity instance,
      Provider<I18nManager> mI18nManagerProvider) {
    instance.mI18nManager = mI18nManagerProvider.get();
  }

  /**
   * Like every static helper here, it calls get() on each use. Calling it twice with an unscoped
   * provider can therefore leave the field holding a different instance than the first call did.
   */
  public static void injectMProductService(AbstractSearchResultActivity instance,
      Provider<ProductService> mProductServiceProvider) {
    instance.mProductService = mProductServiceProvider.get();
  }

  public static void injectMSearchService(AbstractSearchResultActivity instance,
      Provider<SearchService> mSearchServiceProvider) {
    instance.mSearchService = mSearchServiceProvider.get();
  }

  public static void injectMSearchSuggestionService(AbstractSearchResultActivity instance,
      Provider<SearchSuggestionService> mSearchSuggestionServiceProvider) {
    instance.mSearchSuggestionService = mSearchSuggestionServiceProvider.get();
  }

  public static void injectMCategoryService(AbstractSearchResultActivity instance,
      Provider<CategoryService> mCategoryServiceProvider) {
    instance.mCategoryService = mCategoryServiceProvider.get();
  }

  public static void injectMProgressController(AbstractSearchResultActivity instance,
      Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMErrorController(AbstractSearchResultActivity instance,
      Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMStoreManager(AbstractSearchResultActivity instance,
      Provider<StoreManager> mStoreManagerProvider) {
    instance.mStoreManager = mStoreManagerProvider.get();
  }

  public static void injectMPAAService(AbstractSearchResultActivity instance,
      Provider<PAAService> mPAAServiceProvider) {
    instance.mPAAService = mPAAServiceProvider.get();
  }

  /**
   * Last of the per-field helpers. It is independent of injectMembers, so calling it after a full
   * injection replaces only mAvailabilityTranslationService.
   */
  public static void injectMAvailabilityTranslationService(AbstractSearchResultActivity instance,
      Provider<AvailabilityTranslationService> mAvailabilityTranslationServiceProvider) {
    instance.mAvailabilityTranslationService = mAvailabilityTranslationServiceProvider.get();
  }
}
