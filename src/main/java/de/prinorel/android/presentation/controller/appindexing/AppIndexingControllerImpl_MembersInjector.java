/*
 * Sets the field-injected AnalyticsService of an already constructed AppIndexingControllerImpl
 * from a provider; the factory hands each new controller to a members injector right after
 * construction.
 */
package de.prinorel.android.presentation.controller.appindexing;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

public final class AppIndexingControllerImpl_MembersInjector
    implements MembersInjector<AppIndexingControllerImpl> {
  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  public AppIndexingControllerImpl_MembersInjector(
      Provider<AnalyticsService> mAnalyticsServiceProvider) {
    assert mAnalyticsServiceProvider != null;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
  }

  public static MembersInjector<AppIndexingControllerImpl> create(
      Provider<AnalyticsService> mAnalyticsServiceProvider) {
    return new AppIndexingControllerImpl_MembersInjector(mAnalyticsServiceProvider);
  }

  @Override
  public void injectMembers(AppIndexingControllerImpl instance) {
    // A null instance fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so each instance gets whatever the provider
    // returns at that moment.
    instance.mAnalyticsService = mAnalyticsServiceProvider.get();
  }

  /**
   * Static variant that injects into a given instance without an injector object; unlike
   * injectMembers it has no explicit null check.
   */
  public static void injectMAnalyticsService(
      AppIndexingControllerImpl instance, Provider<AnalyticsService> mAnalyticsServiceProvider) {
    instance.mAnalyticsService = mAnalyticsServiceProvider.get();
  }
}
