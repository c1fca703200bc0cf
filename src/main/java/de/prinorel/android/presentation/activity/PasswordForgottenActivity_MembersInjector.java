/*
 * Fills the injectable fields of a PasswordForgottenActivity from fifteen dependency providers.
 * The constructor, or the equivalent static create factory, stores one provider per dependency.
 * injectMembers later pulls a value from each provider and writes it straight into the activity's
 * fields. injectMModelMapper sets only the model mapper, from a provider the caller supplies.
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

import org.modelmapper.ModelMapper;

public final class PasswordForgottenActivity_MembersInjector implements MembersInjector<PasswordForgottenActivity> {
  /**
   * One provider per injected field, kept for the injector's lifetime. get() is called on each
   * injection, so whether the activity receives a shared or a fresh object depends on the
   * provider's binding.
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

  private final Provider<ModelMapper> mModelMapperProvider;

  public PasswordForgottenActivity_MembersInjector(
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
      Provider<ModelMapper> mModelMapperProvider) {
    // Each assert runs only when assertions are enabled. Otherwise a null provider is stored as is
    // and fails with a NullPointerException on its first get() in injectMembers.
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
    assert mModelMapperProvider != null;
    this.mModelMapperProvider = mModelMapperProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no checks of its own.
   */
  public static MembersInjector<PasswordForgottenActivity> create(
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
      Provider<ModelMapper> mModelMapperProvider) {
    return new PasswordForgottenActivity_MembersInjector(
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
        mModelMapperProvider);
  }

  @Override
  public void injectMembers(PasswordForgottenActivity instance) {
    // A null activity is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this fixed order. If a provider throws, the fields after it keep
    // whatever value they already had.
    instance.mSearchViewController = mSearchViewControllerProvider.get();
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
    // Field access resolves by static type. The cast on the earlier assignment writes
    // mSharedPreferencesAuth as declared in AbstractSearchableFragmentActivityWithToolbar, while
    // this line writes the field looked up from PasswordForgottenActivity. Each assignment calls
    // get() on the same provider separately.
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mModelMapper = mModelMapperProvider.get();
  }

  /**
   * Sets only the model mapper and leaves every other field untouched. Because the caller supplies
   * the provider, this needs no injector instance.
   */
  public static void injectMModelMapper(PasswordForgottenActivity instance, Provider<ModelMapper> mModelMapperProvider) {
    instance.mModelMapper = mModelMapperProvider.get();
  }
}
