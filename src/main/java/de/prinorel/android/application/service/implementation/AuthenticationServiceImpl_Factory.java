/*
 * Builds AuthenticationServiceImpl instances for Dagger. It calls the constructor with a bus and
 * an AppServerService from their providers, then runs the members injector over the new object.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class AuthenticationServiceImpl_Factory implements Factory<AuthenticationServiceImpl> {
  private final MembersInjector<AuthenticationServiceImpl> authenticationServiceImplMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<AppServerService> appServerServiceProvider;

  public AuthenticationServiceImpl_Factory(
      MembersInjector<AuthenticationServiceImpl> authenticationServiceImplMembersInjector, 
      Provider<Bus> busProvider, 
      Provider<AppServerService> appServerServiceProvider) {
    // These null checks depend on assertions being enabled at runtime; without them a null
    // provider is stored and fails on first use in get.
    assert authenticationServiceImplMembersInjector != null;
    this.authenticationServiceImplMembersInjector = authenticationServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public AuthenticationServiceImpl get() {
    // Fields are injected after construction, so urlProvider and the mapper fields are unset while
    // the constructor runs. A new instance is returned on each call.
    return MembersInjectors.injectMembers(
        authenticationServiceImplMembersInjector, 
        new AuthenticationServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  public static Factory<AuthenticationServiceImpl> create(
      MembersInjector<AuthenticationServiceImpl> authenticationServiceImplMembersInjector, 
      Provider<Bus> busProvider, 
      Provider<AppServerService> appServerServiceProvider) {
    return new AuthenticationServiceImpl_Factory(
        authenticationServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
