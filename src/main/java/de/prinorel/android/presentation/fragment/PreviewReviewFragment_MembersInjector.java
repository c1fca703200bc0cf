/*
 * Fills the three @Inject fields of a PreviewReviewFragment (review service, error controller and
 * bus) from Dagger providers. injectMembers sets all three at once, while the static inject
 * methods each set a single field.
 */
package de.prinorel.android.presentation.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ReviewService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;

import javax.inject.Provider;

public final class PreviewReviewFragment_MembersInjector implements MembersInjector<PreviewReviewFragment> {
  private final Provider<ReviewService> mReviewServiceProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<Bus> mBusProvider;

  /**
   * These asserts only check the providers for null when Java assertions are enabled.
   */
  public PreviewReviewFragment_MembersInjector(Provider<ReviewService> mReviewServiceProvider, Provider<ErrorController> mErrorControllerProvider, Provider<Bus> mBusProvider) {  
    assert mReviewServiceProvider != null;
    this.mReviewServiceProvider = mReviewServiceProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<PreviewReviewFragment> create(Provider<ReviewService> mReviewServiceProvider, Provider<ErrorController> mErrorControllerProvider, Provider<Bus> mBusProvider) {  
      return new PreviewReviewFragment_MembersInjector(mReviewServiceProvider, mErrorControllerProvider, mBusProvider);
  }

  @Override
  public void injectMembers(PreviewReviewFragment instance) {  
    // Fails fast with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the same instance is returned depends on the
    // provider's scope.
    instance.mReviewService = mReviewServiceProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mBus = mBusProvider.get();
  }

  public static void injectMReviewService(PreviewReviewFragment instance, Provider<ReviewService> mReviewServiceProvider) {
    instance.mReviewService = mReviewServiceProvider.get();
  }

  public static void injectMErrorController(PreviewReviewFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMBus(PreviewReviewFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
