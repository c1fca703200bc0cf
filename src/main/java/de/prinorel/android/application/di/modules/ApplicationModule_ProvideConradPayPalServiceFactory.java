/*
 * Supplies the service interface bound in ApplicationModule: get() pulls an implementation from
 * the held provider, passes it to the module's provide method and rejects a null result, while the
 * static proxy calls that method directly.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.ConradPayPalServiceImpl;
import de.prinorel.android.application.service.interfaces.ConradPayPalService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConradPayPalServiceFactory implements Factory<ConradPayPalService> {
  private final ApplicationModule module;

  private final javax.inject.Provider<ConradPayPalServiceImpl> conradPayPalServiceProvider;

  public ApplicationModule_ProvideConradPayPalServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<ConradPayPalServiceImpl> conradPayPalServiceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise nulls are stored and fail
    // later in get().
    assert module != null;
    this.module = module;
    assert conradPayPalServiceProvider != null;
    this.conradPayPalServiceProvider = conradPayPalServiceProvider;
  }

  @Override
  public ConradPayPalService get() {  
    // The provider is queried on every call, so sharing an instance depends on its scoping; a null
    // from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideConradPayPalService(conradPayPalServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConradPayPalService> create(
      ApplicationModule module, 
      javax.inject.Provider<ConradPayPalServiceImpl> conradPayPalServiceProvider) {
    return new ApplicationModule_ProvideConradPayPalServiceFactory(module, conradPayPalServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideConradPayPalService(ConradPayPalServiceImpl)}. */
  public static ConradPayPalService proxyProvideConradPayPalService(
      ApplicationModule instance, ConradPayPalServiceImpl conradPayPalService) {
    // No null check happens here, unlike get().
    return instance.provideConradPayPalService(conradPayPalService);
  }
}
