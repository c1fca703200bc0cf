/*
 * Fills the inherited mapper, mapper-wrapper and analytics fields of a BonusCardServiceImpl from
 * their providers. It sets the same three fields as the base class injector, because
 * BonusCardServiceImpl declares no injected fields of its own.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class BonusCardServiceImpl_MembersInjector
    implements MembersInjector<BonusCardServiceImpl> {
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;
  private final Provider<ModelMapper> modelMapperProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BonusCardServiceImpl_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException when injectMembers calls get().
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<BonusCardServiceImpl> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BonusCardServiceImpl_MembersInjector(
        modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BonusCardServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
    instance.modelMapper = modelMapperProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
