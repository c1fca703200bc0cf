/*
 * Fills the injectable fields that BazaarVoiceReviewServiceImpl inherits from
 * BaseApplicationService: the model mapper wrapper, the model mapper and the analytics service. It
 * holds one provider per field and hands each assignment to the base class's injector helpers. The
 * factory calls it right after the constructor, which is why the constructor cannot rely on these
 * fields.
 */
package de.prinorel.android.application.service.implementation.review;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.implementation.BaseApplicationService_MembersInjector;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class BazaarVoiceReviewServiceImpl_MembersInjector
    implements MembersInjector<BazaarVoiceReviewServiceImpl> {
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BazaarVoiceReviewServiceImpl_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // As in the factory, these checks are active only with assertions enabled.
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<BazaarVoiceReviewServiceImpl> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BazaarVoiceReviewServiceImpl_MembersInjector(
        modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BazaarVoiceReviewServiceImpl instance) {
    // Rejects a null target up front, before any helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call sets one inherited field from its provider. replyToReviews in the service depends
    // on the model mapper set here.
    BaseApplicationService_MembersInjector.injectModelMapperWrapper(
        instance, modelMapperWrapperProvider);
    BaseApplicationService_MembersInjector.injectModelMapper(
        instance, modelMapperProvider);
    BaseApplicationService_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider);
  }
}
