/*
 * Writes the four dependencies of a StoresMainFragment, namely the event bus, error controller,
 * location service and permission controller, from javax.inject providers captured at
 * construction. injectMembers fills all four fields of one fragment in turn, and the static inject
 * methods each set a single field from a given provider. Both paths need the fields to stay
 * visible within this package.
 */
package de.prinorel.android.presentation.fragment.main;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.process.service.location.LocationService;

import javax.inject.Provider;

public final class StoresMainFragment_MembersInjector implements MembersInjector<StoresMainFragment> {
  /**
   * Providers are queried on each injection, not cached here.
   */
  private final Provider<Bus> mBusProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<LocationService> mLocationServiceProvider;

  private final Provider<PermissionController> mPermissionControllerProvider;

  public StoresMainFragment_MembersInjector(
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<LocationService> mLocationServiceProvider,
      Provider<PermissionController> mPermissionControllerProvider) {  
    // These checks only run with assertions enabled; otherwise a null provider surfaces at the
    // first get().
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mLocationServiceProvider != null;
    this.mLocationServiceProvider = mLocationServiceProvider;
    assert mPermissionControllerProvider != null;
    this.mPermissionControllerProvider = mPermissionControllerProvider;
  }

  public static MembersInjector<StoresMainFragment> create(
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<LocationService> mLocationServiceProvider,
      Provider<PermissionController> mPermissionControllerProvider) {
    return new StoresMainFragment_MembersInjector(
        mBusProvider,
        mErrorControllerProvider,
        mLocationServiceProvider,
        mPermissionControllerProvider);
  }

  @Override
  public void injectMembers(StoresMainFragment instance) {
    // A null fragment is refused before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a get() throws, the fields assigned before it stay set while the later ones keep their
    // prior values.
    instance.mBus = mBusProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mLocationService = mLocationServiceProvider.get();
    instance.mPermissionController = mPermissionControllerProvider.get();
  }

  /**
   * There is no null check here, so a null instance fails at the field write with a plain
   * NullPointerException.
   */
  public static void injectMBus(StoresMainFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMErrorController(
      StoresMainFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMLocationService(
      StoresMainFragment instance, Provider<LocationService> mLocationServiceProvider) {
    instance.mLocationService = mLocationServiceProvider.get();
  }

  public static void injectMPermissionController(
      StoresMainFragment instance, Provider<PermissionController> mPermissionControllerProvider) {
    instance.mPermissionController = mPermissionControllerProvider.get();
  }
}
