/*
 * Dagger factory for CartService. get asks the CartServiceImpl provider for an instance, passes it
 * to ApplicationModule.provideCartService, and fails if the module returns null.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.CartServiceImpl;
import de.prinorel.android.application.service.interfaces.CartService;

import javax.inject.Provider;

/**
 * Supplies CartService from the module, given the CartServiceImpl provider.
 */
public final class ApplicationModule_ProvideCartServiceFactory implements Factory<CartService> {
  private final ApplicationModule module;

  private final javax.inject.Provider<CartServiceImpl> cartServiceProvider;

  public ApplicationModule_ProvideCartServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<CartServiceImpl> cartServiceProvider) {
    // These asserts run only when assertions are enabled. Otherwise null arguments are stored and
    // surface as an exception in get.
    assert module != null;
    this.module = module;
    assert cartServiceProvider != null;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public CartService get() {  
    // The provider is called on every get, so whether instances are shared depends on its scope. A
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCartService(cartServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartService> create(
      ApplicationModule module, 
      javax.inject.Provider<CartServiceImpl> cartServiceProvider) {
    return new ApplicationModule_ProvideCartServiceFactory(module, cartServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideCartService(CartServiceImpl)}. */
  public static CartService proxyProvideCartService(
      ApplicationModule instance, CartServiceImpl cartService) {
    // Calls the module directly with a ready instance, bypassing the provider and the null check.
    return instance.provideCartService(cartService);
  }
}
