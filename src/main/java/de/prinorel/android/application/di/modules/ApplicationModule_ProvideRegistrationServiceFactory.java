/*
 * Hands out RegistrationService: get() obtains a RegistrationServiceImpl from the held provider,
 * passes it to ApplicationModule.provideRegistrationService and throws if that returns null.
 * create wraps the constructor, and the static proxy exposes the bare module call.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.RegistrationServiceImpl;
import de.prinorel.android.application.service.interfaces.RegistrationService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRegistrationServiceFactory implements Factory<RegistrationService> {
  private final ApplicationModule module;

  /**
   * Read on every get(); whether registrations share one implementation depends on the provider's
   * scope.
   */
  private final javax.inject.Provider<RegistrationServiceImpl> registrationServiceProvider;

  public ApplicationModule_ProvideRegistrationServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<RegistrationServiceImpl> registrationServiceProvider) {
    // Asserts work only when enabled; a null stored here fails later as a NullPointerException in
    // get().
    assert module != null;
    this.module = module;
    assert registrationServiceProvider != null;
    this.registrationServiceProvider = registrationServiceProvider;
  }

  @Override
  public RegistrationService get() {  
    // The module's null return is turned into NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRegistrationService(registrationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationService> create(
      ApplicationModule module, 
      javax.inject.Provider<RegistrationServiceImpl> registrationServiceProvider) {
    return new ApplicationModule_ProvideRegistrationServiceFactory(module, registrationServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideRegistrationService(RegistrationServiceImpl)}. */
  public static RegistrationService proxyProvideRegistrationService(
      ApplicationModule instance, RegistrationServiceImpl registrationService) {
    return instance.provideRegistrationService(registrationService);
  }
}
