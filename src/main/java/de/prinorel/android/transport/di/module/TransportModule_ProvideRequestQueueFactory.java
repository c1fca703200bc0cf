/*
 * Obtains the RequestQueue by fetching an OkHttpClient and passing it to
 * TransportModule.provideRequestQueue, which in the base module starts the queue before returning
 * it. The call goes through the module reference and so reaches any override, which means a
 * MockTransportModule returns its mock-backed queue here.
 */
package de.prinorel.android.transport.di.module;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TransportModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final TransportModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  public TransportModule_ProvideRequestQueueFactory(TransportModule module, Provider<OkHttpClient> httpClientProvider) {  
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * The client is fetched even when the module ignores it, so building the queue always builds the
   * OkHttpClient first.
   */
  @Override
  public RequestQueue get() {  
    return Preconditions.checkNotNull(
        module.provideRequestQueue(httpClientProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestQueue> create(TransportModule module, Provider<OkHttpClient> httpClientProvider) {  
    return new TransportModule_ProvideRequestQueueFactory(module, httpClientProvider);
  }

  /**
   * Proxies {@link TransportModule#provideRequestQueue(OkHttpClient)}.
   */
  public static RequestQueue proxyProvideRequestQueue(TransportModule instance, OkHttpClient httpClient) {  
    return instance.provideRequestQueue(httpClient);
  }
}
