/*
 * Exposes StoreService in the Dagger graph by passing a StoreServiceImpl from a provider through
 * ApplicationModule.provideStoreService. create builds the factory and get produces the value.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.StoreServiceImpl;
import de.prinorel.android.application.service.interfaces.StoreService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStoreServiceFactory
    implements Factory<StoreService> {
  private final ApplicationModule module;

  private final Provider<StoreServiceImpl> storeServiceProvider;

  public ApplicationModule_ProvideStoreServiceFactory(
      ApplicationModule module, Provider<StoreServiceImpl> storeServiceProvider) {
    assert module != null;
    this.module = module;
    assert storeServiceProvider != null;
    this.storeServiceProvider = storeServiceProvider;
  }

  @Override
  public StoreService get() {
    // The provider is queried before the module method runs, so an exception thrown while building
    // StoreServiceImpl surfaces from this get call. A null result is reported with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideStoreService(storeServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreService> create(
      ApplicationModule module, Provider<StoreServiceImpl> storeServiceProvider) {
    return new ApplicationModule_ProvideStoreServiceFactory(module, storeServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideStoreService(StoreServiceImpl)}. */
  public static StoreService proxyProvideStoreService(
      ApplicationModule instance, StoreServiceImpl storeService) {
    // Direct call path for callers that already hold both objects; no null check is applied.
    return instance.provideStoreService(storeService);
  }
}
