/*
 * Supplies the AppServerConnector by taking an AppServerConnectorImpl from the given provider and
 * passing it through TransportModule.provideAppServerConnector. get() does no caching of its own,
 * so each call asks the provider again. Reuse comes from the DoubleCheck wrapper that the
 * component puts around this factory.
 */
package de.prinorel.android.transport.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.transport.AppServerConnector;
import de.prinorel.android.transport.AppServerConnectorImpl;

import javax.inject.Provider;

public final class TransportModule_ProvideAppServerConnectorFactory implements Factory<AppServerConnector> {
  private final TransportModule module;
  private final Provider<AppServerConnectorImpl> appServerConnectorProvider;

  public TransportModule_ProvideAppServerConnectorFactory(TransportModule module, Provider<AppServerConnectorImpl> appServerConnectorProvider) {  
    assert module != null;
    this.module = module;
    assert appServerConnectorProvider != null;
    this.appServerConnectorProvider = appServerConnectorProvider;
  }

  /**
   * A null from the module becomes a NullPointerException with the message below, instead of a
   * null handed on to callers.
   */
  @Override
  public AppServerConnector get() {  
    return Preconditions.checkNotNull(
        module.provideAppServerConnector(appServerConnectorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppServerConnector> create(TransportModule module, Provider<AppServerConnectorImpl> appServerConnectorProvider) {  
    return new TransportModule_ProvideAppServerConnectorFactory(module, appServerConnectorProvider);
  }

  /**
   * Proxies {@link TransportModule#provideAppServerConnector(AppServerConnectorImpl)}.
   */
  public static AppServerConnector proxyProvideAppServerConnector(TransportModule instance, AppServerConnectorImpl appServerConnector) {  
    // Unlike get(), this path has no null check on the module's result.
    return instance.provideAppServerConnector(appServerConnector);
  }
}
