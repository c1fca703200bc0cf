/*
 * Sets the six @Inject fields of AccountManageActivity, each from its own Provider. Every
 * injection calls get() once per field, so whether a value is shared or new is decided by each
 * provider's binding. The constructor checks the providers (only when assertions are enabled) and
 * stores them, and create is a static factory taking the same arguments. injectMembers fills all
 * fields together, while the static inject methods each set a single field from a provider passed
 * in.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.application.service.interfaces.AddressSuggestionService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class AccountManageActivity_MembersInjector implements MembersInjector<AccountManageActivity> {
  private final Provider<AddressSuggestionService> mAddressSuggestionServiceProvider;

  private final Provider<ShadowApplier> mShadowApplierProvider;

  private final Provider<AccountService> mAccountServiceProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<Bus> mBusProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  /**
   * The assert statements only run when the JVM enables assertions; otherwise a null provider is
   * stored and only fails later, on its first get().
   */
  public AccountManageActivity_MembersInjector(Provider<AddressSuggestionService> mAddressSuggestionServiceProvider, Provider<ShadowApplier> mShadowApplierProvider, Provider<AccountService> mAccountServiceProvider, Provider<ErrorController> mErrorControllerProvider, Provider<Bus> mBusProvider, Provider<ProgressController> mProgressControllerProvider) {  
    assert mAddressSuggestionServiceProvider != null;
    this.mAddressSuggestionServiceProvider = mAddressSuggestionServiceProvider;
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
    assert mAccountServiceProvider != null;
    this.mAccountServiceProvider = mAccountServiceProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
  }

  public static MembersInjector<AccountManageActivity> create(Provider<AddressSuggestionService> mAddressSuggestionServiceProvider, Provider<ShadowApplier> mShadowApplierProvider, Provider<AccountService> mAccountServiceProvider, Provider<ErrorController> mErrorControllerProvider, Provider<Bus> mBusProvider, Provider<ProgressController> mProgressControllerProvider) {  
      return new AccountManageActivity_MembersInjector(mAddressSuggestionServiceProvider, mShadowApplierProvider, mAccountServiceProvider, mErrorControllerProvider, mBusProvider, mProgressControllerProvider);
  }

  @Override
  public void injectMembers(AccountManageActivity instance) {
    // Rejects a null instance with an explicit NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in this order; if one throws, the fields after it keep their previous
    // values.
    instance.mAddressSuggestionService = mAddressSuggestionServiceProvider.get();
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mAccountService = mAccountServiceProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
  }

  /**
   * Static single-field setters read from the provider passed as an argument, not from the
   * providers held by an injector instance.
   */
  public static void injectMAddressSuggestionService(AccountManageActivity instance, Provider<AddressSuggestionService> mAddressSuggestionServiceProvider) {
    instance.mAddressSuggestionService = mAddressSuggestionServiceProvider.get();
  }

  public static void injectMShadowApplier(AccountManageActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMAccountService(AccountManageActivity instance, Provider<AccountService> mAccountServiceProvider) {
    instance.mAccountService = mAccountServiceProvider.get();
  }

  public static void injectMErrorController(AccountManageActivity instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMBus(AccountManageActivity instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMProgressController(AccountManageActivity instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }
}
