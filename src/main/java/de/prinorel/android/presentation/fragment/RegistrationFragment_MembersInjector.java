/*
 * Fills the nine dependency fields of a RegistrationFragment from javax.inject providers that are
 * supplied once, at construction. create wraps the constructor. injectMembers then takes one value
 * from every provider and writes it straight into the fragment's package-visible fields. The
 * static injectM methods instead set a single field from a provider passed in on each call. The
 * injector keeps no state besides its providers, so one instance can serve any number of
 * fragments.
 */
package de.prinorel.android.presentation.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.application.service.interfaces.RegistrationService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  /**
   * Providers are held rather than values, so every injection asks each provider again; whether
   * fragments receive shared or fresh objects depends on how each provider is scoped.
   */
  private final Provider<Bus> mBusProvider;
  private final Provider<FormService> mFormServiceProvider;
  private final Provider<AccountService> mAccountServiceProvider;
  private final Provider<RegistrationService> mRegistrationServiceProvider;
  private final Provider<ProgressController> mProgressControllerProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;
  private final Provider<AuthenticationManager> mAuthenticationManagerProvider;
  private final Provider<UrlProvider> mUrlProvider;

  public RegistrationFragment_MembersInjector(
      Provider<Bus> mBusProvider,
      Provider<FormService> mFormServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<RegistrationService> mRegistrationServiceProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<UrlProvider> mUrlProvider) {
    // The assert checks run only when assertions are enabled; with them off, a null provider is
    // stored anyway and surfaces later as a NullPointerException when injectMembers calls get on
    // it.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mFormServiceProvider != null;
    this.mFormServiceProvider = mFormServiceProvider;
    assert mAccountServiceProvider != null;
    this.mAccountServiceProvider = mAccountServiceProvider;
    assert mRegistrationServiceProvider != null;
    this.mRegistrationServiceProvider = mRegistrationServiceProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
    assert mAuthenticationManagerProvider != null;
    this.mAuthenticationManagerProvider = mAuthenticationManagerProvider;
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers and not
   * on the concrete class.
   */
  public static MembersInjector<RegistrationFragment> create(
      Provider<Bus> mBusProvider,
      Provider<FormService> mFormServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<RegistrationService> mRegistrationServiceProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<UrlProvider> mUrlProvider) {
    return new RegistrationFragment_MembersInjector(
        mBusProvider,
        mFormServiceProvider,
        mAccountServiceProvider,
        mRegistrationServiceProvider,
        mProgressControllerProvider,
        mErrorControllerProvider,
        mSharedPreferencesAuthProvider,
        mAuthenticationManagerProvider,
        mUrlProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // A null target fails here, before any provider is consulted, so no provider side effects
    // happen for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order; if a provider throws, the fields above it stay assigned
    // and the rest keep their previous values.
    instance.mBus = mBusProvider.get();
    instance.mFormService = mFormServiceProvider.get();
    instance.mAccountService = mAccountServiceProvider.get();
    instance.mRegistrationService = mRegistrationServiceProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mAuthenticationManager = mAuthenticationManagerProvider.get();
    instance.mUrlProvider = mUrlProvider.get();
  }

  /**
   * These single-field methods do not check for null; a null instance fails with a
   * NullPointerException on the field write, after the provider's get has already run, because
   * Java evaluates the right-hand side first.
   */
  public static void injectMBus(RegistrationFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMFormService(
      RegistrationFragment instance, Provider<FormService> mFormServiceProvider) {
    instance.mFormService = mFormServiceProvider.get();
  }

  public static void injectMAccountService(
      RegistrationFragment instance, Provider<AccountService> mAccountServiceProvider) {
    instance.mAccountService = mAccountServiceProvider.get();
  }

  public static void injectMRegistrationService(
      RegistrationFragment instance, Provider<RegistrationService> mRegistrationServiceProvider) {
    instance.mRegistrationService = mRegistrationServiceProvider.get();
  }

  public static void injectMProgressController(
      RegistrationFragment instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMErrorController(
      RegistrationFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMSharedPreferencesAuth(
      RegistrationFragment instance,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  public static void injectMAuthenticationManager(
      RegistrationFragment instance,
      Provider<AuthenticationManager> mAuthenticationManagerProvider) {
    instance.mAuthenticationManager = mAuthenticationManagerProvider.get();
  }

  public static void injectMUrlProvider(
      RegistrationFragment instance, Provider<UrlProvider> mUrlProvider) {
    instance.mUrlProvider = mUrlProvider.get();
  }
}
