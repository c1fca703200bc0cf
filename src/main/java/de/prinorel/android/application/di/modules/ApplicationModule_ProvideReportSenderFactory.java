/*
 * Provides CrashReportService through ApplicationModule.provideReportSender, which receives a
 * CrashReportServiceImpl from the held provider; get() runs this per request and rejects null,
 * while the static proxy makes the bare module call.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.CrashReportServiceImpl;
import de.prinorel.android.application.service.interfaces.CrashReportService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideReportSenderFactory implements Factory<CrashReportService> {
  private final ApplicationModule module;

  /**
   * Queried anew on every get(); sharing of one CrashReportServiceImpl follows its scope.
   */
  private final javax.inject.Provider<CrashReportServiceImpl> crashReportServiceProvider;

  public ApplicationModule_ProvideReportSenderFactory(
      ApplicationModule module, 
      javax.inject.Provider<CrashReportServiceImpl> crashReportServiceProvider) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
    assert crashReportServiceProvider != null;
    this.crashReportServiceProvider = crashReportServiceProvider;
  }

  @Override
  public CrashReportService get() {  
    // A null from provideReportSender throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideReportSender(crashReportServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashReportService> create(
      ApplicationModule module, 
      javax.inject.Provider<CrashReportServiceImpl> crashReportServiceProvider) {
    return new ApplicationModule_ProvideReportSenderFactory(module, crashReportServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideReportSender(CrashReportServiceImpl)}. */
  public static CrashReportService proxyProvideReportSender(
      ApplicationModule instance, CrashReportServiceImpl crashReportService) {
    // No null check on this path.
    return instance.provideReportSender(crashReportService);
  }
}
