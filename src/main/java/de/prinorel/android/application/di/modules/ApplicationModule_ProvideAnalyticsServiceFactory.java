/*
 * Supplies AnalyticsService using only the module, because provideAnalyticsService takes no
 * arguments and assembles the service itself; get checks the result for null, and the proxy calls
 * the module directly.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

public final class ApplicationModule_ProvideAnalyticsServiceFactory
    implements Factory<AnalyticsService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnalyticsServiceFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsService get() {
    // Each call reaches the module method, which builds a new composite every time; this factory
    // keeps no copy of it.
    return Preconditions.checkNotNull(
        module.provideAnalyticsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnalyticsServiceFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideAnalyticsService()}. */
  public static AnalyticsService proxyProvideAnalyticsService(ApplicationModule instance) {
    return instance.provideAnalyticsService();
  }
}
