/*
 * Produces LoggingServiceImpl for Dagger by calling the constructor with a Bus and an
 * AppServerService from their providers, then running the members injector, which sets the
 * ModelMapper that sendLog relies on. A new instance comes from each get(); the static create
 * method assembles the factory from its three providers.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class LoggingServiceImpl_Factory implements Factory<LoggingServiceImpl> {
  private final MembersInjector<LoggingServiceImpl> loggingServiceImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<AppServerService> appServerServiceProvider;

  public LoggingServiceImpl_Factory(
      MembersInjector<LoggingServiceImpl> loggingServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    // Each assert rejects a null argument only while assertions are enabled; without them the null
    // is kept, and get() fails when it calls the provider.
    assert loggingServiceImplMembersInjector != null;
    this.loggingServiceImplMembersInjector = loggingServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public LoggingServiceImpl get() {
    return MembersInjectors.injectMembers(
        loggingServiceImplMembersInjector,
        new LoggingServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  public static Factory<LoggingServiceImpl> create(
      MembersInjector<LoggingServiceImpl> loggingServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new LoggingServiceImpl_Factory(
        loggingServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
