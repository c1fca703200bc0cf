/*
 * Provides PAAService by passing a PAAServiceRImpl from the held provider into
 * ApplicationModule.providePriceAndAvailabilityService; get() checks the result for null and the
 * static proxy makes the same call on a given module without that check.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.PAAServiceRImpl;
import de.prinorel.android.application.service.interfaces.PAAService;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePriceAndAvailabilityServiceFactory implements Factory<PAAService> {
  private final ApplicationModule module;

  /**
   * Supplies a fresh argument per get() unless its scope makes it reuse one.
   */
  private final javax.inject.Provider<PAAServiceRImpl> serviceProvider;

  public ApplicationModule_ProvidePriceAndAvailabilityServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<PAAServiceRImpl> serviceProvider) {
    // Only enforced with assertions enabled.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PAAService get() {  
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePriceAndAvailabilityService(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PAAService> create(
      ApplicationModule module, 
      javax.inject.Provider<PAAServiceRImpl> serviceProvider) {
    return new ApplicationModule_ProvidePriceAndAvailabilityServiceFactory(module, serviceProvider);
  }

  /** Proxies {@link ApplicationModule#providePriceAndAvailabilityService(PAAServiceRImpl)}. */
  public static PAAService proxyProvidePriceAndAvailabilityService(
      ApplicationModule instance, PAAServiceRImpl service) {
    return instance.providePriceAndAvailabilityService(service);
  }
}
