/*
 * Builds AddressSuggestionServiceRImpl instances for Dagger. get calls the constructor with a bus
 * and a remote api factory taken from their providers, then passes the new object through the
 * members injector to set its injected fields.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;

import javax.inject.Provider;

public final class AddressSuggestionServiceRImpl_Factory implements Factory<AddressSuggestionServiceRImpl> {
  private final MembersInjector<AddressSuggestionServiceRImpl> addressSuggestionServiceRImplMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<RemoteApiServiceFactory> factoryProvider;

  public AddressSuggestionServiceRImpl_Factory(
      MembersInjector<AddressSuggestionServiceRImpl> addressSuggestionServiceRImplMembersInjector, 
      Provider<Bus> busProvider, 
      Provider<RemoteApiServiceFactory> factoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get.
    assert addressSuggestionServiceRImplMembersInjector != null;
    this.addressSuggestionServiceRImplMembersInjector = addressSuggestionServiceRImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AddressSuggestionServiceRImpl get() {
    // Construction comes first and field injection second, so the urlProvider field is still null
    // while the base constructor creates the service proxy. Each call yields a new instance.
    return MembersInjectors.injectMembers(
        addressSuggestionServiceRImplMembersInjector, 
        new AddressSuggestionServiceRImpl(busProvider.get(), factoryProvider.get()));
  }

  public static Factory<AddressSuggestionServiceRImpl> create(
      MembersInjector<AddressSuggestionServiceRImpl> addressSuggestionServiceRImplMembersInjector, 
      Provider<Bus> busProvider, 
      Provider<RemoteApiServiceFactory> factoryProvider) {
    return new AddressSuggestionServiceRImpl_Factory(
        addressSuggestionServiceRImplMembersInjector, busProvider, factoryProvider);
  }
}
