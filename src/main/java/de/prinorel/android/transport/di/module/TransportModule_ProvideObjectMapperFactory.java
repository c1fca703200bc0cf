/*
 * Adapts TransportModule.provideObjectMapper() to Dagger's Factory. The constructor keeps the
 * module, get() calls the method and rejects null, create() builds the factory, and the static
 * proxy calls the method on a given module without that check.
 */
package de.prinorel.android.transport.di.module;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds and configures a new mapper; a single instance comes only from the
 * component's DoubleCheck.
 */
public final class TransportModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final TransportModule module;

  /**
   * The assert runs only with assertions enabled; otherwise a null module fails later, in get().
   */
  public TransportModule_ProvideObjectMapperFactory(TransportModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ObjectMapper get() {  
    return Preconditions.checkNotNull(
        module.provideObjectMapper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectMapper> create(TransportModule module) {  
    return new TransportModule_ProvideObjectMapperFactory(module);
  }

  /**
   * Proxies {@link TransportModule#provideObjectMapper()}.
   */
  public static ObjectMapper proxyProvideObjectMapper(TransportModule instance) {  
    return instance.provideObjectMapper();
  }
}
