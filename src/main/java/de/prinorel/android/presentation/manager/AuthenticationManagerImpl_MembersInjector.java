/*
 * Fills the seven injected fields of an AuthenticationManagerImpl from javax.inject providers. The
 * constructor, or create, keeps one provider per field; injectMembers then calls get on each
 * provider and assigns the result to the matching field. Each static inject method sets a single
 * field from a provider passed in. Because get runs at injection time, whether instances are
 * shared depends on how each provider is scoped.
 */
package de.prinorel.android.presentation.manager;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.AuthenticationService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

public final class AuthenticationManagerImpl_MembersInjector
    implements MembersInjector<AuthenticationManagerImpl> {
  /**
   * Providers are stored, not instances; get is called only when injecting.
   */
  private final Provider<ConradApplication> mApplicationProvider;

  private final Provider<Bus> mBusProvider;

  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<AuthenticationService> mAuthenticationServiceProvider;

  private final Provider<CredentialStoreManager> mCredentialStoreManagerProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  /**
   * Named without the Provider suffix that its siblings have, but like them it is a Provider, here
   * of UrlProvider.
   */
  private final Provider<UrlProvider> mUrlProvider;

  public AuthenticationManagerImpl_MembersInjector(
      Provider<ConradApplication> mApplicationProvider,
      Provider<Bus> mBusProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<CredentialStoreManager> mCredentialStoreManagerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<UrlProvider> mUrlProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later with a NullPointerException, when injection calls get on it.
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mContentServiceProvider != null;
    this.mContentServiceProvider = mContentServiceProvider;
    assert mAuthenticationServiceProvider != null;
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    assert mCredentialStoreManagerProvider != null;
    this.mCredentialStoreManagerProvider = mCredentialStoreManagerProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
  }

  /**
   * Static factory that does the same as the constructor; the arguments come in the same order as
   * the fields.
   */
  public static MembersInjector<AuthenticationManagerImpl> create(
      Provider<ConradApplication> mApplicationProvider,
      Provider<Bus> mBusProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<CredentialStoreManager> mCredentialStoreManagerProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<UrlProvider> mUrlProvider) {
    return new AuthenticationManagerImpl_MembersInjector(
        mApplicationProvider,
        mBusProvider,
        mContentServiceProvider,
        mAuthenticationServiceProvider,
        mCredentialStoreManagerProvider,
        mSharedPreferencesAuthProvider,
        mUrlProvider);
  }

  @Override
  public void injectMembers(AuthenticationManagerImpl instance) {
    // Fails at once with a clear message, instead of a bare NullPointerException on the first
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may create a new instance or return a shared one, depending on the provider.
    instance.mApplication = mApplicationProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mContentService = mContentServiceProvider.get();
    instance.mAuthenticationService = mAuthenticationServiceProvider.get();
    instance.mCredentialStoreManager = mCredentialStoreManagerProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mUrlProvider = mUrlProvider.get();
  }

  /**
   * The static setters fill only their own field and do not check the instance, so a null instance
   * gives a NullPointerException on the assignment.
   */
  public static void injectMApplication(
      AuthenticationManagerImpl instance, Provider<ConradApplication> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMBus(
      AuthenticationManagerImpl instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMContentService(
      AuthenticationManagerImpl instance, Provider<ContentService> mContentServiceProvider) {
    instance.mContentService = mContentServiceProvider.get();
  }

  public static void injectMAuthenticationService(
      AuthenticationManagerImpl instance,
      Provider<AuthenticationService> mAuthenticationServiceProvider) {
    instance.mAuthenticationService = mAuthenticationServiceProvider.get();
  }

  public static void injectMCredentialStoreManager(
      AuthenticationManagerImpl instance,
      Provider<CredentialStoreManager> mCredentialStoreManagerProvider) {
    instance.mCredentialStoreManager = mCredentialStoreManagerProvider.get();
  }

  public static void injectMSharedPreferencesAuth(
      AuthenticationManagerImpl instance,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  public static void injectMUrlProvider(
      AuthenticationManagerImpl instance, Provider<UrlProvider> mUrlProvider) {
    instance.mUrlProvider = mUrlProvider.get();
  }
}
