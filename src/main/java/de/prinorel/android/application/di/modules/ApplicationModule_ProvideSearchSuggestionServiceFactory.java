/*
 * Provides SearchSuggestionService to the Dagger graph. The module and a provider of
 * SearchSuggestionServiceRImpl are fixed at construction. Each get call fetches an implementation
 * from that provider, passes it to ApplicationModule.provideSearchSuggestionService and rejects a
 * null result. The static proxy calls the same module method directly, without that check.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.SearchSuggestionServiceRImpl;
import de.prinorel.android.application.service.interfaces.SearchSuggestionService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSearchSuggestionServiceFactory
    implements Factory<SearchSuggestionService> {
  private final ApplicationModule module;

  /**
   * Held as a provider rather than an instance, so the implementation is resolved lazily at each
   * get call, not when the factory is built.
   */
  private final Provider<SearchSuggestionServiceRImpl> searchSuggestionServiceProvider;

  public ApplicationModule_ProvideSearchSuggestionServiceFactory(
      ApplicationModule module,
      Provider<SearchSuggestionServiceRImpl> searchSuggestionServiceProvider) {
    assert module != null;
    this.module = module;
    assert searchSuggestionServiceProvider != null;
    this.searchSuggestionServiceProvider = searchSuggestionServiceProvider;
  }

  @Override
  public SearchSuggestionService get() {
    return Preconditions.checkNotNull(
        module.provideSearchSuggestionService(searchSuggestionServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used to wire the factory; it only forwards both dependencies to the
   * constructor.
   */
  public static Factory<SearchSuggestionService> create(
      ApplicationModule module,
      Provider<SearchSuggestionServiceRImpl> searchSuggestionServiceProvider) {
    return new ApplicationModule_ProvideSearchSuggestionServiceFactory(
        module, searchSuggestionServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideSearchSuggestionService(SearchSuggestionServiceRImpl)}. */
  public static SearchSuggestionService proxyProvideSearchSuggestionService(
      ApplicationModule instance, SearchSuggestionServiceRImpl searchSuggestionService) {
    return instance.provideSearchSuggestionService(searchSuggestionService);
  }
}
