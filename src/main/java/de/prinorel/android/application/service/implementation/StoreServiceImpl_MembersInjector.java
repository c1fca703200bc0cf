/*
 * Fills the field-injected dependencies of StoreServiceImpl from four providers: the two mappers,
 * the analytics service and the content service. injectMembers must run before the service handles
 * any event, because the handlers use modelMapper and modelMapperWrapper and requestStoreProducts
 * uses contentService. Each injection asks the providers again, so whether instances are shared
 * depends on their scoping.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class StoreServiceImpl_MembersInjector
    implements MembersInjector<StoreServiceImpl> {
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ContentService> contentServiceProvider;

  public StoreServiceImpl_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ContentService> contentServiceProvider) {
    // Null checks here run only with assertions enabled.
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert contentServiceProvider != null;
    this.contentServiceProvider = contentServiceProvider;
  }

  public static MembersInjector<StoreServiceImpl> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ContentService> contentServiceProvider) {
    return new StoreServiceImpl_MembersInjector(
        modelMapperWrapperProvider,
        modelMapperProvider,
        analyticsServiceProvider,
        contentServiceProvider);
  }

  @Override
  public void injectMembers(StoreServiceImpl instance) {
    // Fails fast with an explicit message instead of a bare NullPointerException on the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first three fields are inherited from the base service class; only contentService is
    // declared in StoreServiceImpl itself.
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
    instance.modelMapper = modelMapperProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
    instance.contentService = contentServiceProvider.get();
  }

  /**
   * Sets only contentService, leaving the inherited fields untouched.
   */
  public static void injectContentService(
      StoreServiceImpl instance, Provider<ContentService> contentServiceProvider) {
    instance.contentService = contentServiceProvider.get();
  }
}
