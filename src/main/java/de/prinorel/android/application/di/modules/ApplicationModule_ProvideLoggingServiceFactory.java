/*
 * Makes LoggingService injectable by routing a LoggingServiceImpl from the held provider through
 * ApplicationModule.provideLoggingService, checking the result for null on each get().
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.LoggingServiceImpl;
import de.prinorel.android.application.service.interfaces.LoggingService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoggingServiceFactory implements Factory<LoggingService> {
  private final ApplicationModule module;

  /**
   * Each get() asks this provider again, so one LoggingServiceImpl is reused only if the provider
   * is scoped that way.
   */
  private final javax.inject.Provider<LoggingServiceImpl> loggingServiceProvider;

  public ApplicationModule_ProvideLoggingServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<LoggingServiceImpl> loggingServiceProvider) {
    // Skipped unless assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert loggingServiceProvider != null;
    this.loggingServiceProvider = loggingServiceProvider;
  }

  @Override
  public LoggingService get() {  
    // A null from the module becomes a NullPointerException with the message below, not a null
    // injected value.
    return Preconditions.checkNotNull(
        module.provideLoggingService(loggingServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingService> create(
      ApplicationModule module, 
      javax.inject.Provider<LoggingServiceImpl> loggingServiceProvider) {
    return new ApplicationModule_ProvideLoggingServiceFactory(module, loggingServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideLoggingService(LoggingServiceImpl)}. */
  public static LoggingService proxyProvideLoggingService(
      ApplicationModule instance, LoggingServiceImpl loggingService) {
    // Direct module call with no null check.
    return instance.provideLoggingService(loggingService);
  }
}
