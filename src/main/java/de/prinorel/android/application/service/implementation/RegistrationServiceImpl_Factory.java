/*
 * Supplies RegistrationServiceImpl instances for dependency injection. Each get() obtains a bus
 * and an AppServerService from its providers and constructs a new service. It then runs the
 * members injector so the mapper and analytics fields are set before the instance is returned.
 * Nothing is cached between calls.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class RegistrationServiceImpl_Factory implements Factory<RegistrationServiceImpl> {
  private final MembersInjector<RegistrationServiceImpl> registrationServiceImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<AppServerService> appServerServiceProvider;

  public RegistrationServiceImpl_Factory(
      MembersInjector<RegistrationServiceImpl> registrationServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    // Under enabled assertions, a null injector or provider fails here, when the factory is built.
    assert registrationServiceImplMembersInjector != null;
    this.registrationServiceImplMembersInjector = registrationServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public RegistrationServiceImpl get() {
    // The constructor runs first and field injection second, because the injector needs the
    // finished object.
    return MembersInjectors.injectMembers(
        registrationServiceImplMembersInjector,
        new RegistrationServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, with the same argument order.
   */
  public static Factory<RegistrationServiceImpl> create(
      MembersInjector<RegistrationServiceImpl> registrationServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new RegistrationServiceImpl_Factory(
        registrationServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
