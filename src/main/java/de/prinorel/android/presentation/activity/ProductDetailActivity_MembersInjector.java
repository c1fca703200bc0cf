/*
 * Fills every @Inject field of ProductDetailActivity from a matching javax.inject Provider. The
 * constructor, or create, keeps one provider per field; injectMembers calls get() on each provider
 * and assigns the result, and each static injectM method does the same for a single field. Whether
 * get() returns a shared or a new object depends on the provider, so a second injection may or may
 * not replace objects the activity is already using.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.StoreService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingController;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.LastSeenItemsManager;
import de.prinorel.android.presentation.manager.PDPCookieManager;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  /**
   * One provider per injected field, kept for the injector's lifetime and queried again on every
   * injectMembers call.
   */
  private final Provider<AppIndexingController> mAppIndexingControllerProvider;
  private final Provider<ProgressController> mProgressControllerProvider;
  private final Provider<ProductService> mProductServiceProvider;
  private final Provider<StoreService> mStoreServiceProvider;
  private final Provider<Bus> mBusProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<PDPCookieManager> mPDPCookieManagerProvider;
  private final Provider<AnalyticsService> mAnalyticsProvider;
  private final Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<AppIndexingController> mAppIndexingControllerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<StoreService> mStoreServiceProvider,
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<PDPCookieManager> mPDPCookieManagerProvider,
      Provider<AnalyticsService> mAnalyticsProvider,
      Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException when get() is called.
    assert mAppIndexingControllerProvider != null;
    this.mAppIndexingControllerProvider = mAppIndexingControllerProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mProductServiceProvider != null;
    this.mProductServiceProvider = mProductServiceProvider;
    assert mStoreServiceProvider != null;
    this.mStoreServiceProvider = mStoreServiceProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mPDPCookieManagerProvider != null;
    this.mPDPCookieManagerProvider = mPDPCookieManagerProvider;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
    assert mLastSeenItemsManagerProvider != null;
    this.mLastSeenItemsManagerProvider = mLastSeenItemsManagerProvider;
  }

  /**
   * Forwards to the constructor unchanged and returns the result as the MembersInjector interface,
   * so callers do not depend on the concrete class.
   */
  public static MembersInjector<ProductDetailActivity> create(
      Provider<AppIndexingController> mAppIndexingControllerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<StoreService> mStoreServiceProvider,
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<PDPCookieManager> mPDPCookieManagerProvider,
      Provider<AnalyticsService> mAnalyticsProvider,
      Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider) {
    return new ProductDetailActivity_MembersInjector(
        mAppIndexingControllerProvider,
        mProgressControllerProvider,
        mProductServiceProvider,
        mStoreServiceProvider,
        mBusProvider,
        mErrorControllerProvider,
        mPDPCookieManagerProvider,
        mAnalyticsProvider,
        mLastSeenItemsManagerProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // Rejects a null target with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called exactly once per injectMembers call, in field declaration
    // order; an exception from one provider leaves the later fields unset.
    instance.mAppIndexingController = mAppIndexingControllerProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mProductService = mProductServiceProvider.get();
    instance.mStoreService = mStoreServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mPDPCookieManager = mPDPCookieManagerProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mLastSeenItemsManager = mLastSeenItemsManagerProvider.get();
  }

  /**
   * Each static single-field injector calls get() afresh on every call and does not check
   * instance, so a null instance fails with a NullPointerException at the field assignment.
   */
  public static void injectMAppIndexingController(
      ProductDetailActivity instance,
      Provider<AppIndexingController> mAppIndexingControllerProvider) {
    instance.mAppIndexingController = mAppIndexingControllerProvider.get();
  }

  public static void injectMProgressController(
      ProductDetailActivity instance,
      Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMProductService(
      ProductDetailActivity instance,
      Provider<ProductService> mProductServiceProvider) {
    instance.mProductService = mProductServiceProvider.get();
  }

  public static void injectMStoreService(
      ProductDetailActivity instance,
      Provider<StoreService> mStoreServiceProvider) {
    instance.mStoreService = mStoreServiceProvider.get();
  }

  public static void injectMBus(ProductDetailActivity instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMErrorController(
      ProductDetailActivity instance,
      Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMPDPCookieManager(
      ProductDetailActivity instance,
      Provider<PDPCookieManager> mPDPCookieManagerProvider) {
    instance.mPDPCookieManager = mPDPCookieManagerProvider.get();
  }

  public static void injectMAnalytics(
      ProductDetailActivity instance,
      Provider<AnalyticsService> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static void injectMLastSeenItemsManager(
      ProductDetailActivity instance,
      Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider) {
    instance.mLastSeenItemsManager = mLastSeenItemsManagerProvider.get();
  }
}
