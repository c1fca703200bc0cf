/*
 * Builds the OkHttpClient through TransportModule.provideOkHttpClient, first pulling the
 * basic-auth and user-agent providers from their own providers. Each get() builds a new client,
 * and only the DoubleCheck wrapper in the component keeps it to one per component.
 */
package de.prinorel.android.transport.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.transport.HttpBasicAuthProvider;
import de.prinorel.android.transport.HttpUserAgentProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TransportModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final TransportModule module;
  private final Provider<HttpBasicAuthProvider> httpBasicAuthProvider;
  private final Provider<HttpUserAgentProvider> httpUserAgentProvider;

  public TransportModule_ProvideOkHttpClientFactory(TransportModule module, Provider<HttpBasicAuthProvider> httpBasicAuthProvider, Provider<HttpUserAgentProvider> httpUserAgentProvider) {  
    assert module != null;
    this.module = module;
    assert httpBasicAuthProvider != null;
    this.httpBasicAuthProvider = httpBasicAuthProvider;
    assert httpUserAgentProvider != null;
    this.httpUserAgentProvider = httpUserAgentProvider;
  }

  /**
   * Both dependencies are read before the module call on every get(). In the component they are
   * memoized, so every client sees the same two provider instances.
   */
  @Override
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(httpBasicAuthProvider.get(), httpUserAgentProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(TransportModule module, Provider<HttpBasicAuthProvider> httpBasicAuthProvider, Provider<HttpUserAgentProvider> httpUserAgentProvider) {  
    return new TransportModule_ProvideOkHttpClientFactory(module, httpBasicAuthProvider, httpUserAgentProvider);
  }

  /**
   * Proxies {@link TransportModule#provideOkHttpClient(HttpBasicAuthProvider, HttpUserAgentProvider)}.
   */
  public static OkHttpClient proxyProvideOkHttpClient(TransportModule instance, HttpBasicAuthProvider httpBasicAuthProvider, HttpUserAgentProvider httpUserAgentProvider) {  
    // Calls the module directly with caller-supplied arguments, skipping the null check in get().
    return instance.provideOkHttpClient(httpBasicAuthProvider, httpUserAgentProvider);
  }
}
