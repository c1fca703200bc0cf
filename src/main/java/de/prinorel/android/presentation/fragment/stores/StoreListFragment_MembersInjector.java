/*
 * Fills the four injected fields of a StoreListFragment from Dagger providers. create or the
 * constructor stores the providers, injectMembers copies one value from each provider into the
 * fragment, and the static inject methods set a single field from a given provider.
 */
package de.prinorel.android.presentation.fragment.stores;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.handler.LocationHandler;
import de.prinorel.android.presentation.manager.StoreManager;

import javax.inject.Provider;

public final class StoreListFragment_MembersInjector implements MembersInjector<StoreListFragment> {
  private final Provider<Bus> mBusProvider;

  private final Provider<StoreManager> mStoreManagerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<LocationHandler> mLocationHandlerProvider;

  public StoreListFragment_MembersInjector(
      Provider<Bus> mBusProvider,
      Provider<StoreManager> mStoreManagerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<LocationHandler> mLocationHandlerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside injectMembers.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mStoreManagerProvider != null;
    this.mStoreManagerProvider = mStoreManagerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mLocationHandlerProvider != null;
    this.mLocationHandlerProvider = mLocationHandlerProvider;
  }

  public static MembersInjector<StoreListFragment> create(
      Provider<Bus> mBusProvider,
      Provider<StoreManager> mStoreManagerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<LocationHandler> mLocationHandlerProvider) {
    return new StoreListFragment_MembersInjector(
        mBusProvider, mStoreManagerProvider, mErrorControllerProvider, mLocationHandlerProvider);
  }

  @Override
  public void injectMembers(StoreListFragment instance) {
    // Rejects a null fragment before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so whether the fragment receives a shared or a fresh
    // instance depends on how that provider is scoped.
    instance.mBus = mBusProvider.get();
    instance.mStoreManager = mStoreManagerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mLocationHandler = mLocationHandlerProvider.get();
  }

  /**
   * Sets only the bus field and leaves the other three as they are.
   */
  public static void injectMBus(StoreListFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMStoreManager(
      StoreListFragment instance, Provider<StoreManager> mStoreManagerProvider) {
    instance.mStoreManager = mStoreManagerProvider.get();
  }

  public static void injectMErrorController(
      StoreListFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMLocationHandler(
      StoreListFragment instance, Provider<LocationHandler> mLocationHandlerProvider) {
    instance.mLocationHandler = mLocationHandlerProvider.get();
  }
}
