/*
 * Boxes the module's debug flag into a Boolean on each get(). The component uses this factory
 * unwrapped, so every read calls provideIsDebug again.
 */
package de.prinorel.android.transport.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransportModule_ProvideIsDebugFactory implements Factory<Boolean> {
  private final TransportModule module;

  public TransportModule_ProvideIsDebugFactory(TransportModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // provideIsDebug returns a primitive, so the boxed value is never null and this check always
    // passes.
    return Preconditions.checkNotNull(
        module.provideIsDebug(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(TransportModule module) {  
    return new TransportModule_ProvideIsDebugFactory(module);
  }

  /**
   * Proxies {@link TransportModule#provideIsDebug()}.
   */
  public static boolean proxyProvideIsDebug(TransportModule instance) {  
    return instance.provideIsDebug();
  }
}
