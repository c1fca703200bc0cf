/*
 * Fills the dependency fields of a CategoryProductSearchResultActivity from fifteen javax.inject
 * Provider objects. The providers are passed in once, through create or the constructor, and kept
 * in final fields. Each later call to injectMembers asks every provider for a value with get() and
 * writes that value straight into the matching field of the given activity. Because the activity's
 * fields are assigned directly, they must stay non-private and in this package. A field added to
 * the activity is only filled if a provider field, a constructor parameter and an assignment are
 * added here as well.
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

public final class CategoryProductSearchResultActivity_MembersInjector implements MembersInjector<CategoryProductSearchResultActivity> {
  /**
   * Every Provider field is read again on each injectMembers call, not just once. Whether get()
   * returns one shared object or a new one each time depends on the binding that built the
   * provider.
   */
  private final Provider<SearchViewController> mSearchViewControllerProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  private final Provider<SearchTracker> mSearchTrackerProvider;

  private final Provider<Bus> mBusProvider;

  /**
   * Unlike its neighbours, this holds the Provider itself rather than a UrlProvider; injectMembers
   * unwraps it with get() into the activity's field of the same name.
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
   * Parameter order matches the field order and the assignment order below. Every parameter has a
   * different Provider type argument, so swapping two arguments fails to compile instead of wiring
   * the wrong dependency.
   */
  public CategoryProductSearchResultActivity_MembersInjector(Provider<SearchViewController> mSearchViewControllerProvider, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider, Provider<SearchTracker> mSearchTrackerProvider, Provider<Bus> mBusProvider, Provider<UrlProvider> mUrlProvider, Provider<I18nManager> mI18nManagerProvider, Provider<ProductService> mProductServiceProvider, Provider<SearchService> mSearchServiceProvider, Provider<SearchSuggestionService> mSearchSuggestionServiceProvider, Provider<CategoryService> mCategoryServiceProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<StoreManager> mStoreManagerProvider, Provider<PAAService> mPAAServiceProvider, Provider<AvailabilityTranslationService> mAvailabilityTranslationServiceProvider) {  
    // An assert only runs when the JVM has assertions enabled. When they are off, a null provider
    // is stored silently and fails later as a NullPointerException at the matching get() in
    // injectMembers.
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
   * Static factory that forwards its fifteen arguments, in the same order, to the constructor and
   * adds no checks of its own.
   */
  public static MembersInjector<CategoryProductSearchResultActivity> create(Provider<SearchViewController> mSearchViewControllerProvider, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider, Provider<SearchTracker> mSearchTrackerProvider, Provider<Bus> mBusProvider, Provider<UrlProvider> mUrlProvider, Provider<I18nManager> mI18nManagerProvider, Provider<ProductService> mProductServiceProvider, Provider<SearchService> mSearchServiceProvider, Provider<SearchSuggestionService> mSearchSuggestionServiceProvider, Provider<CategoryService> mCategoryServiceProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<StoreManager> mStoreManagerProvider, Provider<PAAService> mPAAServiceProvider, Provider<AvailabilityTranslationService> mAvailabilityTranslationServiceProvider) {  
      return new CategoryProductSearchResultActivity_MembersInjector(mSearchViewControllerProvider, mSharedPreferencesAuthProvider, mSearchTrackerProvider, mBusProvider, mUrlProvider, mI18nManagerProvider, mProductServiceProvider, mSearchServiceProvider, mSearchSuggestionServiceProvider, mCategoryServiceProvider, mProgressControllerProvider, mErrorControllerProvider, mStoreManagerProvider, mPAAServiceProvider, mAvailabilityTranslationServiceProvider);
  }

  @Override
  public void injectMembers(CategoryProductSearchResultActivity instance) {
    // A null activity is rejected before any provider is touched, so no get() runs and no
    // dependency is created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched and stored one at a time in declaration order. If a get() throws, the
    // fields before it are already set and the rest keep their old values. Calling injectMembers
    // again on the same activity overwrites every field with freshly fetched values.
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
}
