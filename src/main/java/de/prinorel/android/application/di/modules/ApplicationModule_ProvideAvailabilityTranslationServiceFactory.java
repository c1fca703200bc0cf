/*
 * Supplies AvailabilityTranslationService by fetching an AvailabilityTranslationServiceRImpl from
 * its provider and passing it through ApplicationModule.provideAvailabilityTranslationService. The
 * constructor stores the module and provider, get resolves and null-checks the value each time it
 * is called, create wraps construction, and the proxy calls the module method without the factory.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.AvailabilityTranslationServiceRImpl;
import de.prinorel.android.application.service.interfaces.AvailabilityTranslationService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAvailabilityTranslationServiceFactory
    implements Factory<AvailabilityTranslationService> {
  private final ApplicationModule module;
  /**
   * Held as a Provider so the implementation is requested lazily, on each get, rather than at
   * construction.
   */
  private final Provider<AvailabilityTranslationServiceRImpl> serviceProvider;

  public ApplicationModule_ProvideAvailabilityTranslationServiceFactory(
      ApplicationModule module,
      Provider<AvailabilityTranslationServiceRImpl> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AvailabilityTranslationService get() {
    // Throws NullPointerException with the message below if the module method ever returns null.
    return Preconditions.checkNotNull(
        module.provideAvailabilityTranslationService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvailabilityTranslationService> create(
      ApplicationModule module,
      Provider<AvailabilityTranslationServiceRImpl> serviceProvider) {
    return new ApplicationModule_ProvideAvailabilityTranslationServiceFactory(
        module, serviceProvider);
  }

  /**
   * Proxies {@link
   * ApplicationModule#provideAvailabilityTranslationService(AvailabilityTranslationServiceRImpl)}.
   */
  public static AvailabilityTranslationService proxyProvideAvailabilityTranslationService(
      ApplicationModule instance, AvailabilityTranslationServiceRImpl service) {
    // Returns the module's result directly, with no null check.
    return instance.provideAvailabilityTranslationService(service);
  }
}
