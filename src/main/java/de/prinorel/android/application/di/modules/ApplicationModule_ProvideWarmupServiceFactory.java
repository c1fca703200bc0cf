/*
 * Supplies WarmupService to Dagger by handing a WarmupServiceImpl from the stored provider to
 * ApplicationModule.provideWarmupService and returning the result after a null check.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.WarmupServiceImpl;
import de.prinorel.android.application.service.interfaces.WarmupService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWarmupServiceFactory
    implements Factory<WarmupService> {
  private final ApplicationModule module;

  private final Provider<WarmupServiceImpl> warmupServiceProvider;

  /**
   * Keeps both dependencies for later. Neither is used until get, so building the factory triggers
   * no work in the module or the provider.
   */
  public ApplicationModule_ProvideWarmupServiceFactory(
      ApplicationModule module, Provider<WarmupServiceImpl> warmupServiceProvider) {
    assert module != null;
    this.module = module;
    assert warmupServiceProvider != null;
    this.warmupServiceProvider = warmupServiceProvider;
  }

  @Override
  public WarmupService get() {
    return Preconditions.checkNotNull(
        module.provideWarmupService(warmupServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WarmupService> create(
      ApplicationModule module, Provider<WarmupServiceImpl> warmupServiceProvider) {
    // Same as calling the constructor. The return type is the Factory interface, so callers do not
    // depend on this class.
    return new ApplicationModule_ProvideWarmupServiceFactory(module, warmupServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideWarmupService(WarmupServiceImpl)}. */
  public static WarmupService proxyProvideWarmupService(
      ApplicationModule instance, WarmupServiceImpl warmupService) {
    return instance.provideWarmupService(warmupService);
  }
}
