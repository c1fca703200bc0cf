/*
 * Fills the four injected fields of a CSRFTokenServiceImpl: the three inherited from
 * BaseApplicationService and the service's own urlProvider. injectMembers sets all of them from
 * their providers, while injectUrlProvider sets only urlProvider. The fields are assigned
 * directly, which works because both classes are in this package.
 */
package de.prinorel.android.application.service.implementation;

import dagger.MembersInjector;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.data.UrlProvider;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class CSRFTokenServiceImpl_MembersInjector
    implements MembersInjector<CSRFTokenServiceImpl> {
  private final Provider<ModelMapperWrapper> modelMapperWrapperProvider;
  private final Provider<ModelMapper> modelMapperProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;
  /**
   * Supplies the urlProvider field; this fourth provider is what separates this injector from the
   * base class injector.
   */
  private final Provider<UrlProvider> urlProvidersmModuleProvider;

  public CSRFTokenServiceImpl_MembersInjector(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<UrlProvider> urlProvidersmModuleProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // on its first get().
    assert modelMapperWrapperProvider != null;
    this.modelMapperWrapperProvider = modelMapperWrapperProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert urlProvidersmModuleProvider != null;
    this.urlProvidersmModuleProvider = urlProvidersmModuleProvider;
  }

  public static MembersInjector<CSRFTokenServiceImpl> create(
      Provider<ModelMapperWrapper> modelMapperWrapperProvider,
      Provider<ModelMapper> modelMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<UrlProvider> urlProvidersmModuleProvider) {
    return new CSRFTokenServiceImpl_MembersInjector(
        modelMapperWrapperProvider,
        modelMapperProvider,
        analyticsServiceProvider,
        urlProvidersmModuleProvider);
  }

  @Override
  public void injectMembers(CSRFTokenServiceImpl instance) {
    // Rejects a null instance before fetching anything; after that, a value is fetched from each
    // provider on every call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.modelMapperWrapper = modelMapperWrapperProvider.get();
    instance.modelMapper = modelMapperProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
    // Without this assignment requestCSRFToken would have no URL provider to read its service URL
    // from.
    instance.urlProvider = urlProvidersmModuleProvider.get();
  }

  /**
   * Sets urlProvider alone and leaves the inherited fields untouched.
   */
  public static void injectUrlProvider(
      CSRFTokenServiceImpl instance, Provider<UrlProvider> urlProvidersmModuleProvider) {
    instance.urlProvider = urlProvidersmModuleProvider.get();
  }
}
