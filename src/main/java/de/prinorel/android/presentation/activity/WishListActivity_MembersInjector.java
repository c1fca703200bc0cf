/*
 * Fills the injectable fields of a WishListActivity from fifteen Provider objects. The
 * constructor, or the static create factory that forwards to it, stores one provider per
 * dependency. injectMembers then asks each provider for a value and writes it into the matching
 * field of the given activity, so it must run before the activity reads any of those fields.
 * injectMWishListManager sets the wish-list manager alone and leaves every other field untouched.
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
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one instance can inject any number of activities. Each
 * injectMembers call asks the providers again; whether the same object comes back each time
 * depends on how each provider is bound.
 */
public final class WishListActivity_MembersInjector implements MembersInjector<WishListActivity> {
  /**
   * Each provider field feeds exactly one assignment in injectMembers, except the
   * SharedPreferencesAuth provider, which feeds two.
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

  private final Provider<WishListManager> mWishListManagerProvider;

  /**
   * create relies on this parameter order. Every parameter has a different Provider type argument,
   * so passing them in the wrong order fails to compile rather than silently mixing up
   * dependencies.
   */
  public WishListActivity_MembersInjector(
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
      Provider<ErrorController> mErrorControllerProvider,
      Provider<WishListManager> mWishListManagerProvider) {
    // These assert statements only run when Java assertions are enabled. Otherwise a null provider
    // is stored as is, and the failure surfaces later as a NullPointerException when injectMembers
    // calls get() on it.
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
    assert mWishListManagerProvider != null;
    this.mWishListManagerProvider = mWishListManagerProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface, so callers do
   * not depend on the concrete class. It adds no checks beyond those in the constructor.
   */
  public static MembersInjector<WishListActivity> create(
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
      Provider<ErrorController> mErrorControllerProvider,
      Provider<WishListManager> mWishListManagerProvider) {
    return new WishListActivity_MembersInjector(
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
        mErrorControllerProvider,
        mWishListManagerProvider);
  }

  @Override
  public void injectMembers(WishListActivity instance) {
    // Rejects a null target up front, before any provider is asked for a value, so a failed call
    // makes no get() calls at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in provider order with one get() call each. If a provider throws, the
    // fields assigned before it keep their new values and the rest stay as they were.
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
    instance.mBus = mBusProvider.get();
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    // Writes mSharedPreferencesAuth as the name resolves from WishListActivity, whereas the cast
    // assignment above writes it as it resolves from
    // AbstractSearchableFragmentActivityWithToolbar. Java picks a field by the static type of the
    // expression, so if WishListActivity declares its own field of that name, both fields are set.
    // The provider's get() is called separately for each assignment.
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mWishListManager = mWishListManagerProvider.get();
  }

  /**
   * Sets only mWishListManager and calls get() once. There is no null check, so a null instance
   * ends in a plain NullPointerException rather than the message-bearing one that injectMembers
   * throws.
   */
  public static void injectMWishListManager(
      WishListActivity instance, Provider<WishListManager> mWishListManagerProvider) {
    instance.mWishListManager = mWishListManagerProvider.get();
  }
}
