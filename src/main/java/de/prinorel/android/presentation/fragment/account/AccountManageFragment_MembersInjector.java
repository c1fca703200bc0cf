/*
 * Dagger members injector that fills six fields of an AccountManageFragment from six providers
 * held since construction. injectMembers calls get() on each provider once per call and writes the
 * result straight into the fragment's field, so the fields must be visible from this package. The
 * static injectM... methods do the same for one field at a time and need no injector instance.
 */
package de.prinorel.android.presentation.fragment.account;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

/**
 * Final and stateless after construction, so one instance can inject any number of fragments.
 */
public final class AccountManageFragment_MembersInjector
    implements MembersInjector<AccountManageFragment> {
  private final Provider<Bus> mBusProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<ProgressController> mProgressControllerProvider;
  private final Provider<FormService> mFormServiceProvider;
  private final Provider<AccountService> mAccountServiceProvider;
  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;
  public AccountManageFragment_MembersInjector(
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<FormService> mFormServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {  
    // The assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails with a NullPointerException the first time injectMembers calls get() on it.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;  
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;  
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;  
    assert mFormServiceProvider != null;
    this.mFormServiceProvider = mFormServiceProvider;  
    assert mAccountServiceProvider != null;
    this.mAccountServiceProvider = mAccountServiceProvider;  
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<AccountManageFragment> create(
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<FormService> mFormServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    return new AccountManageFragment_MembersInjector(
      mBusProvider, mErrorControllerProvider, mProgressControllerProvider, mFormServiceProvider, mAccountServiceProvider, mSharedPreferencesAuthProvider);
  }

  @Override
  public void injectMembers(AccountManageFragment instance) {
    // Rejects a null fragment up front, so the error names the cause instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() result is assigned as returned; whether two fragments share an instance depends
    // on the provider's scope, not on this code.
    instance.mBus = mBusProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mFormService = mFormServiceProvider.get();
    instance.mAccountService = mAccountServiceProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do no null check on the instance, so a null
   * fragment fails with a plain NullPointerException.
   */
  public static void injectMBus(AccountManageFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMErrorController(
      AccountManageFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMProgressController(
      AccountManageFragment instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMFormService(
      AccountManageFragment instance, Provider<FormService> mFormServiceProvider) {
    instance.mFormService = mFormServiceProvider.get();
  }

  public static void injectMAccountService(
      AccountManageFragment instance, Provider<AccountService> mAccountServiceProvider) {
    instance.mAccountService = mAccountServiceProvider.get();
  }

  public static void injectMSharedPreferencesAuth(
      AccountManageFragment instance,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }
}
