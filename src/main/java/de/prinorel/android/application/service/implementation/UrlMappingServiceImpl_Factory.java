/*
 * Builds UrlMappingServiceImpl for Dagger. get() constructs it with the bus and app server service
 * from the providers, then runs the members injector so that the inherited mapper and analytics
 * fields are set before the instance is returned.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class UrlMappingServiceImpl_Factory
    implements Factory<UrlMappingServiceImpl> {
  private final MembersInjector<UrlMappingServiceImpl>
      urlMappingServiceImplMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<AppServerService> appServerServiceProvider;

  public UrlMappingServiceImpl_Factory(
      MembersInjector<UrlMappingServiceImpl>
          urlMappingServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    // Null checks here run only with assertions enabled.
    assert urlMappingServiceImplMembersInjector != null;
    this.urlMappingServiceImplMembersInjector =
        urlMappingServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public UrlMappingServiceImpl get() {
    // Each call asks the providers again and builds a new instance; sharing depends on the
    // providers' scoping.
    return MembersInjectors.injectMembers(
        urlMappingServiceImplMembersInjector,
        new UrlMappingServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  /**
   * Static entry point that a Dagger component uses to obtain this factory.
   */
  public static Factory<UrlMappingServiceImpl> create(
      MembersInjector<UrlMappingServiceImpl>
          urlMappingServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new UrlMappingServiceImpl_Factory(
        urlMappingServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
