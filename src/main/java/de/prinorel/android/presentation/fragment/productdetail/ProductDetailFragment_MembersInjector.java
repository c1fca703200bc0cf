/*
 * Fills seven dependency fields of a ProductDetailFragment for Dagger, each from its own Provider.
 * The constructor, or the create factory, stores the providers; injectMembers then asks every
 * provider once and assigns all fields in one pass. The static injectM* methods set a single field
 * from a given provider without needing an injector instance. Whether a field receives a new or a
 * shared object depends only on how each provider is bound.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.ReviewService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;

import javax.inject.Provider;

public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  private final Provider<Bus> mBusProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<CartServiceManager> mCartServiceProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  private final Provider<ReviewService> mReviewServiceProvider;

  public ProductDetailFragment_MembersInjector(
      Provider<Bus> mBusProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<CartServiceManager> mCartServiceProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ReviewService> mReviewServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException in injectMembers.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mContentServiceProvider != null;
    this.mContentServiceProvider = mContentServiceProvider;
    assert mCartServiceProvider != null;
    this.mCartServiceProvider = mCartServiceProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mReviewServiceProvider != null;
    this.mReviewServiceProvider = mReviewServiceProvider;
  }

  /**
   * Same as the constructor, but exposes only the MembersInjector interface to callers.
   */
  public static MembersInjector<ProductDetailFragment> create(
      Provider<Bus> mBusProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<CartServiceManager> mCartServiceProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ReviewService> mReviewServiceProvider) {
    return new ProductDetailFragment_MembersInjector(
        mBusProvider,
        mProgressControllerProvider,
        mErrorControllerProvider,
        mContentServiceProvider,
        mCartServiceProvider,
        mConfigurationManagerProvider,
        mReviewServiceProvider);
  }

  @Override
  public void injectMembers(ProductDetailFragment instance) {
    // A null target is rejected before any provider is asked, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get() again, so injecting twice may assign new objects or the same
    // ones, depending on each provider's binding.
    instance.mBus = mBusProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mContentService = mContentServiceProvider.get();
    instance.mCartService = mCartServiceProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mReviewService = mReviewServiceProvider.get();
  }

  /**
   * No null check here: a null instance throws a NullPointerException on the field write, after
   * the provider has already been asked.
   */
  public static void injectMBus(ProductDetailFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMProgressController(
      ProductDetailFragment instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMErrorController(
      ProductDetailFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMContentService(
      ProductDetailFragment instance, Provider<ContentService> mContentServiceProvider) {
    instance.mContentService = mContentServiceProvider.get();
  }

  public static void injectMCartService(
      ProductDetailFragment instance, Provider<CartServiceManager> mCartServiceProvider) {
    instance.mCartService = mCartServiceProvider.get();
  }

  public static void injectMConfigurationManager(
      ProductDetailFragment instance,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMReviewService(
      ProductDetailFragment instance, Provider<ReviewService> mReviewServiceProvider) {
    instance.mReviewService = mReviewServiceProvider.get();
  }
}
