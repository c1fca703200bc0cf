/*
 * Supplies CheckoutService by fetching a CheckoutServiceImpl from its provider each time get runs
 * and passing it through ApplicationModule.provideCheckoutService, rejecting null. create builds
 * the factory, and the static proxy invokes the module method directly.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.CheckoutServiceImpl;
import de.prinorel.android.application.service.interfaces.CheckoutService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCheckoutServiceFactory
    implements Factory<CheckoutService> {
  private final ApplicationModule module;
  /**
   * A Provider, so the checkout implementation is obtained only when get is called.
   */
  private final Provider<CheckoutServiceImpl> checkoutServiceProvider;

  public ApplicationModule_ProvideCheckoutServiceFactory(
      ApplicationModule module, Provider<CheckoutServiceImpl> checkoutServiceProvider) {
    assert module != null;
    this.module = module;
    assert checkoutServiceProvider != null;
    this.checkoutServiceProvider = checkoutServiceProvider;
  }

  @Override
  public CheckoutService get() {
    // A null result throws NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideCheckoutService(checkoutServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used to wire this factory; it adds nothing beyond calling the constructor.
   */
  public static Factory<CheckoutService> create(
      ApplicationModule module, Provider<CheckoutServiceImpl> checkoutServiceProvider) {
    return new ApplicationModule_ProvideCheckoutServiceFactory(module, checkoutServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideCheckoutService(CheckoutServiceImpl)}. */
  public static CheckoutService proxyProvideCheckoutService(
      ApplicationModule instance, CheckoutServiceImpl checkoutService) {
    return instance.provideCheckoutService(checkoutService);
  }
}
