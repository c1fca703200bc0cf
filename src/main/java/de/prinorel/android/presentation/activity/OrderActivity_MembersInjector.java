/*
 * Dagger members injector for OrderActivity: it holds one Provider per injected dependency and, in
 * injectMembers, writes each provider's current value into the matching field of an activity
 * instance. A component obtains it through create with all fourteen providers and calls
 * injectMembers once the activity exists. Some dependencies are written twice, once through a
 * superclass cast and once plainly, so both same-named field declarations are filled. The static
 * inject methods set a single field from a given provider.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.SearchSuggestionService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.controller.search.SearchViewController;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  /**
   * Providers are only stored here; get() is not called until injection, so each injection reads
   * the provider's value at that moment.
   */
  private final Provider<SearchViewController> mSearchViewControllerProvider;
  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;
  private final Provider<SearchTracker> mSearchTrackerProvider;
  private final Provider<SearchSuggestionService> mSearchSuggestionServiceProvider;
  private final Provider<CategoryService> mCategoryServiceProvider;
  private final Provider<ContentService> mContentServiceProvider;
  private final Provider<FormService> mFormServiceProvider;
  private final Provider<AccountService> mAccountServiceProvider;
  private final Provider<ConfigurationManager> mConfigurationManagerProvider;
  private final Provider<ProductService> mProductServiceProvider;
  private final Provider<Bus> mBusProvider;
  private final Provider<ShadowApplier> mShadowApplierProvider;
  private final Provider<ProgressController> mProgressControllerProvider;
  private final Provider<ErrorController> mErrorControllerProvider;

  public OrderActivity_MembersInjector(
      Provider<SearchViewController> mSearchViewControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<SearchTracker> mSearchTrackerProvider,
      Provider<SearchSuggestionService> mSearchSuggestionServiceProvider,
      Provider<CategoryService> mCategoryServiceProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<FormService> mFormServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<Bus> mBusProvider,
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider) {
    // An assert is checked only when assertions are enabled; otherwise a null provider is stored
    // and fails with NullPointerException at the first get() in injectMembers.
    assert mSearchViewControllerProvider != null;
    this.mSearchViewControllerProvider = mSearchViewControllerProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
    assert mSearchTrackerProvider != null;
    this.mSearchTrackerProvider = mSearchTrackerProvider;
    assert mSearchSuggestionServiceProvider != null;
    this.mSearchSuggestionServiceProvider = mSearchSuggestionServiceProvider;
    assert mCategoryServiceProvider != null;
    this.mCategoryServiceProvider = mCategoryServiceProvider;
    assert mContentServiceProvider != null;
    this.mContentServiceProvider = mContentServiceProvider;
    assert mFormServiceProvider != null;
    this.mFormServiceProvider = mFormServiceProvider;
    assert mAccountServiceProvider != null;
    this.mAccountServiceProvider = mAccountServiceProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mProductServiceProvider != null;
    this.mProductServiceProvider = mProductServiceProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
  }

  /**
   * Static factory that returns the same injector the constructor would build; the argument order
   * must match the constructor's.
   */
  public static MembersInjector<OrderActivity> create(
      Provider<SearchViewController> mSearchViewControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<SearchTracker> mSearchTrackerProvider,
      Provider<SearchSuggestionService> mSearchSuggestionServiceProvider,
      Provider<CategoryService> mCategoryServiceProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<FormService> mFormServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<Bus> mBusProvider,
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider) {
    return new OrderActivity_MembersInjector(
        mSearchViewControllerProvider,
        mSharedPreferencesAuthProvider,
        mSearchTrackerProvider,
        mSearchSuggestionServiceProvider,
        mCategoryServiceProvider,
        mContentServiceProvider,
        mFormServiceProvider,
        mAccountServiceProvider,
        mConfigurationManagerProvider,
        mProductServiceProvider,
        mBusProvider,
        mShadowApplierProvider,
        mProgressControllerProvider,
        mErrorControllerProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // A null instance is rejected explicitly so the failure names the cause instead of failing on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is written directly from its provider's get() without reading the old value, so
    // injecting the same instance again replaces every dependency.
    instance.mSearchViewController = mSearchViewControllerProvider.get();
    ((AbstractSearchableFragmentActivityWithToolbar) instance).mSharedPreferencesAuth =
        mSharedPreferencesAuthProvider.get();
    instance.mSearchTracker = mSearchTrackerProvider.get();
    instance.mSearchSuggestionService = mSearchSuggestionServiceProvider.get();
    instance.mCategoryService = mCategoryServiceProvider.get();
    instance.mContentService = mContentServiceProvider.get();
    instance.mFormService = mFormServiceProvider.get();
    instance.mAccountService = mAccountServiceProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mProductService = mProductServiceProvider.get();
    ((SimpleContentActivity) instance).mBus = mBusProvider.get();
    ((SimpleContentActivity) instance).mShadowApplier = mShadowApplierProvider.get();
    ((SimpleContentActivity) instance).mProgressController = mProgressControllerProvider.get();
    // The casts above assign same-named fields declared in superclasses, while the plain writes
    // from here on assign the fields declared on OrderActivity.
    instance.mErrorController = mErrorControllerProvider.get();
    // Each of these get() calls is separate from the one used for the superclass copy, so both
    // copies hold the same object only if the provider returns one shared instance.
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  /**
   * Sets only the bus field declared on OrderActivity, leaving any same-named superclass field as
   * it was.
   */
  public static void injectMBus(OrderActivity instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  /**
   * Sets only OrderActivity's own progress controller field from the given provider.
   */
  public static void injectMProgressController(
      OrderActivity instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  /**
   * Sets only OrderActivity's own shadow applier field from the given provider.
   */
  public static void injectMShadowApplier(
      OrderActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }
}
