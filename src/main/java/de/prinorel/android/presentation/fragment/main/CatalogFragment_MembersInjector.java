/*
 * Fills the three dependency fields of a CatalogFragment, namely content service, event bus and
 * error controller, from Dagger providers. The providers are stored by the constructor or the
 * static create factory, and injectMembers calls get on each one and assigns the result. The
 * static injectM methods set a single field from a given provider.
 */
package de.prinorel.android.presentation.fragment.main;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;

import javax.inject.Provider;

public final class CatalogFragment_MembersInjector implements MembersInjector<CatalogFragment> {
  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<Bus> mBusProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  public CatalogFragment_MembersInjector(
      Provider<ContentService> mContentServiceProvider,
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider) {
    // The null checks only run with assertions enabled. Otherwise a null provider fails later when
    // injectMembers calls get on it.
    assert mContentServiceProvider != null;
    this.mContentServiceProvider = mContentServiceProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
  }

  @Override
  public void injectMembers(CatalogFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every call. If one throws, the later fields stay unset.
    instance.mContentService = mContentServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<CatalogFragment> create(
      Provider<ContentService> mContentServiceProvider,
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider) {
    return new CatalogFragment_MembersInjector(
        mContentServiceProvider, mBusProvider, mErrorControllerProvider);
  }

  /**
   * Sets only the content service. A null fragment throws a plain NullPointerException.
   */
  public static void injectMContentService(
      CatalogFragment instance, Provider<ContentService> mContentServiceProvider) {
    instance.mContentService = mContentServiceProvider.get();
  }

  /**
   * Single-field variant for the event bus.
   */
  public static void injectMBus(CatalogFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  /**
   * Single-field variant for the error controller.
   */
  public static void injectMErrorController(
      CatalogFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }
}
