/*
 * Supplies FormServiceImpl instances to Dagger: get() constructs one from the current Bus and
 * AppServerService providers and then runs the members injector on it, so the mapper and analytics
 * fields are set only after the constructor has finished. Every get() call yields a new object;
 * create is the static entry that builds the factory from its three providers.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class FormServiceImpl_Factory implements Factory<FormServiceImpl> {
  private final MembersInjector<FormServiceImpl> formServiceImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<AppServerService> appServerServiceProvider;

  public FormServiceImpl_Factory(
      MembersInjector<FormServiceImpl> formServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    assert formServiceImplMembersInjector != null;
    this.formServiceImplMembersInjector = formServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public FormServiceImpl get() {
    // MembersInjectors.injectMembers returns the same instance it was given, after injection, so
    // the caller receives a fully populated service.
    return MembersInjectors.injectMembers(
        formServiceImplMembersInjector,
        new FormServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  public static Factory<FormServiceImpl> create(
      MembersInjector<FormServiceImpl> formServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new FormServiceImpl_Factory(
        formServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
