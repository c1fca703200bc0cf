/*
 * Creates CSRFTokenServiceImpl instances: get() constructs the service with the bus and
 * AppServerService from their providers and then applies the members injector, which also sets
 * urlProvider. The instance is therefore registered on the bus before any injected field,
 * urlProvider included, is set.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class CSRFTokenServiceImpl_Factory implements Factory<CSRFTokenServiceImpl> {
  private final MembersInjector<CSRFTokenServiceImpl> cSRFTokenServiceImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<AppServerService> appServerServiceProvider;

  public CSRFTokenServiceImpl_Factory(
      MembersInjector<CSRFTokenServiceImpl> cSRFTokenServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    assert cSRFTokenServiceImplMembersInjector != null;
    this.cSRFTokenServiceImplMembersInjector = cSRFTokenServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public CSRFTokenServiceImpl get() {
    // The members injector returns the same instance it filled, so get() returns a fully injected
    // service.
    return MembersInjectors.injectMembers(
        cSRFTokenServiceImplMembersInjector,
        new CSRFTokenServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  /**
   * Static entry point that simply wraps the three arguments in a new factory.
   */
  public static Factory<CSRFTokenServiceImpl> create(
      MembersInjector<CSRFTokenServiceImpl> cSRFTokenServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new CSRFTokenServiceImpl_Factory(
        cSRFTokenServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
