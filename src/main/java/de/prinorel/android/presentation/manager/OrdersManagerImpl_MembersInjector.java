/*
 * Fills the two field-injected dependencies of OrdersManagerImpl from providers. injectMembers
 * sets both in one call and is what the factory runs right after construction. The static inject
 * methods each set a single field from a given provider. Every call asks the provider again, so
 * whether instances are shared depends on the provider.
 */
package de.prinorel.android.presentation.manager;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

public final class OrdersManagerImpl_MembersInjector implements MembersInjector<OrdersManagerImpl> {
  private final Provider<AccountService> mAccountServiceProvider;

  private final Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider;

  public OrdersManagerImpl_MembersInjector(
      Provider<AccountService> mAccountServiceProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    // These asserts reject null providers only when assertions are enabled; in normal runs a null
    // provider is stored as is.
    assert mAccountServiceProvider != null;
    this.mAccountServiceProvider = mAccountServiceProvider;
    assert mSharedPreferencesAuthProvider != null;
    this.mSharedPreferencesAuthProvider = mSharedPreferencesAuthProvider;
  }

  public static MembersInjector<OrdersManagerImpl> create(
      Provider<AccountService> mAccountServiceProvider,
      Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    return new OrdersManagerImpl_MembersInjector(
        mAccountServiceProvider, mSharedPreferencesAuthProvider);
  }

  @Override
  public void injectMembers(OrdersManagerImpl instance) {
    // A null instance is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAccountService = mAccountServiceProvider.get();
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }

  public static void injectMAccountService(
      OrdersManagerImpl instance, Provider<AccountService> mAccountServiceProvider) {
    instance.mAccountService = mAccountServiceProvider.get();
  }

  public static void injectMSharedPreferencesAuth(
      OrdersManagerImpl instance, Provider<SharedPreferencesAuth> mSharedPreferencesAuthProvider) {
    instance.mSharedPreferencesAuth = mSharedPreferencesAuthProvider.get();
  }
}
