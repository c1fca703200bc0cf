/*
 * Builds StoreServiceImpl for Dagger. get() constructs it with the bus and app server service
 * taken from the providers, then runs the members injector so that the field dependencies,
 * contentService among them, are set before the instance is returned.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class StoreServiceImpl_Factory implements Factory<StoreServiceImpl> {
  private final MembersInjector<StoreServiceImpl> storeServiceImplMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<AppServerService> appServerServiceProvider;

  public StoreServiceImpl_Factory(
      MembersInjector<StoreServiceImpl> storeServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    // These null checks only take effect when Java assertions are enabled; otherwise the providers
    // are stored unchecked.
    assert storeServiceImplMembersInjector != null;
    this.storeServiceImplMembersInjector = storeServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public StoreServiceImpl get() {
    // Each get() asks the providers again and builds a new service; whether the bus and server are
    // shared depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        storeServiceImplMembersInjector,
        new StoreServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  /**
   * Static entry point that a Dagger component uses to obtain this factory.
   */
  public static Factory<StoreServiceImpl> create(
      MembersInjector<StoreServiceImpl> storeServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new StoreServiceImpl_Factory(
        storeServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
