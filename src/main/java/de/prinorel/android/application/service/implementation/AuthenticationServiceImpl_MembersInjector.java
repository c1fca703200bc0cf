/*
 * Completes an AuthenticationServiceImpl after construction by assigning four fields from their
 * providers: the model mapper wrapper, the model mapper, the analytics service and the url
 * provider.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AuthenticationServiceImpl_MembersInjector implements MembersInjector<AuthenticationServiceImpl> {
  /**
   * This and the next two providers feed fields that AuthenticationServiceImpl does not declare
   * itself, so they come from its base class and must be reachable from this package.
   */
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;
  private final Provider<ModelMapper> modelMapperProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;
  private final Provider<UrlProvider> urlProvider;

  public AuthenticationServiceImpl_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider, 
      Provider<ModelMapper> modelMapperProvider, 
      Provider<AnalyticsService> analyticsServiceProvider, 
      Provider<UrlProvider> urlProvider) {  
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  public static MembersInjector<AuthenticationServiceImpl> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider, 
      Provider<ModelMapper> modelMapperProvider, 
      Provider<AnalyticsService> analyticsServiceProvider, 
      Provider<UrlProvider> urlProvider) {
      return new AuthenticationServiceImpl_MembersInjector(
          modelMapperWrapperProvider, modelMapperProvider, analyticsServiceProvider, urlProvider);
  }

  @Override
  public void injectMembers(AuthenticationServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onReceiveAuthenticationDataEvent maps replies through modelMapperWrapper, and logout and the
    // login form retry read urlProvider. An instance that skipped this method would fail with a
    // NullPointerException at those points.
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
    instance.modelMapper = modelMapperProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
    instance.urlProvider = urlProvider.get();
  }

  /**
   * Resets only urlProvider and skips the null check that injectMembers performs.
   */
  public static void injectUrlProvider(AuthenticationServiceImpl instance, Provider<UrlProvider> urlProvider) {
    instance.urlProvider = urlProvider.get();
  }
}
