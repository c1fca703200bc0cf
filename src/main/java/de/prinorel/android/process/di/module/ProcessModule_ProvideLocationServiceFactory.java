/*
 * Dagger factory for the LocationService binding. get asks the provider for a
 * SmartLocationServiceImpl, passes it to ProcessModule.provideLocationService and rejects a null
 * result. The factory keeps no instance of its own, so every get call repeats that path.
 */
package de.prinorel.android.process.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.process.service.location.LocationService;
import de.prinorel.android.process.service.location.SmartLocationServiceImpl;

import javax.inject.Provider;

public final class ProcessModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final ProcessModule module;

  private final Provider<SmartLocationServiceImpl> locationServiceProvider;

  public ProcessModule_ProvideLocationServiceFactory(
      ProcessModule module, Provider<SmartLocationServiceImpl> locationServiceProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, null arguments are
    // stored here and fail later inside get.
    assert module != null;
    this.module = module;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public LocationService get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLocationService(locationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationService> create(
      ProcessModule module, Provider<SmartLocationServiceImpl> locationServiceProvider) {
    return new ProcessModule_ProvideLocationServiceFactory(module, locationServiceProvider);
  }

  /** Proxies {@link ProcessModule#provideLocationService(SmartLocationServiceImpl)}. */
  public static LocationService proxyProvideLocationService(
      ProcessModule instance, SmartLocationServiceImpl locationService) {
    // Unlike get, this path returns the module's value without a null check.
    return instance.provideLocationService(locationService);
  }
}
