/*
 * Assigns the three fields of ConfigurationServiceImpl that its constructor leaves unset: the
 * mapper wrapper, the model mapper and the analytics service. Each injectMembers call fetches a
 * value from every provider and writes it straight onto the instance, so those fields must be
 * visible from this package. The factory calls it right after constructing the service.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class ConfigurationServiceImpl_MembersInjector
    implements MembersInjector<ConfigurationServiceImpl> {
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;
  private final Provider<ModelMapper> modelMapperProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ConfigurationServiceImpl_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // These checks only take effect when assertions are enabled.
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static creation method that forwards the three providers to the constructor.
   */
  public static MembersInjector<ConfigurationServiceImpl> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ConfigurationServiceImpl_MembersInjector(
        modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ConfigurationServiceImpl instance) {
    // A null instance is rejected up front with a NullPointerException that carries a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onReceiveConfiguration calls modelMapperWrapper, so this field must be assigned before a
    // configuration reply is handled.
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
    instance.modelMapper = modelMapperProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
