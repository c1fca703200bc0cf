/*
 * Supplies AccountService by fetching an AccountServiceImpl from its provider and passing it
 * through ApplicationModule.provideAccountService. create builds the factory for wiring, get
 * yields the value, and the static proxy calls the module method directly.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.AccountServiceImpl;
import de.prinorel.android.application.service.interfaces.AccountService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final ApplicationModule module;
  private final Provider<AccountServiceImpl> accountServiceProvider;

  public ApplicationModule_ProvideAccountServiceFactory(
      ApplicationModule module, Provider<AccountServiceImpl> accountServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later inside get.
    assert module != null;
    this.module = module;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountService get() {
    // Nothing is cached here: each call asks the provider again, and a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAccountService(accountServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountService> create(
      ApplicationModule module, Provider<AccountServiceImpl> accountServiceProvider) {
    return new ApplicationModule_ProvideAccountServiceFactory(module, accountServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideAccountService(AccountServiceImpl)}. */
  public static AccountService proxyProvideAccountService(
      ApplicationModule instance, AccountServiceImpl accountService) {
    return instance.provideAccountService(accountService);
  }
}
