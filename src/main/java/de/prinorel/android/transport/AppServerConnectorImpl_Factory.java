/*
 * Dagger factory that builds AppServerConnectorImpl from four providers: the Jackson ObjectMapper,
 * the Volley RequestQueue, the Otto Bus and the debug flag. The providers are stored once and are
 * read only when get() runs.
 */
package de.prinorel.android.transport;

import com.android.volley.RequestQueue;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AppServerConnectorImpl. Each get() builds a new connector; the components wrap it
 * in the scoped provideAppServerConnector provider, so they hold one.
 */
public final class AppServerConnectorImpl_Factory implements Factory<AppServerConnectorImpl> {
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<Bus> busProvider;

  /**
   * A boxed Boolean that get() unboxes into the connector's isDebug, so a null from this provider
   * would throw a NullPointerException there.
   */
  private final Provider<Boolean> isDebugProvider;

  public AppServerConnectorImpl_Factory(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<Bus> busProvider,
      Provider<Boolean> isDebugProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider goes unnoticed
    // until get() calls it.
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert requestQueueProvider != null;
    this.requestQueueProvider = requestQueueProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert isDebugProvider != null;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public AppServerConnectorImpl get() {
    // Each provider is asked again on every call, so the connector receives whatever instances
    // those providers hand out at that moment.
    return new AppServerConnectorImpl(
        objectMapperProvider.get(), requestQueueProvider.get(), busProvider.get(), isDebugProvider.get());
  }

  public static Factory<AppServerConnectorImpl> create(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<Bus> busProvider,
      Provider<Boolean> isDebugProvider) {
    // Same as calling the constructor, typed as the Factory interface.
    return new AppServerConnectorImpl_Factory(
        objectMapperProvider, requestQueueProvider, busProvider, isDebugProvider);
  }
}
