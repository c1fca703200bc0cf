/*
 * Fills the four injected fields of SingleReviewActivity from Dagger providers. create and the
 * constructor keep one provider per field. injectMembers reads each provider once per call and
 * assigns mBus, mProgressController, mErrorController and mReviewService. Each static inject
 * method sets a single field from the provider it is given.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ReviewService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;

import javax.inject.Provider;

public final class SingleReviewActivity_MembersInjector implements MembersInjector<SingleReviewActivity> {
  private final Provider<Bus> mBusProvider;
  private final Provider<ProgressController> mProgressControllerProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<ReviewService> mReviewServiceProvider;

  public SingleReviewActivity_MembersInjector(Provider<Bus> mBusProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<ReviewService> mReviewServiceProvider) {  
    // Null providers are rejected here only when assertions are enabled; otherwise a null surfaces
    // later as a NullPointerException in injectMembers.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mReviewServiceProvider != null;
    this.mReviewServiceProvider = mReviewServiceProvider;
  }

  public static MembersInjector<SingleReviewActivity> create(Provider<Bus> mBusProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<ReviewService> mReviewServiceProvider) {  
      return new SingleReviewActivity_MembersInjector(mBusProvider, mProgressControllerProvider, mErrorControllerProvider, mReviewServiceProvider);
  }

  @Override
  public void injectMembers(SingleReviewActivity instance) {
    // A null activity fails at once with an explicit message, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new or a shared instance depends on the provider's scope.
    instance.mBus = mBusProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mReviewService = mReviewServiceProvider.get();
  }

  /**
   * Sets only mBus and leaves the other three fields as they are.
   */
  public static void injectMBus(SingleReviewActivity instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMProgressController(SingleReviewActivity instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMErrorController(SingleReviewActivity instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMReviewService(SingleReviewActivity instance, Provider<ReviewService> mReviewServiceProvider) {
    instance.mReviewService = mReviewServiceProvider.get();
  }
}
