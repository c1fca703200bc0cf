/*
 * Assigns I18nServiceRImpl.urlProvider from a Provider after the object exists;
 * requestTranslations depends on this field being set first.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class I18nServiceRImpl_MembersInjector
    implements MembersInjector<I18nServiceRImpl> {
  private final Provider<UrlProvider> urlProvider;

  public I18nServiceRImpl_MembersInjector(Provider<UrlProvider> urlProvider) {
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  public static MembersInjector<I18nServiceRImpl> create(Provider<UrlProvider> urlProvider) {
    return new I18nServiceRImpl_MembersInjector(urlProvider);
  }

  @Override
  public void injectMembers(I18nServiceRImpl instance) {
    // Nothing is injected into a null instance; the call fails immediately with a descriptive
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.urlProvider = urlProvider.get();
  }

  public static void injectUrlProvider(
      I18nServiceRImpl instance, Provider<UrlProvider> urlProvider) {
    // Single-field variant with no explicit null check, so a null instance fails on the assignment
    // itself.
    instance.urlProvider = urlProvider.get();
  }
}
