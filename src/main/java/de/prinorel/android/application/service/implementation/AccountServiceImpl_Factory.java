/*
 * Builds AccountServiceImpl for Dagger in two steps: the constructor receives the bus and server
 * service from their providers, then the members injector sets the remaining fields. Every get()
 * creates a new service; no instance is cached here.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class AccountServiceImpl_Factory implements Factory<AccountServiceImpl> {
  private final MembersInjector<AccountServiceImpl> accountServiceImplMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<AppServerService> appServerServiceProvider;

  public AccountServiceImpl_Factory(
      MembersInjector<AccountServiceImpl> accountServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert accountServiceImplMembersInjector != null;
    this.accountServiceImplMembersInjector = accountServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public AccountServiceImpl get() {
    // Construction comes before field injection, and the injected instance is what get() returns.
    return MembersInjectors.injectMembers(
        accountServiceImplMembersInjector,
        new AccountServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  public static Factory<AccountServiceImpl> create(
      MembersInjector<AccountServiceImpl> accountServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new AccountServiceImpl_Factory(
        accountServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
