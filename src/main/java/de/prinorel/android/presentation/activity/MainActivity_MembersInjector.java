/*
 * Fills the dependency fields of a MainActivity from fifteen javax.inject providers, as a Dagger
 * MembersInjector. The providers are handed in once, through create or the constructor, and kept
 * in final fields. Each later injectMembers call pulls a value from every provider and writes it
 * straight into the matching field of the activity, so those fields must be visible from this
 * package. The static inject helpers do the same for one field at a time and keep no state, so
 * they can be called without an injector instance.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.AuthenticationService;
import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.SearchService;
import de.prinorel.android.application.service.interfaces.SearchSuggestionService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.controller.search.SearchViewController;
import de.prinorel.android.presentation.manager.BonusCardManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

/**
 * Holds one provider per injected field of MainActivity and keeps no other state, so one instance
 * can inject any number of activities. Whether two activities get the same object or separate ones
 * depends only on how each provider is bound, not on this class.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SearchViewController> mSearchViewControllerProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  private final Provider<SearchTracker> mSearchTrackerProvider;

  private final Provider<ProductService> mProductServiceProvider;

  private final Provider<Bus> mBusProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<ShadowApplier> mShadowApplierProvider;

  private final Provider<SearchSuggestionService> mSearchSuggestionServiceProvider;

  private final Provider<CategoryService> mCategoryServiceProvider;

  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<AuthenticationService> mAuthenticationServiceProvider;

  /**
   * The name says handler, but the type is ConfigurationManager; it is written into the activity
   * field mConfigurationHandler.
   */
  private final Provider<ConfigurationManager> mConfigurationHandlerProvider;

  private final Provider<SearchService> mSearchServiceProvider;

  private final Provider<BonusCardManager> mBonusCardManagerProvider;

  /**
   * Stores each provider after an assert against null. The asserts only run when Java assertions
   * are enabled; without them a null provider is stored and only fails later, with a
   * NullPointerException, when injectMembers calls get on it. The parameter order is the same as
   * in create, so the two lists must be changed together.
   */
  public MainActivity_MembersInjector(
      Provider<SearchViewController> mSearchViewControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<SearchTracker> mSearchTrackerProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<Bus> mBusProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<SearchSuggestionService> mSearchSuggestionServiceProvider,
      Provider<CategoryService> mCategoryServiceProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<ConfigurationManager> mConfigurationHandlerProvider,
      Provider<SearchService> mSearchServiceProvider,
      Provider<BonusCardManager> mBonusCardManagerProvider) {  
    assert mSearchViewControllerProvider != null;
    this.mSearchViewControllerProvider = mSearchViewControllerProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
    assert mSearchTrackerProvider != null;
    this.mSearchTrackerProvider = mSearchTrackerProvider;
    assert mProductServiceProvider != null;
    this.mProductServiceProvider = mProductServiceProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
    assert mSearchSuggestionServiceProvider != null;
    this.mSearchSuggestionServiceProvider = mSearchSuggestionServiceProvider;
    assert mCategoryServiceProvider != null;
    this.mCategoryServiceProvider = mCategoryServiceProvider;
    assert mContentServiceProvider != null;
    this.mContentServiceProvider = mContentServiceProvider;
    assert mAuthenticationServiceProvider != null;
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    assert mConfigurationHandlerProvider != null;
    this.mConfigurationHandlerProvider = mConfigurationHandlerProvider;
    assert mSearchServiceProvider != null;
    this.mSearchServiceProvider = mSearchServiceProvider;
    assert mBonusCardManagerProvider != null;
    this.mBonusCardManagerProvider = mBonusCardManagerProvider;
  }

  /**
   * Static factory that forwards its arguments, in the same order, to the constructor and returns
   * the result as the MembersInjector interface. Callers hold only that interface type.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SearchViewController> mSearchViewControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<SearchTracker> mSearchTrackerProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<Bus> mBusProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<SearchSuggestionService> mSearchSuggestionServiceProvider,
      Provider<CategoryService> mCategoryServiceProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<ConfigurationManager> mConfigurationHandlerProvider,
      Provider<SearchService> mSearchServiceProvider,
      Provider<BonusCardManager> mBonusCardManagerProvider) {  
    return new MainActivity_MembersInjector(mSearchViewControllerProvider,
        mSharedPreferencesAuthProvider,
        mSearchTrackerProvider,
        mProductServiceProvider,
        mBusProvider,
        mProgressControllerProvider,
        mErrorControllerProvider,
        mShadowApplierProvider,
        mSearchSuggestionServiceProvider,
        mCategoryServiceProvider,
        mContentServiceProvider,
        mAuthenticationServiceProvider,
        mConfigurationHandlerProvider,
        mSearchServiceProvider,
        mBonusCardManagerProvider);
  }

  /**
   * Sets all fifteen fields in declaration order, calling get once per provider on each call.
   * Calling it twice on the same activity overwrites every field with whatever the providers
   * return the second time. That may be a new object for unscoped bindings, so earlier references
   * held elsewhere can go stale.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected up front with an explicit message, instead of failing on the
    // first field write with a bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSearchViewController = mSearchViewControllerProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mSearchTracker = mSearchTrackerProvider.get();
    instance.mProductService = mProductServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mSearchSuggestionService = mSearchSuggestionServiceProvider.get();
    instance.mCategoryService = mCategoryServiceProvider.get();
    instance.mContentService = mContentServiceProvider.get();
    instance.mAuthenticationService = mAuthenticationServiceProvider.get();
    // Fills mConfigurationHandler with the ConfigurationManager from
    // mConfigurationHandlerProvider; the field and provider names follow the field, not the type.
    instance.mConfigurationHandler = mConfigurationHandlerProvider.get();
    instance.mSearchService = mSearchServiceProvider.get();
    instance.mBonusCardManager = mBonusCardManagerProvider.get();
  }

  /**
   * Sets only mProductService from the given provider and leaves the other fields as they are.
   * Unlike injectMembers it does not check the activity for null, so a null instance fails on the
   * field write.
   */
  public static void injectMProductService(
      MainActivity instance, Provider<ProductService> mProductServiceProvider) {
    instance.mProductService = mProductServiceProvider.get();
  }

  /**
   * Sets only mBus; the event bus instance comes from whatever the given provider returns, so
   * sharing one bus across activities is decided by that binding.
   */
  public static void injectMBus(MainActivity instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMProgressController(
      MainActivity instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMErrorController(
      MainActivity instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMShadowApplier(
      MainActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMSearchSuggestionService(
      MainActivity instance,
      Provider<SearchSuggestionService> mSearchSuggestionServiceProvider) {
    instance.mSearchSuggestionService = mSearchSuggestionServiceProvider.get();
  }

  public static void injectMCategoryService(
      MainActivity instance, Provider<CategoryService> mCategoryServiceProvider) {
    instance.mCategoryService = mCategoryServiceProvider.get();
  }

  public static void injectMContentService(
      MainActivity instance, Provider<ContentService> mContentServiceProvider) {
    instance.mContentService = mContentServiceProvider.get();
  }

  /**
   * Writes a fresh value from the provider into mAuthenticationService even if the field is
   * already set.
   */
  public static void injectMAuthenticationService(
      MainActivity instance, Provider<AuthenticationService> mAuthenticationServiceProvider) {
    instance.mAuthenticationService = mAuthenticationServiceProvider.get();
  }

  public static void injectMConfigurationHandler(
      MainActivity instance, Provider<ConfigurationManager> mConfigurationHandlerProvider) {
    instance.mConfigurationHandler = mConfigurationHandlerProvider.get();
  }

  public static void injectMSearchService(
      MainActivity instance, Provider<SearchService> mSearchServiceProvider) {
    instance.mSearchService = mSearchServiceProvider.get();
  }

  /**
   * Sets only mBonusCardManager, calling get on the provider exactly once; like the other
   * single-field helpers it has no null check on the activity.
   */
  public static void injectMBonusCardManager(
      MainActivity instance, Provider<BonusCardManager> mBonusCardManagerProvider) {
    instance.mBonusCardManager = mBonusCardManagerProvider.get();
  }
}
