/*
 * Fills the fields of ProductServiceImpl that are not constructor arguments: the model mapper
 * wrapper, the model mapper and the analytics service, each taken from its provider. They must be
 * set before the service is used. requestProductAccessories calls modelMapper, and both data event
 * handlers call modelMapperWrapper.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class ProductServiceImpl_MembersInjector implements MembersInjector<ProductServiceImpl> {
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ProductServiceImpl_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Under enabled assertions, a null provider is rejected here rather than later, when a field
    // would be read.
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ProductServiceImpl> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ProductServiceImpl_MembersInjector(
        modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ProductServiceImpl instance) {
    // Fails fast with a clear message instead of a bare dereference error on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injected instance; whether they return shared objects
    // depends on how the providers are bound.
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
    instance.modelMapper = modelMapperProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
