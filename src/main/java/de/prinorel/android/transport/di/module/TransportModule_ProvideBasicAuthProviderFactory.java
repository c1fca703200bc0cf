/*
 * Creates the HttpBasicAuthProvider on each get() by calling
 * TransportModule.provideBasicAuthProvider and rejecting a null result. The component memoizes it,
 * so the OkHttpClient and getBasicAuthProvider share one instance.
 */
package de.prinorel.android.transport.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.transport.HttpBasicAuthProvider;

public final class TransportModule_ProvideBasicAuthProviderFactory implements Factory<HttpBasicAuthProvider> {
  private final TransportModule module;

  /**
   * The assert only runs with assertions enabled; otherwise a null module surfaces on the first
   * get().
   */
  public TransportModule_ProvideBasicAuthProviderFactory(TransportModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpBasicAuthProvider get() {  
    return Preconditions.checkNotNull(
        module.provideBasicAuthProvider(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpBasicAuthProvider> create(TransportModule module) {  
    return new TransportModule_ProvideBasicAuthProviderFactory(module);
  }

  /**
   * Proxies {@link TransportModule#provideBasicAuthProvider()}.
   */
  public static HttpBasicAuthProvider proxyProvideBasicAuthProvider(TransportModule instance) {  
    return instance.provideBasicAuthProvider();
  }
}
