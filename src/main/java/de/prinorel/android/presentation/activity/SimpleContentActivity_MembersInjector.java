/*
 * Fills the dependency fields of a SimpleContentActivity from fourteen providers. The constructor,
 * or create, keeps the providers. injectMembers then calls get() on each and writes the matching
 * field, and the static injectX methods each set one field. Whether get() returns a shared or a
 * new object depends on how each provider is bound. The auth preferences provider is read twice in
 * injectMembers: once for the field declared in AbstractSearchableFragmentActivityWithToolbar and
 * once for the same-named field in SimpleContentActivity.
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

public final class SimpleContentActivity_MembersInjector implements MembersInjector<SimpleContentActivity> {
  /**
   * Providers, not values, are kept, so each injection call asks for its objects again.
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

  public SimpleContentActivity_MembersInjector(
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
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails with NullPointerException when injectMembers calls get().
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
   * Static factory taking the same fourteen providers in the same order as the constructor. It
   * returns the injector typed as MembersInjector.
   */
  public static MembersInjector<SimpleContentActivity> create(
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
    return new SimpleContentActivity_MembersInjector(mSearchViewControllerProvider, mSharedPreferencesAuthProvider, mSearchTrackerProvider, mSearchSuggestionServiceProvider, mCategoryServiceProvider, mContentServiceProvider, mFormServiceProvider, mAccountServiceProvider, mConfigurationManagerProvider, mProductServiceProvider, mBusProvider, mShadowApplierProvider, mProgressControllerProvider, mErrorControllerProvider);
  }

  @Override
  public void injectMembers(SimpleContentActivity instance) {
    // A null instance is rejected up front with a message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets the result of its own get() call, in this order. A provider that throws
    // leaves the earlier fields set and the later ones untouched.
    instance.mSearchViewController = mSearchViewControllerProvider.get();
    // the superclass declares its own field of this name, hidden in SimpleContentActivity
    ((AbstractSearchableFragmentActivityWithToolbar) instance).mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mSearchTracker = mSearchTrackerProvider.get();
    instance.mSearchSuggestionService = mSearchSuggestionServiceProvider.get();
    instance.mCategoryService = mCategoryServiceProvider.get();
    instance.mContentService = mContentServiceProvider.get();
    instance.mFormService = mFormServiceProvider.get();
    instance.mAccountService = mAccountServiceProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mProductService = mProductServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    // A second get() on the same provider fills the subclass's field. If the binding is not
    // scoped, the two same-named fields may hold different objects.
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  /**
   * Single-field setters: each calls get() once and writes one field. A null instance throws
   * NullPointerException, since no check is made here.
   */
  public static void injectMSearchSuggestionService(SimpleContentActivity instance,
      Provider<SearchSuggestionService> mSearchSuggestionServiceProvider) {
    instance.mSearchSuggestionService = mSearchSuggestionServiceProvider.get();
  }

  public static void injectMCategoryService(SimpleContentActivity instance,
      Provider<CategoryService> mCategoryServiceProvider) {
    instance.mCategoryService = mCategoryServiceProvider.get();
  }

  public static void injectMContentService(SimpleContentActivity instance,
      Provider<ContentService> mContentServiceProvider) {
    instance.mContentService = mContentServiceProvider.get();
  }

  public static void injectMFormService(SimpleContentActivity instance,
      Provider<FormService> mFormServiceProvider) {
    instance.mFormService = mFormServiceProvider.get();
  }

  public static void injectMAccountService(SimpleContentActivity instance,
      Provider<AccountService> mAccountServiceProvider) {
    instance.mAccountService = mAccountServiceProvider.get();
  }

  public static void injectMConfigurationManager(SimpleContentActivity instance,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMProductService(SimpleContentActivity instance,
      Provider<ProductService> mProductServiceProvider) {
    instance.mProductService = mProductServiceProvider.get();
  }

  /**
   * Sets only the bus field; no registration with the bus happens here.
   */
  public static void injectMBus(SimpleContentActivity instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMShadowApplier(SimpleContentActivity instance,
      Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMProgressController(SimpleContentActivity instance,
      Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMErrorController(SimpleContentActivity instance,
      Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMSharedPreferencesAuth(SimpleContentActivity instance,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    // Writes only the field as seen through SimpleContentActivity; the superclass field of the
    // same name, which it hides, is left unchanged.
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }
}
