/*
 * Produces SearchSuggestionServiceRImpl instances for dependency injection. It calls the
 * constructor with values from the bus and API factory providers, then passes the new object
 * through the members injector so urlProvider is set. Each get() call builds a new instance.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;

import javax.inject.Provider;

public final class SearchSuggestionServiceRImpl_Factory
    implements Factory<SearchSuggestionServiceRImpl> {
  private final MembersInjector<SearchSuggestionServiceRImpl>
      searchSuggestionServiceRImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<RemoteApiServiceFactory> providerProvider;

  public SearchSuggestionServiceRImpl_Factory(
      MembersInjector<SearchSuggestionServiceRImpl>
          searchSuggestionServiceRImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<RemoteApiServiceFactory> providerProvider) {
    // These assert statements check for null only when assertions are enabled at runtime.
    assert searchSuggestionServiceRImplMembersInjector != null;
    this.searchSuggestionServiceRImplMembersInjector =
        searchSuggestionServiceRImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public SearchSuggestionServiceRImpl get() {
    // Injection must follow construction because urlProvider is a field, not a constructor
    // argument; the injected object is what gets returned.
    return MembersInjectors.injectMembers(
        searchSuggestionServiceRImplMembersInjector,
        new SearchSuggestionServiceRImpl(
            busProvider.get(),
            providerProvider.get()));
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static Factory<SearchSuggestionServiceRImpl> create(
      MembersInjector<SearchSuggestionServiceRImpl>
          searchSuggestionServiceRImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<RemoteApiServiceFactory> providerProvider) {
    return new SearchSuggestionServiceRImpl_Factory(
        searchSuggestionServiceRImplMembersInjector, busProvider, providerProvider);
  }
}
