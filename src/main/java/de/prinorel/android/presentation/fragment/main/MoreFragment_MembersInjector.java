/*
 * Fills the seven injectable fields of MoreFragment from javax.inject Providers. The constructor,
 * or the create factory that calls it, keeps one Provider per field. injectMembers then asks each
 * Provider for a value and assigns it to the matching field. The static inject methods do the same
 * for a single field, using a Provider the caller passes in. MoreFragment triggers this through
 * its fragment component in inject, before it registers on the bus.
 */
package de.prinorel.android.presentation.fragment.main;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for MoreFragment, so a component can hand it any
 * MoreFragment instance whose fields need setting.
 */
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<Bus> mBusProvider;

  private final Provider<UrlProvider> mUrlProvider;

  private final Provider<CredentialStoreManager> mCredentialStoreManagerProvider;

  private final Provider<AuthenticationManager> mAuthenticationManagerProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; without them a null
   * Provider is stored and fails only when injectMembers calls get on it.
   */
  public MoreFragment_MembersInjector(
      Provider<Bus> mBusProvider,
      Provider<UrlProvider> mUrlProvider,
      Provider<CredentialStoreManager> mCredentialStoreManagerProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
    assert mCredentialStoreManagerProvider != null;
    this.mCredentialStoreManagerProvider = mCredentialStoreManagerProvider;
    assert mAuthenticationManagerProvider != null;
    this.mAuthenticationManagerProvider = mAuthenticationManagerProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
  }

  /**
   * Static factory that returns the constructor's result typed as MembersInjector, with the same
   * argument order.
   */
  public static MembersInjector<MoreFragment> create(
      Provider<Bus> mBusProvider,
      Provider<UrlProvider> mUrlProvider,
      Provider<CredentialStoreManager> mCredentialStoreManagerProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    return new MoreFragment_MembersInjector(
        mBusProvider,
        mUrlProvider,
        mCredentialStoreManagerProvider,
        mAuthenticationManagerProvider,
        mProgressControllerProvider,
        mSharedPreferencesAuthProvider,
        mConfigurationManagerProvider);
  }

  /**
   * A null instance throws NullPointerException with a message before any field is set. Each call
   * asks every Provider again, so whether two fragments share an object depends on how that
   * Provider is scoped.
   */
  @Override
  public void injectMembers(MoreFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mUrlProvider = mUrlProvider.get();
    instance.mCredentialStoreManager = mCredentialStoreManagerProvider.get();
    instance.mAuthenticationManager = mAuthenticationManagerProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  /**
   * Sets only mBus, with the same assignment injectMembers uses; the six methods below follow the
   * same pattern, each for one field.
   */
  public static void injectMBus(MoreFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMUrlProvider(MoreFragment instance, Provider<UrlProvider> mUrlProvider) {
    instance.mUrlProvider = mUrlProvider.get();
  }

  public static void injectMCredentialStoreManager(
      MoreFragment instance, Provider<CredentialStoreManager> mCredentialStoreManagerProvider) {
    instance.mCredentialStoreManager = mCredentialStoreManagerProvider.get();
  }

  public static void injectMAuthenticationManager(
      MoreFragment instance, Provider<AuthenticationManager> mAuthenticationManagerProvider) {
    instance.mAuthenticationManager = mAuthenticationManagerProvider.get();
  }

  public static void injectMProgressController(
      MoreFragment instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMSharedPreferencesAuth(
      MoreFragment instance, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  public static void injectMConfigurationManager(
      MoreFragment instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }
}
