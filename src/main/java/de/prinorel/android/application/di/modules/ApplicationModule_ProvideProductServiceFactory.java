/*
 * Resolves ProductService by taking a ProductServiceImpl from the provider and letting
 * ApplicationModule.provideProductService return the interface value, which get() refuses to hand
 * out if null.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.ProductServiceImpl;
import de.prinorel.android.application.service.interfaces.ProductService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final ApplicationModule module;

  /**
   * Asked again on every get(); reuse of one ProductServiceImpl depends on its scope.
   */
  private final javax.inject.Provider<ProductServiceImpl> productServiceProvider;

  public ApplicationModule_ProvideProductServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<ProductServiceImpl> productServiceProvider) {
    // Runs only with assertions on; otherwise a null is caught by the first get().
    assert module != null;
    this.module = module;
    assert productServiceProvider != null;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public ProductService get() {  
    // Throws NullPointerException with the message below on a null result.
    return Preconditions.checkNotNull(
        module.provideProductService(productServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(
      ApplicationModule module, 
      javax.inject.Provider<ProductServiceImpl> productServiceProvider) {
    return new ApplicationModule_ProvideProductServiceFactory(module, productServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideProductService(ProductServiceImpl)}. */
  public static ProductService proxyProvideProductService(
      ApplicationModule instance, ProductServiceImpl productService) {
    // No null check here, unlike get().
    return instance.provideProductService(productService);
  }
}
