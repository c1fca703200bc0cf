/*
 * Dagger members injector for AccountActivity. It keeps one provider per dependency, and
 * injectMembers calls get() on each and writes the result into the activity's fields across its
 * class hierarchy. Fields that AccountActivity redeclares with the same names as
 * SimpleContentActivity are written twice: once through a cast to the superclass and once on the
 * subclass. Java field hiding gives each class its own copy. The static inject methods set a
 * single AccountActivity field for callers that inject one member at a time.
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

public final class AccountActivity_MembersInjector
    implements MembersInjector<AccountActivity> {
  /**
   * Fourteen providers, one per dependency type. One provider can feed both a superclass field and
   * the subclass field that hides it.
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

  public AccountActivity_MembersInjector(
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
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider shows up later as a NullPointerException inside injectMembers.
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
   * Static factory that returns the same injector as calling the constructor with these providers
   * in this order.
   */
  public static MembersInjector<AccountActivity> create(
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
    return new AccountActivity_MembersInjector(mSearchViewControllerProvider, mSharedPreferencesAuthProvider, mSearchTrackerProvider, mSearchSuggestionServiceProvider, mCategoryServiceProvider, mContentServiceProvider, mFormServiceProvider, mAccountServiceProvider, mConfigurationManagerProvider, mProductServiceProvider, mBusProvider, mShadowApplierProvider, mProgressControllerProvider, mErrorControllerProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // A null instance is rejected up front with a clear message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Unqualified writes go to whichever field of that name is visible from AccountActivity.
    instance.mSearchViewController = mSearchViewControllerProvider.get();
    ((AbstractSearchableFragmentActivityWithToolbar) instance).mSharedPreferencesAuth =
        mSharedPreferencesAuthProvider.get();
    instance.mSearchTracker = mSearchTrackerProvider.get();
    instance.mSearchSuggestionService = mSearchSuggestionServiceProvider.get();
    instance.mCategoryService = mCategoryServiceProvider.get();
    instance.mContentService = mContentServiceProvider.get();
    instance.mFormService = mFormServiceProvider.get();
    ((SimpleContentActivity) instance).mAccountService = mAccountServiceProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mProductService = mProductServiceProvider.get();
    ((SimpleContentActivity) instance).mBus =
        mBusProvider.get();
    ((SimpleContentActivity) instance).mShadowApplier =
        mShadowApplierProvider.get();
    ((SimpleContentActivity) instance).mProgressController =
        mProgressControllerProvider.get();
    // mErrorController is written once. Only the fields that are also set through a cast receive a
    // second write below.
    instance.mErrorController =
        mErrorControllerProvider.get();
    // This second pass sets the fields that resolve on AccountActivity. Each get() is a separate
    // call, so whether the superclass and subclass copies share one object depends on how the
    // provider is scoped.
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mAccountService = mAccountServiceProvider.get();
  }

  /**
   * Sets only AccountActivity's own mBus. The copy declared in SimpleContentActivity is left as it
   * is.
   */
  public static void injectMBus(AccountActivity instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMProgressController(AccountActivity instance,
      Provider<ProgressController> mProgressControllerProvider) {
    // As with mBus, only the field declared in AccountActivity is written.
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMShadowApplier(AccountActivity instance,
      Provider<ShadowApplier> mShadowApplierProvider) {
    // Leaves SimpleContentActivity's hidden mShadowApplier untouched.
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMAccountService(AccountActivity instance,
      Provider<AccountService> mAccountServiceProvider) {
    // Writes only the subclass field. Code in SimpleContentActivity that reads its own
    // mAccountService does not see this value.
    instance.mAccountService = mAccountServiceProvider.get();
  }
}
