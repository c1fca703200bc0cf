/*
 * Fills the three fields of CheckoutServiceImpl that its constructor does not set: the mapper
 * wrapper, the model mapper and the analytics service. Each injectMembers call asks every provider
 * for a value and assigns it directly onto the instance, so those fields must be visible from this
 * package. The factory calls it right after constructing the service.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class CheckoutServiceImpl_MembersInjector
    implements MembersInjector<CheckoutServiceImpl> {
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;
  private final Provider<ModelMapper> modelMapperProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CheckoutServiceImpl_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // As in the factory, these checks only take effect with assertions enabled.
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static creation method that passes the three providers straight to the constructor.
   */
  public static MembersInjector<CheckoutServiceImpl> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CheckoutServiceImpl_MembersInjector(
        modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(CheckoutServiceImpl instance) {
    // A null instance is rejected explicitly with a NullPointerException carrying a message,
    // instead of failing on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The service's reply handlers call modelMapperWrapper, so a reply handled before this
    // assignment would hit a null field.
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
    instance.modelMapper = modelMapperProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
