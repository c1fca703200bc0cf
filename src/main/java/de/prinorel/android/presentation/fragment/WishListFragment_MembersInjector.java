/*
 * Fills the dependency fields of a WishListFragment from six javax.inject Providers held by one
 * injector instance. A caller builds the injector through create or the constructor, then calls
 * injectMembers for each fragment. Every call asks each provider for a value again, so the
 * providers' scoping decides whether fragments share objects. The static inject methods set one
 * field at a time from a provider the caller passes in, with no injector instance needed.
 */
package de.prinorel.android.presentation.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.provider.TextProvider;

import javax.inject.Provider;

public final class WishListFragment_MembersInjector implements MembersInjector<WishListFragment> {
  private final Provider<TextProvider> mTextProvider;

  private final Provider<WishListManager> mWishListManagerProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<CartServiceManager> mCartServiceManagerProvider;

  private final Provider<Bus> mBusProvider;

  public WishListFragment_MembersInjector(
      Provider<TextProvider> mTextProvider,
      Provider<WishListManager> mWishListManagerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<CartServiceManager> mCartServiceManagerProvider,
      Provider<Bus> mBusProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at its get() call in injectMembers.
    assert mTextProvider != null;
    this.mTextProvider = mTextProvider;
    assert mWishListManagerProvider != null;
    this.mWishListManagerProvider = mWishListManagerProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mCartServiceManagerProvider != null;
    this.mCartServiceManagerProvider = mCartServiceManagerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  /**
   * Static factory with the same result as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<WishListFragment> create(
      Provider<TextProvider> mTextProvider,
      Provider<WishListManager> mWishListManagerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<CartServiceManager> mCartServiceManagerProvider,
      Provider<Bus> mBusProvider) {
    return new WishListFragment_MembersInjector(
        mTextProvider,
        mWishListManagerProvider,
        mProgressControllerProvider,
        mErrorControllerProvider,
        mCartServiceManagerProvider,
        mBusProvider);
  }

  @Override
  public void injectMembers(WishListFragment instance) {
    // A null fragment is rejected before any provider is queried, so no provider's get() runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTextProvider = mTextProvider.get();
    instance.mWishListManager = mWishListManagerProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    // mCartService and mCartServiceManager are both filled from the cart provider through two
    // separate get() calls. They hold the same object only if that provider returns one shared
    // instance.
    instance.mCartService = mCartServiceManagerProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mCartServiceManager = mCartServiceManagerProvider.get();
  }

  public static void injectMTextProvider(
      WishListFragment instance, Provider<TextProvider> mTextProvider) {
    instance.mTextProvider = mTextProvider.get();
  }

  public static void injectMWishListManager(
      WishListFragment instance, Provider<WishListManager> mWishListManagerProvider) {
    instance.mWishListManager = mWishListManagerProvider.get();
  }

  public static void injectMProgressController(
      WishListFragment instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMErrorController(
      WishListFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  /**
   * This method takes its provider as an argument. To reproduce what injectMembers does, pass the
   * same cart-service provider here and to injectMCartServiceManager.
   */
  public static void injectMCartService(
      WishListFragment instance, Provider<CartServiceManager> mCartServiceProvider) {
    instance.mCartService = mCartServiceProvider.get();
  }

  public static void injectMBus(WishListFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMCartServiceManager(
      WishListFragment instance, Provider<CartServiceManager> mCartServiceManagerProvider) {
    instance.mCartServiceManager = mCartServiceManagerProvider.get();
  }
}
