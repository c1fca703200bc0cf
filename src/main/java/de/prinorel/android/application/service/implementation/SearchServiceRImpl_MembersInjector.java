/*
 * Fills the two field-injected dependencies of SearchServiceRImpl, the URL provider and the
 * analytics service, from their providers. injectMembers sets both at once and is what the factory
 * calls after construction. Each of the two static methods sets one field from a given provider.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class SearchServiceRImpl_MembersInjector
    implements MembersInjector<SearchServiceRImpl> {
  private final Provider<UrlProvider> urlProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SearchServiceRImpl_MembersInjector(
      Provider<UrlProvider> urlProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    assert urlProvider != null;
    this.urlProvider = urlProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<SearchServiceRImpl> create(
      Provider<UrlProvider> urlProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new SearchServiceRImpl_MembersInjector(urlProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(SearchServiceRImpl instance) {
    // A null instance is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is fetched from each provider on every call, so whether instances are shared depends
    // on the providers.
    instance.urlProvider = urlProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }

  public static void injectUrlProvider(
          SearchServiceRImpl instance, Provider<UrlProvider> urlProvider) {
    instance.urlProvider = urlProvider.get();
  }

  public static void injectAnalyticsService(
          SearchServiceRImpl instance, Provider<AnalyticsService> analyticsServiceProvider) {
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
