/*
 * Creates ProductServiceImpl instances for dependency injection. Each get() takes a bus and an
 * AppServerService from providers and constructs the service. It then applies the members
 * injector, so the mapper and analytics fields are filled before the instance is handed out. No
 * instance is cached here; every call builds a new one.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class ProductServiceImpl_Factory implements Factory<ProductServiceImpl> {
  private final MembersInjector<ProductServiceImpl> productServiceImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<AppServerService> appServerServiceProvider;

  public ProductServiceImpl_Factory(
      MembersInjector<ProductServiceImpl> productServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    // With assertions on, missing providers fail when this factory is constructed instead of on
    // first use.
    assert productServiceImplMembersInjector != null;
    this.productServiceImplMembersInjector = productServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public ProductServiceImpl get() {
    // Order matters: the constructor runs first, then field injection on the new object.
    return MembersInjectors.injectMembers(
        productServiceImplMembersInjector,
        new ProductServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, with the same argument order.
   */
  public static Factory<ProductServiceImpl> create(
      MembersInjector<ProductServiceImpl> productServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new ProductServiceImpl_Factory(
        productServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
