/*
 * Assigns the urlProvider field of an already constructed AvailabilityTranslationServiceRImpl, the
 * step the factory runs right after the constructor.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class AvailabilityTranslationServiceRImpl_MembersInjector implements MembersInjector<AvailabilityTranslationServiceRImpl> {
  private final Provider<UrlProvider> urlProvider;

  public AvailabilityTranslationServiceRImpl_MembersInjector(Provider<UrlProvider> urlProvider) {  
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  public static MembersInjector<AvailabilityTranslationServiceRImpl> create(
      Provider<UrlProvider> urlProvider) {
    return new AvailabilityTranslationServiceRImpl_MembersInjector(urlProvider);
  }

  @Override
  public void injectMembers(AvailabilityTranslationServiceRImpl instance) {
    // A null instance is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.urlProvider = urlProvider.get();
  }

  /**
   * Static variant that sets urlProvider alone and performs no null check on the instance.
   */
  public static void injectUrlProvider(AvailabilityTranslationServiceRImpl instance, Provider<UrlProvider> urlProvider) {
    instance.urlProvider = urlProvider.get();
  }
}
