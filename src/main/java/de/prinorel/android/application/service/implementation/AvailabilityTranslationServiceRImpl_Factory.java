/*
 * Builds AvailabilityTranslationServiceRImpl instances for Dagger. get constructs the object from
 * a bus and a remote api factory supplied by providers, then hands it to the members injector to
 * set urlProvider.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;

import javax.inject.Provider;

public final class AvailabilityTranslationServiceRImpl_Factory implements Factory<AvailabilityTranslationServiceRImpl> {
  private final MembersInjector<AvailabilityTranslationServiceRImpl> availabilityTranslationServiceRImplMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<RemoteApiServiceFactory> factoryProvider;

  public AvailabilityTranslationServiceRImpl_Factory(
      MembersInjector<AvailabilityTranslationServiceRImpl> availabilityTranslationServiceRImplMembersInjector, 
      Provider<Bus> busProvider, 
      Provider<RemoteApiServiceFactory> factoryProvider) {
    // These asserts only guard against null when assertions are enabled; otherwise a null provider
    // is kept and fails on first use in get.
    assert availabilityTranslationServiceRImplMembersInjector != null;
    this.availabilityTranslationServiceRImplMembersInjector = availabilityTranslationServiceRImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AvailabilityTranslationServiceRImpl get() {
    // The base constructor creates the Retrofit proxy before urlProvider is injected, which works
    // because urlProvider is read only when a request is made. Each call builds a new instance.
    return MembersInjectors.injectMembers(
        availabilityTranslationServiceRImplMembersInjector, 
        new AvailabilityTranslationServiceRImpl(busProvider.get(), factoryProvider.get()));
  }

  public static Factory<AvailabilityTranslationServiceRImpl> create(
      MembersInjector<AvailabilityTranslationServiceRImpl> availabilityTranslationServiceRImplMembersInjector, 
      Provider<Bus> busProvider, 
      Provider<RemoteApiServiceFactory> factoryProvider) {
    return new AvailabilityTranslationServiceRImpl_Factory(
        availabilityTranslationServiceRImplMembersInjector, busProvider, factoryProvider);
  }
}
