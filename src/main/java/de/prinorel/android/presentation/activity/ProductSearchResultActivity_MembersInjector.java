/*
 * Injects fifteen dependencies into the fields of a ProductSearchResultActivity. One Provider per
 * dependency is stored at construction. injectMembers then pulls a value from each Provider and
 * assigns it straight to the matching field of the activity. The activity's fields must therefore
 * be reachable from this package, since they are written directly and not through setters.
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
 * Holds no state besides the Provider references, so a single instance can inject any number of
 * activities, one call per instance.
 */
public final class ProductSearchResultActivity_MembersInjector implements MembersInjector<ProductSearchResultActivity> {
  /**
   * Each Provider field feeds exactly one activity field of the same type in injectMembers; adding
   * a dependency means adding a field, a constructor parameter, a create parameter and an
   * assignment, all in matching order.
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

  /**
   * The null checks are Java assert statements, so they only run when assertions are enabled;
   * otherwise a null Provider is accepted here and fails later with a NullPointerException when
   * injectMembers calls get on it.
   */
  public ProductSearchResultActivity_MembersInjector(Provider<SearchViewController> mSearchViewControllerProvider, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider, Provider<SearchTracker> mSearchTrackerProvider, Provider<Bus> mBusProvider, Provider<UrlProvider> mUrlProvider, Provider<I18nManager> mI18nManagerProvider, Provider<ProductService> mProductServiceProvider, Provider<SearchService> mSearchServiceProvider, Provider<SearchSuggestionService> mSearchSuggestionServiceProvider, Provider<CategoryService> mCategoryServiceProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<StoreManager> mStoreManagerProvider, Provider<PAAService> mPAAServiceProvider, Provider<AvailabilityTranslationService> mAvailabilityTranslationServiceProvider) {  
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
   * Static factory that passes its arguments through unchanged; parameter order must match the
   * constructor exactly, because several Providers could be swapped without the compiler noticing
   * only if their types matched, and here every type differs.
   */
  public static MembersInjector<ProductSearchResultActivity> create(Provider<SearchViewController> mSearchViewControllerProvider, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider, Provider<SearchTracker> mSearchTrackerProvider, Provider<Bus> mBusProvider, Provider<UrlProvider> mUrlProvider, Provider<I18nManager> mI18nManagerProvider, Provider<ProductService> mProductServiceProvider, Provider<SearchService> mSearchServiceProvider, Provider<SearchSuggestionService> mSearchSuggestionServiceProvider, Provider<CategoryService> mCategoryServiceProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<StoreManager> mStoreManagerProvider, Provider<PAAService> mPAAServiceProvider, Provider<AvailabilityTranslationService> mAvailabilityTranslationServiceProvider) {  
      return new ProductSearchResultActivity_MembersInjector(mSearchViewControllerProvider, mSharedPreferencesAuthProvider, mSearchTrackerProvider, mBusProvider, mUrlProvider, mI18nManagerProvider, mProductServiceProvider, mSearchServiceProvider, mSearchSuggestionServiceProvider, mCategoryServiceProvider, mProgressControllerProvider, mErrorControllerProvider, mStoreManagerProvider, mPAAServiceProvider, mAvailabilityTranslationServiceProvider);
  }

  @Override
  public void injectMembers(ProductSearchResultActivity instance) {
    // Fails fast with a clear message instead of letting the first field assignment throw a bare
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get on each Provider again, so whether the activity receives a shared
    // or a fresh object depends entirely on how that Provider is bound, not on this class.
    instance.mSearchViewController = mSearchViewControllerProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mSearchTracker = mSearchTrackerProvider.get();
    instance.mBus = mBusProvider.get();
    // The Provider field here is named mUrlProvider, the same as the activity field it fills, but
    // the activity receives the UrlProvider value, not the Provider.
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
