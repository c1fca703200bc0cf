/*
 * Populates a LoggingServiceImpl's modelMapperWrapper, modelMapper and analyticsService fields
 * from three providers once the object has been constructed. Of these, sendLog reads modelMapper,
 * so a service that was never injected fails with a NullPointerException on its first createLog
 * call.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class LoggingServiceImpl_MembersInjector
    implements MembersInjector<LoggingServiceImpl> {
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LoggingServiceImpl_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Provider presence is checked by assert, which the runtime evaluates only when assertions are
    // enabled.
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<LoggingServiceImpl> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LoggingServiceImpl_MembersInjector(
        modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LoggingServiceImpl instance) {
    // A null target is refused with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in the order of the providers, each from a fresh get() call per
    // injection.
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
    instance.modelMapper = modelMapperProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
