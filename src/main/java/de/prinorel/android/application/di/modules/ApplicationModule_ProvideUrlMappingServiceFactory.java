/*
 * Produces the UrlMappingService binding: a provider of UrlMappingServiceImpl feeds
 * ApplicationModule.provideUrlMappingService, and the returned object is what dependents receive.
 * Nothing is cached in this class, so each get call repeats both the provider lookup and the
 * module call.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.UrlMappingServiceImpl;
import de.prinorel.android.application.service.interfaces.UrlMappingService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUrlMappingServiceFactory
    implements Factory<UrlMappingService> {
  private final ApplicationModule module;

  /**
   * Read only in get; the factory never stores what it returns.
   */
  private final Provider<UrlMappingServiceImpl> urlMappingServiceProvider;

  public ApplicationModule_ProvideUrlMappingServiceFactory(
      ApplicationModule module, Provider<UrlMappingServiceImpl> urlMappingServiceProvider) {
    assert module != null;
    this.module = module;
    assert urlMappingServiceProvider != null;
    this.urlMappingServiceProvider = urlMappingServiceProvider;
  }

  @Override
  public UrlMappingService get() {
    // Preconditions.checkNotNull returns its argument unchanged when it is not null, so the
    // module's result passes straight through.
    return Preconditions.checkNotNull(
        module.provideUrlMappingService(urlMappingServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlMappingService> create(
      ApplicationModule module, Provider<UrlMappingServiceImpl> urlMappingServiceProvider) {
    return new ApplicationModule_ProvideUrlMappingServiceFactory(
        module, urlMappingServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideUrlMappingService(UrlMappingServiceImpl)}. */
  public static UrlMappingService proxyProvideUrlMappingService(
      ApplicationModule instance, UrlMappingServiceImpl urlMappingService) {
    // Bypasses the null check done in get.
    return instance.provideUrlMappingService(urlMappingService);
  }
}
