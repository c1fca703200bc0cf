/*
 * Fills the injectable Context field of a SearchViewController from a provider; each injectMembers
 * or injectMContext call asks the provider again, so the provider's scope decides whether
 * instances share one Context.
 */
package de.prinorel.android.presentation.controller.search;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewController_MembersInjector implements MembersInjector<SearchViewController> {
  private final Provider<Context> mContextProvider;

  public SearchViewController_MembersInjector(Provider<Context> mContextProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<SearchViewController> create(Provider<Context> mContextProvider) {
    return new SearchViewController_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(SearchViewController instance) {
    // Rejects a null target before the provider is asked, so a null instance never triggers a
    // provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }

  public static void injectMContext(SearchViewController instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
