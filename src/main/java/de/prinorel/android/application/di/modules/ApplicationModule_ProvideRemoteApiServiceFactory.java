/*
 * Supplies RemoteApiServiceFactory, itself a factory interface, by passing a
 * RemoteApiServiceFactoryImpl from the held provider to ApplicationModule.provideRemoteApiService;
 * each get() repeats this and rejects a null result.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.RemoteApiServiceFactoryImpl;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRemoteApiServiceFactory implements Factory<RemoteApiServiceFactory> {
  private final ApplicationModule module;

  /**
   * Yields RemoteApiServiceFactoryImpl instances and is queried on every get(); reuse depends on
   * its scope.
   */
  private final javax.inject.Provider<RemoteApiServiceFactoryImpl> remoteApiServiceProvider;

  public ApplicationModule_ProvideRemoteApiServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<RemoteApiServiceFactoryImpl> remoteApiServiceProvider) {
    assert module != null;
    this.module = module;
    assert remoteApiServiceProvider != null;
    this.remoteApiServiceProvider = remoteApiServiceProvider;
  }

  @Override
  public RemoteApiServiceFactory get() {  
    // The provider is read first, then the module is called; a null result throws
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideRemoteApiService(remoteApiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteApiServiceFactory> create(
      ApplicationModule module, 
      javax.inject.Provider<RemoteApiServiceFactoryImpl> remoteApiServiceProvider) {
    // Same as the constructor, with the same assertions.
    return new ApplicationModule_ProvideRemoteApiServiceFactory(module, remoteApiServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideRemoteApiService(RemoteApiServiceFactoryImpl)}. */
  public static RemoteApiServiceFactory proxyProvideRemoteApiService(
      ApplicationModule instance, RemoteApiServiceFactoryImpl remoteApiService) {
    // Returns the module's result as is, null included.
    return instance.provideRemoteApiService(remoteApiService);
  }
}
