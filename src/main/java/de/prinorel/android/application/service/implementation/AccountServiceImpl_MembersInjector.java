/*
 * Sets the three field-injected dependencies of an AccountServiceImpl that has already been
 * constructed, taking each one from its provider on every injectMembers call. It is applied after
 * construction, so these fields are unset while the constructor runs.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AccountServiceImpl_MembersInjector
    implements MembersInjector<AccountServiceImpl> {
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;
  private final Provider<ModelMapper> modelMapperProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AccountServiceImpl_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // The null checks apply only when assertions are enabled.
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static creation entry point that behaves the same as the constructor.
   */
  public static MembersInjector<AccountServiceImpl> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AccountServiceImpl_MembersInjector(
          modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AccountServiceImpl instance) {
    // A null instance is rejected with an explicit NullPointerException before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a shared or a new object, depending on the provider; modelMapper must
    // be set before mapComponents or the converter can use it.
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
    instance.modelMapper = modelMapperProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
