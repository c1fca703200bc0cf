/*
 * Supplies ConfigurationService: get takes a ConfigurationServiceImpl from the stored provider,
 * passes it to ApplicationModule.provideConfigurationService and throws if the result is null.
 * create builds the factory from a module and provider, while the proxy calls the module binding
 * directly for code that holds the implementation already.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.ConfigurationServiceImpl;
import de.prinorel.android.application.service.interfaces.ConfigurationService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConfigurationServiceFactory
    implements Factory<ConfigurationService> {
  private final ApplicationModule module;
  private final Provider<ConfigurationServiceImpl> configurationServiceProvider;

  public ApplicationModule_ProvideConfigurationServiceFactory(
      ApplicationModule module,
      Provider<ConfigurationServiceImpl> configurationServiceProvider) {
    // These asserts run only with assertions enabled, so a null argument otherwise passes
    // construction and fails inside get.
    assert module != null;
    this.module = module;
    assert configurationServiceProvider != null;
    this.configurationServiceProvider = configurationServiceProvider;
  }

  @Override
  public ConfigurationService get() {
    // Each call goes back to the provider; this factory stores no result between calls.
    return Preconditions.checkNotNull(
        module.provideConfigurationService(configurationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigurationService> create(
      ApplicationModule module,
      Provider<ConfigurationServiceImpl> configurationServiceProvider) {
    return new ApplicationModule_ProvideConfigurationServiceFactory(
        module, configurationServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideConfigurationService(ConfigurationServiceImpl)}. */
  public static ConfigurationService proxyProvideConfigurationService(
      ApplicationModule instance, ConfigurationServiceImpl configurationService) {
    // No null check here, unlike get.
    return instance.provideConfigurationService(configurationService);
  }
}
