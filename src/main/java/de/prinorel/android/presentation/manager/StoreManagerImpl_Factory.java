/*
 * Supplies StoreManagerImpl instances to Dagger. The constructor keeps two providers, and each
 * get() call pulls a StoreService and a Bus from them to build a new manager.
 */
package de.prinorel.android.presentation.manager;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import de.prinorel.android.application.service.interfaces.StoreService;

import javax.inject.Provider;

public final class StoreManagerImpl_Factory implements Factory<StoreManagerImpl> {
  private final Provider<StoreService> storeServiceProvider;

  private final Provider<Bus> busProvider;

  public StoreManagerImpl_Factory(Provider<StoreService> storeServiceProvider,
      Provider<Bus> busProvider) {
    assert storeServiceProvider != null;
    this.storeServiceProvider = storeServiceProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public StoreManagerImpl get() {
    // The providers are asked again on every call. Whether managers share one service or bus
    // therefore depends on how those providers scope their values.
    return new StoreManagerImpl(storeServiceProvider.get(), busProvider.get());
  }

  public static Factory<StoreManagerImpl> create(Provider<StoreService> storeServiceProvider,
      Provider<Bus> busProvider) {
    return new StoreManagerImpl_Factory(storeServiceProvider, busProvider);
  }
}
