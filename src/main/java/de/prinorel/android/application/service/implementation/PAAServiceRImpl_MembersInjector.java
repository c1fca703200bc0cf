/*
 * Sets the urlProvider field of a PAAServiceRImpl from its provider. This must happen before
 * requestPriceAndAvailabilities runs, since that method reads the field on every call.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class PAAServiceRImpl_MembersInjector implements MembersInjector<PAAServiceRImpl> {
  private final Provider<UrlProvider> urlProvider;

  public PAAServiceRImpl_MembersInjector(Provider<UrlProvider> urlProvider) {
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  public static MembersInjector<PAAServiceRImpl> create(Provider<UrlProvider> urlProvider) {
    return new PAAServiceRImpl_MembersInjector(urlProvider);
  }

  @Override
  public void injectMembers(PAAServiceRImpl instance) {
    // Rejects null explicitly so a wiring error surfaces with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.urlProvider = urlProvider.get();
  }

  /**
   * Static variant that sets only this field; unlike injectMembers it does no null check on the
   * instance.
   */
  public static void injectUrlProvider(
      PAAServiceRImpl instance, Provider<UrlProvider> urlProvider) {
    instance.urlProvider = urlProvider.get();
  }
}
