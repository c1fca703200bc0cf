package de.prinorel.android.transport.di.module;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the bus the module was built with; the component's DoubleCheck keeps that one instance.
 */
public final class TransportModule_ProvideBusFactory implements Factory<Bus> {
  private final TransportModule module;

  public TransportModule_ProvideBusFactory(TransportModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {  
    return Preconditions.checkNotNull(
        module.provideBus(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(TransportModule module) {  
    return new TransportModule_ProvideBusFactory(module);
  }

  /**
   * Proxies {@link TransportModule#provideBus()}.
   */
  public static Bus proxyProvideBus(TransportModule instance) {  
    return instance.provideBus();
  }
}
