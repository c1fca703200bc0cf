/*
 * Fills the mStoreManager field of a StoreSelectionFragment with a value taken from the supplied
 * Provider. create and the constructor wrap a provider, injectMembers sets the field on one
 * instance after rejecting null, and the static injectMStoreManager sets the field directly with
 * no null check on the instance.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import dagger.MembersInjector;

import de.prinorel.android.presentation.manager.StoreManager;

import javax.inject.Provider;

public final class StoreSelectionFragment_MembersInjector
    implements MembersInjector<StoreSelectionFragment> {
  private final Provider<StoreManager> mStoreManagerProvider;

  public StoreSelectionFragment_MembersInjector(Provider<StoreManager> mStoreManagerProvider) {
    assert mStoreManagerProvider != null;
    this.mStoreManagerProvider = mStoreManagerProvider;
  }

  public static MembersInjector<StoreSelectionFragment> create(
      Provider<StoreManager> mStoreManagerProvider) {
    return new StoreSelectionFragment_MembersInjector(mStoreManagerProvider);
  }

  @Override
  public void injectMembers(StoreSelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether fragments share one StoreManager
    // depends on that provider.
    instance.mStoreManager = mStoreManagerProvider.get();
  }

  public static void injectMStoreManager(
      StoreSelectionFragment instance, Provider<StoreManager> mStoreManagerProvider) {
    instance.mStoreManager = mStoreManagerProvider.get();
  }
}
