/*
 * Builds PAAServiceRImpl instances for dependency injection. get() takes a bus and a
 * RemoteApiServiceFactory from its providers and calls the constructor. It then runs the members
 * injector so the field-injected UrlProvider is set before the instance is returned. Every get()
 * call creates a new instance.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;

import javax.inject.Provider;

public final class PAAServiceRImpl_Factory implements Factory<PAAServiceRImpl> {
  private final MembersInjector<PAAServiceRImpl> pAAServiceRImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<RemoteApiServiceFactory> factoryProvider;

  public PAAServiceRImpl_Factory(
      MembersInjector<PAAServiceRImpl> pAAServiceRImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<RemoteApiServiceFactory> factoryProvider) {
    // With assertions enabled, a null collaborator fails here, when the factory is built, rather
    // than at the first get().
    assert pAAServiceRImplMembersInjector != null;
    this.pAAServiceRImplMembersInjector = pAAServiceRImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PAAServiceRImpl get() {
    // Construction must come before member injection, because the injected fields belong to the
    // new object.
    return MembersInjectors.injectMembers(
        pAAServiceRImplMembersInjector,
        new PAAServiceRImpl(busProvider.get(), factoryProvider.get()));
  }

  public static Factory<PAAServiceRImpl> create(
      MembersInjector<PAAServiceRImpl> pAAServiceRImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<RemoteApiServiceFactory> factoryProvider) {
    return new PAAServiceRImpl_Factory(
        pAAServiceRImplMembersInjector, busProvider, factoryProvider);
  }
}
