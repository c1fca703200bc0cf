/*
 * Dagger factory that builds a CartServiceManagerImpl from four providers. Each get call takes one
 * value from every provider and constructs a new instance, so any scoping has to come from
 * whatever wraps this factory. The static create method does the same as calling the constructor.
 */
package de.prinorel.android.presentation.manager;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import de.prinorel.android.application.service.interfaces.CartService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

import javax.inject.Provider;

public final class CartServiceManagerImpl_Factory implements Factory<CartServiceManagerImpl> {
  private final Provider<Bus> busProvider;
  private final Provider<CartService> cartServiceProvider;
  private final Provider<ProductService> productServiceProvider;
  private final Provider<SharedPreferencesAuth> preferencesAuthProvider;

  public CartServiceManagerImpl_Factory(
      Provider<Bus> busProvider,
      Provider<CartService> cartServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<SharedPreferencesAuth> preferencesAuthProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in get.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert cartServiceProvider != null;
    this.cartServiceProvider = cartServiceProvider;
    assert productServiceProvider != null;
    this.productServiceProvider = productServiceProvider;
    assert preferencesAuthProvider != null;
    this.preferencesAuthProvider = preferencesAuthProvider;
  }

  @Override
  public CartServiceManagerImpl get() {  
    // The argument order must match the CartServiceManagerImpl constructor: bus, cart service,
    // product service, then preferences.
    return new CartServiceManagerImpl(busProvider.get(), cartServiceProvider.get(), productServiceProvider.get(), preferencesAuthProvider.get());
  }

  public static Factory<CartServiceManagerImpl> create(
      Provider<Bus> busProvider,
      Provider<CartService> cartServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<SharedPreferencesAuth> preferencesAuthProvider) {  
    return new CartServiceManagerImpl_Factory(busProvider, cartServiceProvider, productServiceProvider, preferencesAuthProvider);
  }
}
