/*
 * Sets the five @Inject fields of the store detail fragment from Dagger Providers. The constructor
 * or the static create stores the providers once. injectMembers then fills every field on a given
 * instance by calling get() on each provider. The static injectM methods each set a single field
 * from a provider passed in, independently of the stored ones.
 */
package de.prinorel.android.presentation.fragment.stores;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.handler.LocationHandler;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class ConradStoreFragment_MembersInjector implements MembersInjector<ConradStoreFragment> {
  private final Provider<ShadowApplier> mShadowApplierProvider;
  private final Provider<ContentService> mContentServiceProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<Bus> mBusProvider;
  private final Provider<LocationHandler> mLocationHandlerProvider;

  public ConradStoreFragment_MembersInjector(
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<Bus> mBusProvider,
      Provider<LocationHandler> mLocationHandlerProvider) {
    // These assert checks only run when the JVM has assertions enabled; otherwise a null provider
    // is stored and fails later in injectMembers.
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
    assert mContentServiceProvider != null;
    this.mContentServiceProvider = mContentServiceProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mLocationHandlerProvider != null;
    this.mLocationHandlerProvider = mLocationHandlerProvider;
  }

  public static MembersInjector<ConradStoreFragment> create(
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<Bus> mBusProvider,
      Provider<LocationHandler> mLocationHandlerProvider) {
    return new ConradStoreFragment_MembersInjector(
        mShadowApplierProvider,
        mContentServiceProvider,
        mErrorControllerProvider,
        mBusProvider,
        mLocationHandlerProvider);
  }

  @Override
  public void injectMembers(ConradStoreFragment instance) {
    // A null instance fails at once with this message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so whether two fragments share an object depends on the
    // providers' scopes.
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mContentService = mContentServiceProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mLocationHandler = mLocationHandlerProvider.get();
  }

  /**
   * Sets only mShadowApplier and leaves the other four fields untouched.
   */
  public static void injectMShadowApplier(
      ConradStoreFragment instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMContentService(
      ConradStoreFragment instance, Provider<ContentService> mContentServiceProvider) {
    instance.mContentService = mContentServiceProvider.get();
  }

  public static void injectMErrorController(
      ConradStoreFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMBus(ConradStoreFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMLocationHandler(
      ConradStoreFragment instance, Provider<LocationHandler> mLocationHandlerProvider) {
    instance.mLocationHandler = mLocationHandlerProvider.get();
  }
}
