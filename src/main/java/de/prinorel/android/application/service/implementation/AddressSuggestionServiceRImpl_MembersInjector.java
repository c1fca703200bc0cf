/*
 * Fills the injected urlProvider field of an existing AddressSuggestionServiceRImpl from a
 * Provider, the step that follows construction.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class AddressSuggestionServiceRImpl_MembersInjector implements MembersInjector<AddressSuggestionServiceRImpl> {
  private final Provider<UrlProvider> urlProvider;

  public AddressSuggestionServiceRImpl_MembersInjector(Provider<UrlProvider> urlProvider) {  
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  public static MembersInjector<AddressSuggestionServiceRImpl> create(Provider<UrlProvider> urlProvider) {
      return new AddressSuggestionServiceRImpl_MembersInjector(urlProvider);
  }

  @Override
  public void injectMembers(AddressSuggestionServiceRImpl instance) {
    // A null target fails here with a clear message instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.urlProvider = urlProvider.get();
  }

  /**
   * Sets only the urlProvider field and, unlike injectMembers, does not check the instance for
   * null.
   */
  public static void injectUrlProvider(AddressSuggestionServiceRImpl instance, Provider<UrlProvider> urlProvider) {
    instance.urlProvider = urlProvider.get();
  }
}
