/*
 * Builds the transport object graph from one TransportModule. The Builder checks that the module
 * is set, initialize wires a chain of providers from the module's factories, and the four getters
 * hand out objects from that chain. Most providers are wrapped in DoubleCheck, so each object is
 * created lazily on the first get() and then reused for the life of this component. A second
 * component built from the same module gets its own OkHttpClient, RequestQueue and other scoped
 * objects.
 */
package de.prinorel.android.transport.di;

import com.android.volley.RequestQueue;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.prinorel.android.transport.AppServerConnector;
import de.prinorel.android.transport.AppServerConnectorImpl;
import de.prinorel.android.transport.AppServerConnectorImpl_Factory;
import de.prinorel.android.transport.HttpBasicAuthProvider;
import de.prinorel.android.transport.HttpUserAgentProvider;
import de.prinorel.android.transport.di.module.TransportModule;
import de.prinorel.android.transport.di.module.TransportModule_ProvideAppServerConnectorFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideBasicAuthProviderFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideBusFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideIsDebugFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideObjectMapperFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideOkHttpClientFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideRequestQueueFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideUserAgentProviderFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerTransportComponent implements TransportComponent {
  private Provider<Boolean> provideIsDebugProvider;
  private Provider<ObjectMapper> provideObjectMapperProvider;
  private Provider<Bus> provideBusProvider;
  private Provider<RequestQueue> provideRequestQueueProvider;
  private Provider<HttpBasicAuthProvider> provideBasicAuthProvider;
  private Provider<HttpUserAgentProvider> provideUserAgentProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  /**
   * Left unwrapped, so the only reuse of the connector comes from
   * provideAppServerConnectorProvider, which is the only reader of this field.
   */
  private Provider<AppServerConnectorImpl> appServerrRequestImplProvider;
  private Provider<AppServerConnector> provideAppServerConnectorProvider;

  private DaggerTransportComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider fields as they are at that moment,
   * so a provider must be assigned before any factory that takes it. Moving the OkHttpClient line
   * above the auth and user-agent lines would hand that factory null providers.
   */
  private void initialize(final Builder builder) {  
    this.provideObjectMapperProvider = DoubleCheck.provider(TransportModule_ProvideObjectMapperFactory.create(builder.transportModule));
    this.provideBasicAuthProvider = DoubleCheck.provider(TransportModule_ProvideBasicAuthProviderFactory.create(builder.transportModule));
    this.provideUserAgentProvider = DoubleCheck.provider(TransportModule_ProvideUserAgentProviderFactory.create(builder.transportModule));
    this.provideOkHttpClientProvider = DoubleCheck.provider(TransportModule_ProvideOkHttpClientFactory.create(builder.transportModule, provideBasicAuthProvider, provideUserAgentProvider));
    this.provideRequestQueueProvider = DoubleCheck.provider(TransportModule_ProvideRequestQueueFactory.create(builder.transportModule, provideOkHttpClientProvider));
    this.provideBusProvider = DoubleCheck.provider(TransportModule_ProvideBusFactory.create(builder.transportModule));
    // Unwrapped because provideIsDebug is unscoped, so each get() asks the module again and gets
    // back its fixed debug flag.
    this.provideIsDebugProvider = TransportModule_ProvideIsDebugFactory.create(builder.transportModule);
    this.appServerrRequestImplProvider = AppServerConnectorImpl_Factory.create(provideObjectMapperProvider, provideRequestQueueProvider, provideBusProvider, provideIsDebugProvider);
    this.provideAppServerConnectorProvider = DoubleCheck.provider(TransportModule_ProvideAppServerConnectorFactory.create(builder.transportModule, appServerrRequestImplProvider));
  }

  /**
   * As with the other getters, the first call builds the object and its dependencies on demand.
   * Here that pulls in the ObjectMapper, the RequestQueue (and with it the OkHttpClient and its
   * auth and user-agent providers), the Bus and the debug flag.
   */
  @Override
  public AppServerConnector getAppServerConnector() {  
    return provideAppServerConnectorProvider.get();
  }

  @Override
  public HttpBasicAuthProvider getBasicAuthProvider() {  
    return provideBasicAuthProvider.get();
  }

  @Override
  public HttpUserAgentProvider getUserAgentProvider() {  
    return provideUserAgentProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {  
    return provideOkHttpClientProvider.get();
  }

  
  public static final class Builder {
    private TransportModule transportModule;
    
    private Builder() {  
    }
    
    /**
     * Fails with IllegalStateException when transportModule was never called, since every factory
     * reads from the module.
     */
    public TransportComponent build() {  
      if (transportModule == null) {
        throw new IllegalStateException(TransportModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTransportComponent(this);
    }
    
    /**
     * A null module is rejected here by Preconditions.checkNotNull, so build only has to check for
     * the unset case.
     */
    public Builder transportModule(TransportModule transportModule) {  
      this.transportModule = Preconditions.checkNotNull(transportModule);
      return this;
    }
  }
}
