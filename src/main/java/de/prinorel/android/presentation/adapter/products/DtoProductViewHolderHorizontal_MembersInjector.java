/*
 * Dagger members injector that fills the UrlProvider field of DtoProductViewHolderHorizontal from
 * a Provider. get() is called anew on each injection, so whether instances share one UrlProvider
 * depends on how that provider is bound.
 */
package de.prinorel.android.presentation.adapter.products;

import dagger.MembersInjector;

import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

public final class DtoProductViewHolderHorizontal_MembersInjector implements MembersInjector<DtoProductViewHolderHorizontal> {
  private final Provider<UrlProvider> mUrlProvider;

  public DtoProductViewHolderHorizontal_MembersInjector(Provider<UrlProvider> mUrlProvider) {  
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
  }

  public static MembersInjector<DtoProductViewHolderHorizontal> create(Provider<UrlProvider> mUrlProvider) {  
      return new DtoProductViewHolderHorizontal_MembersInjector(mUrlProvider);
  }

  @Override
  public void injectMembers(DtoProductViewHolderHorizontal instance) {  
    // A null instance fails with an NPE before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUrlProvider = mUrlProvider.get();
  }

  /**
   * Static form used for single-field injection; unlike injectMembers, it does not check the
   * instance for null first.
   */
  public static void injectMUrlProvider(DtoProductViewHolderHorizontal instance, Provider<UrlProvider> mUrlProvider) {
    instance.mUrlProvider = mUrlProvider.get();
  }
}
