/*
 * Creates SearchServiceRImpl instances for dependency injection. get() builds a new instance from
 * the bus and API factory providers, then fills its injected fields through the members injector
 * before returning it. Every get() call produces a fresh instance.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;

import javax.inject.Provider;

public final class SearchServiceRImpl_Factory implements Factory<SearchServiceRImpl> {
  private final MembersInjector<SearchServiceRImpl> searchServiceRImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<RemoteApiServiceFactory> factoryProvider;

  public SearchServiceRImpl_Factory(
      MembersInjector<SearchServiceRImpl> searchServiceRImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<RemoteApiServiceFactory> factoryProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise null arguments
    // are stored unchecked.
    assert searchServiceRImplMembersInjector != null;
    this.searchServiceRImplMembersInjector = searchServiceRImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SearchServiceRImpl get() {
    // Construction happens first and field injection second, so the returned instance already has
    // urlProvider and analyticsService set.
    return MembersInjectors.injectMembers(
        searchServiceRImplMembersInjector,
        new SearchServiceRImpl(busProvider.get(), factoryProvider.get()));
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static Factory<SearchServiceRImpl> create(
      MembersInjector<SearchServiceRImpl> searchServiceRImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<RemoteApiServiceFactory> factoryProvider) {
    return new SearchServiceRImpl_Factory(
        searchServiceRImplMembersInjector, busProvider, factoryProvider);
  }
}
