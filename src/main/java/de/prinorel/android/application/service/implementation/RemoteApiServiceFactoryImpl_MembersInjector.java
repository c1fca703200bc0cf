/*
 * Sets the OkHttpClient and UrlProvider fields of RemoteApiServiceFactoryImpl from their
 * providers. Both are read when the factory first builds its Retrofit instance, so they must be
 * injected before create or invalidate is called.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RemoteApiServiceFactoryImpl_MembersInjector implements MembersInjector<RemoteApiServiceFactoryImpl> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<UrlProvider> urlProvider;

  public RemoteApiServiceFactoryImpl_MembersInjector(
      Provider<OkHttpClient> clientProvider,
      Provider<UrlProvider> urlProvider) {
    // With assertions enabled, a null provider fails when the injector is built.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  public static MembersInjector<RemoteApiServiceFactoryImpl> create(
      Provider<OkHttpClient> clientProvider,
      Provider<UrlProvider> urlProvider) {
    return new RemoteApiServiceFactoryImpl_MembersInjector(clientProvider, urlProvider);
  }

  @Override
  public void injectMembers(RemoteApiServiceFactoryImpl instance) {
    // An explicit null check gives a clear message for a wiring error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two assignments are independent; neither reads the other, so their order does not
    // matter.
    instance.client = clientProvider.get();
    instance.urlProvider = urlProvider.get();
  }

  /**
   * Static setters allow setting one field alone; they skip the null check on the instance.
   */
  public static void injectClient(
      RemoteApiServiceFactoryImpl instance, Provider<OkHttpClient> clientProvider) {
    instance.client = clientProvider.get();
  }

  public static void injectUrlProvider(
      RemoteApiServiceFactoryImpl instance, Provider<UrlProvider> urlProvider) {
    instance.urlProvider = urlProvider.get();
  }
}
