/*
 * Supplies CartServiceManager to the graph. On each get() it resolves a CartServiceManagerImpl
 * through the stored Provider, lets PresentationModule.provideCartServiceManager return it as the
 * interface, and throws if that return is null. No result is kept here, so repeated get() calls
 * repeat the whole chain.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.CartServiceManagerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideCartServiceManagerFactory implements Factory<CartServiceManager> {
  private final PresentationModule module;
  private final Provider<CartServiceManagerImpl> cartServiceManagerProvider;

  public PresentationModule_ProvideCartServiceManagerFactory(PresentationModule module, Provider<CartServiceManagerImpl> cartServiceManagerProvider) {  
    assert module != null;
    this.module = module;
    // Both asserts are skipped unless assertions are enabled; without them a null Provider fails
    // later, inside get().
    assert cartServiceManagerProvider != null;
    this.cartServiceManagerProvider = cartServiceManagerProvider;
  }

  @Override
  public CartServiceManager get() {  
    return Preconditions.checkNotNull(
        module.provideCartServiceManager(cartServiceManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator used in place of the constructor; it adds no checks of its own.
   */
  public static Factory<CartServiceManager> create(PresentationModule module, Provider<CartServiceManagerImpl> cartServiceManagerProvider) {  
    return new PresentationModule_ProvideCartServiceManagerFactory(module, cartServiceManagerProvider);
  }

  public static CartServiceManager proxyProvideCartServiceManager(PresentationModule instance, CartServiceManagerImpl cartServiceManager) {
    return instance.provideCartServiceManager(cartServiceManager);
  }
}
