/*
 * Fills the injected mUrlProvider field of a ProductSingleViewHolderHorizontal from a Provider. It
 * does this either through injectMembers on an instance or through the static injectMUrlProvider.
 */
package de.prinorel.android.presentation.adapter.products;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class ProductSingleViewHolderHorizontal_MembersInjector implements MembersInjector<ProductSingleViewHolderHorizontal> {
  private final Provider<UrlProvider> mUrlProvider;

  public ProductSingleViewHolderHorizontal_MembersInjector(Provider<UrlProvider> mUrlProvider) {  
    // This is checked only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
  }

  public static MembersInjector<ProductSingleViewHolderHorizontal> create(Provider<UrlProvider> mUrlProvider) {  
      return new ProductSingleViewHolderHorizontal_MembersInjector(mUrlProvider);
  }

  @Override
  public void injectMembers(ProductSingleViewHolderHorizontal instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether holders share one UrlProvider depends on the
    // provider.
    instance.mUrlProvider = mUrlProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance throws NullPointerException
   * at the field write.
   */
  public static void injectMUrlProvider(ProductSingleViewHolderHorizontal instance, Provider<UrlProvider> mUrlProvider) {  
    instance.mUrlProvider = mUrlProvider.get();
  }
}
