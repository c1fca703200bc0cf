/*
 * Supplies LocaleAwarenessService: each get() takes a LocaleAwarenessServiceImpl from the
 * provider, lets ApplicationModule.provideLocaleAwarenessService produce the interface value and
 * rejects null. create builds this factory; the static proxy runs just the module call.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.LocaleAwarenessServiceImpl;
import de.prinorel.android.application.service.interfaces.LocaleAwarenessService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocaleAwarenessServiceFactory implements Factory<LocaleAwarenessService> {
  private final ApplicationModule module;

  /**
   * Read once per get() call; sharing is up to its scope.
   */
  private final javax.inject.Provider<LocaleAwarenessServiceImpl> serviceProvider;

  public ApplicationModule_ProvideLocaleAwarenessServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<LocaleAwarenessServiceImpl> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LocaleAwarenessService get() {  
    // The argument is obtained first, then the module is called; a null result raises
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideLocaleAwarenessService(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleAwarenessService> create(
      ApplicationModule module, 
      javax.inject.Provider<LocaleAwarenessServiceImpl> serviceProvider) {
    return new ApplicationModule_ProvideLocaleAwarenessServiceFactory(module, serviceProvider);
  }

  /** Proxies {@link ApplicationModule#provideLocaleAwarenessService(LocaleAwarenessServiceImpl)}. */
  public static LocaleAwarenessService proxyProvideLocaleAwarenessService(
      ApplicationModule instance, LocaleAwarenessServiceImpl service) {
    // Any null from the module passes straight through here.
    return instance.provideLocaleAwarenessService(service);
  }
}
