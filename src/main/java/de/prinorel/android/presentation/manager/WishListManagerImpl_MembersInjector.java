/*
 * Fills WishListManagerImpl's two @Inject fields from providers. injectMembers sets both fields
 * and rejects a null instance, while the two static methods each set one field from a provider
 * passed in. Every assignment asks the provider again, so which object is set depends on that
 * provider's binding.
 */
package de.prinorel.android.presentation.manager;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

public final class WishListManagerImpl_MembersInjector
    implements MembersInjector<WishListManagerImpl> {
  private final Provider<AccountService> mAccountServiceProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  public WishListManagerImpl_MembersInjector(
      Provider<AccountService> mAccountServiceProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    assert mAccountServiceProvider != null;
    this.mAccountServiceProvider = mAccountServiceProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
  }

  public static MembersInjector<WishListManagerImpl> create(
      Provider<AccountService> mAccountServiceProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    return new WishListManagerImpl_MembersInjector(
        mAccountServiceProvider, mSharedPreferencesAuthProvider);
  }

  @Override
  public void injectMembers(WishListManagerImpl instance) {
    // Fails with an explicit message instead of a bare field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields are package-private, which is why this class in the same package can
    // assign them directly.
    instance.mAccountService = mAccountServiceProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  public static void injectMAccountService(
      WishListManagerImpl instance, Provider<AccountService> mAccountServiceProvider) {
    instance.mAccountService = mAccountServiceProvider.get();
  }

  public static void injectMSharedPreferencesAuth(
      WishListManagerImpl instance,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }
}
