/*
 * Sets the two injected fields of an AccountFragment, the login-state preferences and the cart
 * manager, from javax.inject Providers kept by the injector. injectMembers rejects a null fragment
 * first, then queries both providers anew on every call. The static inject methods each set a
 * single field from a provider the caller supplies, with no injector instance.
 */
package de.prinorel.android.presentation.fragment.account;

import dagger.MembersInjector;

import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  private final Provider<CartServiceManager> mCartServiceManagerProvider;

  public AccountFragment_MembersInjector(
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<CartServiceManager> mCartServiceManagerProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is kept and fails
    // at its first get() call.
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
    assert mCartServiceManagerProvider != null;
    this.mCartServiceManagerProvider = mCartServiceManagerProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider,
      Provider<CartServiceManager> mCartServiceManagerProvider) {
    return new AccountFragment_MembersInjector(
        mSharedPreferencesAuthProvider, mCartServiceManagerProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share these objects depends on the
    // providers' scoping.
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
    instance.mCartServiceManager = mCartServiceManagerProvider.get();
  }

  public static void injectMSharedPreferencesAuth(
      AccountFragment instance, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  public static void injectMCartServiceManager(
      AccountFragment instance, Provider<CartServiceManager> mCartServiceManagerProvider) {
    instance.mCartServiceManager = mCartServiceManagerProvider.get();
  }
}
