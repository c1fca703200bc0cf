/*
 * Supplies a ReviewService to the Dagger graph by taking the concrete review implementation from a
 * provider and handing it to ApplicationModule.provideReviewService. The graph calls create once
 * to build the factory, then calls get each time a ReviewService is needed. get asks the provider
 * and the module again on every call, so whether one instance is shared depends on the provider or
 * a scoping wrapper.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.review.BazaarVoiceReviewServiceImpl;
import de.prinorel.android.application.service.interfaces.ReviewService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideReviewServiceFactory implements Factory<ReviewService> {
  private final ApplicationModule module;

  private final Provider<BazaarVoiceReviewServiceImpl> reviewServiceProvider;

  public ApplicationModule_ProvideReviewServiceFactory(
      ApplicationModule module, Provider<BazaarVoiceReviewServiceImpl> reviewServiceProvider) {
    assert module != null;
    this.module = module;
    assert reviewServiceProvider != null;
    this.reviewServiceProvider = reviewServiceProvider;
  }

  @Override
  public ReviewService get() {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideReviewService(reviewServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReviewService> create(
      ApplicationModule module, Provider<BazaarVoiceReviewServiceImpl> reviewServiceProvider) {
    return new ApplicationModule_ProvideReviewServiceFactory(module, reviewServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideReviewService(BazaarVoiceReviewServiceImpl)}. */
  public static ReviewService proxyProvideReviewService(
      ApplicationModule instance, BazaarVoiceReviewServiceImpl reviewService) {
    return instance.provideReviewService(reviewService);
  }
}
