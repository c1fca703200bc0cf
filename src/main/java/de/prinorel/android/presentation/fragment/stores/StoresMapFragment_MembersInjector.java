/*
 * Fills the four injected fields of a StoresMapFragment from Dagger providers. The constructor or
 * create stores one provider per dependency, injectMembers sets all four fields in one pass, and
 * the static inject methods set a single field from a given provider. StoresMapFragment.inject
 * calls its fragment component to start this, so mStoreManager is set before the store lookup that
 * follows.
 */
package de.prinorel.android.presentation.fragment.stores;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.manager.StoreManager;

import javax.inject.Provider;

public final class StoresMapFragment_MembersInjector implements MembersInjector<StoresMapFragment> {
  private final Provider<StoreManager> mStoreManagerProvider;

  private final Provider<PermissionController> mPermissionControllerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<Bus> mBusProvider;

  public StoresMapFragment_MembersInjector(
      Provider<StoreManager> mStoreManagerProvider,
      Provider<PermissionController> mPermissionControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<Bus> mBusProvider) {
    // These checks only run with assertions enabled; with them off, a null provider surfaces later
    // as an exception in injectMembers.
    assert mStoreManagerProvider != null;
    this.mStoreManagerProvider = mStoreManagerProvider;
    assert mPermissionControllerProvider != null;
    this.mPermissionControllerProvider = mPermissionControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<StoresMapFragment> create(
      Provider<StoreManager> mStoreManagerProvider,
      Provider<PermissionController> mPermissionControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<Bus> mBusProvider) {
    return new StoresMapFragment_MembersInjector(
        mStoreManagerProvider, mPermissionControllerProvider, mErrorControllerProvider, mBusProvider);
  }

  @Override
  public void injectMembers(StoresMapFragment instance) {
    // Rejects a null fragment before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so whether the same or a new instance arrives depends
    // on how that provider is scoped.
    instance.mStoreManager = mStoreManagerProvider.get();
    instance.mPermissionController = mPermissionControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mBus = mBusProvider.get();
  }

  /**
   * Sets only the store manager and leaves the other injected fields as they are.
   */
  public static void injectMStoreManager(
      StoresMapFragment instance, Provider<StoreManager> mStoreManagerProvider) {
    instance.mStoreManager = mStoreManagerProvider.get();
  }

  public static void injectMPermissionController(
      StoresMapFragment instance, Provider<PermissionController> mPermissionControllerProvider) {
    instance.mPermissionController = mPermissionControllerProvider.get();
  }

  public static void injectMErrorController(
      StoresMapFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  /**
   * Sets only the bus, which init registers and onDestroyView unregisters.
   */
  public static void injectMBus(StoresMapFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
