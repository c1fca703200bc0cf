/*
 * Builds FirebaseDBServiceImpl instances for Dagger in two steps: get() first calls the
 * constructor with a Bus and a RemoteApiServiceFactory taken from their providers, then hands the
 * new object to the members injector, which sets its urlProvider field. Each get() call constructs
 * a new object and asks every provider afresh; the static create method wires a factory from the
 * three providers.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;

import javax.inject.Provider;

public final class FirebaseDBServiceImpl_Factory implements Factory<FirebaseDBServiceImpl> {
  private final MembersInjector<FirebaseDBServiceImpl> firebaseDBServiceImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<RemoteApiServiceFactory> factoryProvider;

  public FirebaseDBServiceImpl_Factory(
      MembersInjector<FirebaseDBServiceImpl> firebaseDBServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<RemoteApiServiceFactory> factoryProvider) {
    // The assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, when get() dereferences it.
    assert firebaseDBServiceImplMembersInjector != null;
    this.firebaseDBServiceImplMembersInjector = firebaseDBServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FirebaseDBServiceImpl get() {
    return MembersInjectors.injectMembers(
        firebaseDBServiceImplMembersInjector,
        new FirebaseDBServiceImpl(busProvider.get(), factoryProvider.get()));
  }

  public static Factory<FirebaseDBServiceImpl> create(
      MembersInjector<FirebaseDBServiceImpl> firebaseDBServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<RemoteApiServiceFactory> factoryProvider) {
    return new FirebaseDBServiceImpl_Factory(
        firebaseDBServiceImplMembersInjector, busProvider, factoryProvider);
  }
}
