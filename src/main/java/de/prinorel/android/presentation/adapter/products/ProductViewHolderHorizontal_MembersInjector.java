/*
 * Fills the injected mUrlProvider field of a ProductViewHolderHorizontal from a Provider. It does
 * this either through injectMembers on an instance or through the static injectMUrlProvider.
 */
package de.prinorel.android.presentation.adapter.products;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class ProductViewHolderHorizontal_MembersInjector implements MembersInjector<ProductViewHolderHorizontal> {
  private final Provider<UrlProvider> mUrlProvider;

  public ProductViewHolderHorizontal_MembersInjector(Provider<UrlProvider> mUrlProvider) {  
    // This is checked only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
  }

  public static MembersInjector<ProductViewHolderHorizontal> create(Provider<UrlProvider> mUrlProvider) {  
      return new ProductViewHolderHorizontal_MembersInjector(mUrlProvider);
  }

  @Override
  public void injectMembers(ProductViewHolderHorizontal instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether holders share one UrlProvider depends on the
    // provider.
    instance.mUrlProvider = mUrlProvider.get();
  }

  /**
   * There is no null check here, so a null instance throws NullPointerException at the field
   * write.
   */
  public static void injectMUrlProvider(ProductViewHolderHorizontal instance, Provider<UrlProvider> mUrlProvider) {  
    instance.mUrlProvider = mUrlProvider.get();
  }
}
