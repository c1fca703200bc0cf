/*
 * Creates the HttpUserAgentProvider through TransportModule.provideUserAgentProvider on each get()
 * and rejects null. The component memoizes it, so the OkHttpClient interceptor and
 * getUserAgentProvider share one instance.
 */
package de.prinorel.android.transport.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.transport.HttpUserAgentProvider;

public final class TransportModule_ProvideUserAgentProviderFactory implements Factory<HttpUserAgentProvider> {
  private final TransportModule module;

  public TransportModule_ProvideUserAgentProviderFactory(TransportModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpUserAgentProvider get() {  
    return Preconditions.checkNotNull(
        module.provideUserAgentProvider(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component. The module is stored as given and is checked only by
   * the constructor's assert.
   */
  public static Factory<HttpUserAgentProvider> create(TransportModule module) {  
    return new TransportModule_ProvideUserAgentProviderFactory(module);
  }

  /**
   * Proxies {@link TransportModule#provideUserAgentProvider()}.
   */
  public static HttpUserAgentProvider proxyProvideUserAgentProvider(TransportModule instance) {  
    return instance.provideUserAgentProvider();
  }
}
