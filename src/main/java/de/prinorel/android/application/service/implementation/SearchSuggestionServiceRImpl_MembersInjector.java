/*
 * Sets the single field-injected dependency of SearchSuggestionServiceRImpl, its URL provider.
 * This happens either through injectMembers, as the factory does after construction, or through
 * the static injectUrlProvider.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class SearchSuggestionServiceRImpl_MembersInjector
    implements MembersInjector<SearchSuggestionServiceRImpl> {
  private final Provider<UrlProvider> urlProvider;

  public SearchSuggestionServiceRImpl_MembersInjector(Provider<UrlProvider> urlProvider) {
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  public static MembersInjector<SearchSuggestionServiceRImpl> create(
          Provider<UrlProvider> urlProvider) {
    return new SearchSuggestionServiceRImpl_MembersInjector(urlProvider);
  }

  @Override
  public void injectMembers(SearchSuggestionServiceRImpl instance) {
    // A null instance fails with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Queries the provider again on each call.
    instance.urlProvider = urlProvider.get();
  }

  public static void injectUrlProvider(
          SearchSuggestionServiceRImpl instance, Provider<UrlProvider> urlProvider) {
    instance.urlProvider = urlProvider.get();
  }
}
