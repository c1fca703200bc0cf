/*
 * Provides I18nService by passing the I18nServiceRImpl obtained from the held provider through
 * ApplicationModule.provideI18nService, with a null check on every get() call.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.I18nServiceRImpl;
import de.prinorel.android.application.service.interfaces.I18nService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideI18nServiceFactory implements Factory<I18nService> {
  private final ApplicationModule module;

  /**
   * Supplies the argument for provideI18nService on every get(); its scope decides whether one
   * instance is reused.
   */
  private final javax.inject.Provider<I18nServiceRImpl> serviceProvider;

  public ApplicationModule_ProvideI18nServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<I18nServiceRImpl> serviceProvider) {
    // Active only with assertions enabled; otherwise a null provider fails on the first get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public I18nService get() {  
    // Throws NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(
        module.provideI18nService(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<I18nService> create(
      ApplicationModule module, 
      javax.inject.Provider<I18nServiceRImpl> serviceProvider) {
    return new ApplicationModule_ProvideI18nServiceFactory(module, serviceProvider);
  }

  /** Proxies {@link ApplicationModule#provideI18nService(I18nServiceRImpl)}. */
  public static I18nService proxyProvideI18nService(
      ApplicationModule instance, I18nServiceRImpl service) {
    return instance.provideI18nService(service);
  }
}
