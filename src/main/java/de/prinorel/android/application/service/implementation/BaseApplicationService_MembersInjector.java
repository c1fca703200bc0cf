/*
 * Fills the three injected fields of a BaseApplicationService after it has been constructed,
 * taking each value from its Provider. injectMembers sets all three at once, while each static
 * inject method sets a single field from a provider the caller passes in. The fields are written
 * directly, which works because they are protected and this class sits in the same package.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class BaseApplicationService_MembersInjector implements MembersInjector<BaseApplicationService> {
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;
  private final Provider<ModelMapper> modelMapperProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BaseApplicationService_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException on get().
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<BaseApplicationService> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BaseApplicationService_MembersInjector(
        modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BaseApplicationService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reassigns every field on each call, so injecting the same instance twice replaces the
    // earlier values.
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
    instance.modelMapper = modelMapperProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }

  /**
   * Sets one field only, letting a caller inject it without touching the other two.
   */
  public static void injectModelMapperWrapper(
      BaseApplicationService instance, Provider<ModelMapperWrapper> modelMapperWrapperProvider) {
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
  }

  public static void injectModelMapper(BaseApplicationService instance,
      Provider<ModelMapper> modelMapperProvider) {
    instance.modelMapper = modelMapperProvider.get();
  }

  public static void injectAnalyticsService(BaseApplicationService instance,
      Provider<AnalyticsService> analyticsServiceProvider) {
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
