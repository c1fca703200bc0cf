/*
 * Supplies an OrdersManager for dependency injection. It asks the stored Provider for an
 * OrdersManagerImpl and passes that to PresentationModule.provideOrdersManager. The factory keeps
 * only the module and provider it was built with and caches nothing, so every get() call runs both
 * steps again, and a null result from the module fails fast in get().
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.manager.OrdersManagerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideOrdersManagerFactory
    implements Factory<OrdersManager> {
  private final PresentationModule module;

  private final Provider<OrdersManagerImpl> ordersManagerProvider;

  public PresentationModule_ProvideOrdersManagerFactory(
      PresentationModule module, Provider<OrdersManagerImpl> ordersManagerProvider) {
    // These assert checks run only when assertions are enabled; otherwise a null argument is
    // stored as is and fails later, inside get().
    assert module != null;
    this.module = module;
    assert ordersManagerProvider != null;
    this.ordersManagerProvider = ordersManagerProvider;
  }

  @Override
  public OrdersManager get() {
    return Preconditions.checkNotNull(
        module.provideOrdersManager(ordersManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrdersManager> create(
      PresentationModule module, Provider<OrdersManagerImpl> ordersManagerProvider) {
    return new PresentationModule_ProvideOrdersManagerFactory(module, ordersManagerProvider);
  }

  /** Proxies {@link PresentationModule#provideOrdersManager(OrdersManagerImpl)}. */
  public static OrdersManager proxyProvideOrdersManager(
      PresentationModule instance, OrdersManagerImpl ordersManager) {
    return instance.provideOrdersManager(ordersManager);
  }
}
