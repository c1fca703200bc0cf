/*
 * Sets the three inherited fields of UrlMappingServiceImpl, the ModelMapper wrapper, the
 * ModelMapper and the analytics service, from their providers. It must run before the service
 * handles a UrlMappingDataEvent, because that handler maps through modelMapperWrapper. Each
 * injection asks the providers again.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class UrlMappingServiceImpl_MembersInjector
    implements MembersInjector<UrlMappingServiceImpl> {
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public UrlMappingServiceImpl_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Null checks here run only with assertions enabled.
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<UrlMappingServiceImpl> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UrlMappingServiceImpl_MembersInjector(
        modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(UrlMappingServiceImpl instance) {
    // Fails fast with an explicit message instead of failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay visible to this package.
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
    instance.modelMapper = modelMapperProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
