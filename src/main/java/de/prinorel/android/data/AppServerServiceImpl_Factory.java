/*
 * Builds AppServerServiceImpl for Dagger from four providers. Each get() pulls values from the
 * providers and calls the constructor, which registers its listener on the connector it receives.
 */
package de.prinorel.android.data;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import de.prinorel.android.transport.AppServerConnector;

import javax.inject.Provider;

public final class AppServerServiceImpl_Factory implements Factory<AppServerServiceImpl> {
  private final Provider<AppServerConnector> appServerConnectorProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UrlProvider> urlProvider;

  public AppServerServiceImpl_Factory(
      Provider<AppServerConnector> appServerConnectorProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<Bus> busProvider,
      Provider<UrlProvider> urlProvider) {
    // These checks run only when Java assertions are enabled.
    assert appServerConnectorProvider != null;
    this.appServerConnectorProvider = appServerConnectorProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  @Override
  public AppServerServiceImpl get() {
    return new AppServerServiceImpl(
        appServerConnectorProvider.get(),
        objectMapperProvider.get(),
        busProvider.get(),
        urlProvider.get());
  }

  /**
   * A static alternative to the constructor, with the same four providers.
   */
  public static Factory<AppServerServiceImpl> create(
      Provider<AppServerConnector> appServerConnectorProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<Bus> busProvider,
      Provider<UrlProvider> urlProvider) {
    return new AppServerServiceImpl_Factory(
        appServerConnectorProvider, objectMapperProvider, busProvider, urlProvider);
  }
}
