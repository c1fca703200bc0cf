/*
 * Binds SearchService for Dagger: get takes a SearchServiceRImpl from the stored provider and
 * passes it through ApplicationModule.provideSearchService, whose result becomes the injected
 * SearchService.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.SearchServiceRImpl;
import de.prinorel.android.application.service.interfaces.SearchService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSearchServiceFactory
    implements Factory<SearchService> {
  private final ApplicationModule module;

  private final Provider<SearchServiceRImpl> searchServiceProvider;

  /**
   * Both arguments are checked only by assert, which runs only when the JVM has assertions
   * enabled. Otherwise a null gets through and fails later, in get.
   */
  public ApplicationModule_ProvideSearchServiceFactory(
      ApplicationModule module, Provider<SearchServiceRImpl> searchServiceProvider) {
    assert module != null;
    this.module = module;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SearchService get() {
    return Preconditions.checkNotNull(
        module.provideSearchService(searchServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(
      ApplicationModule module, Provider<SearchServiceRImpl> searchServiceProvider) {
    return new ApplicationModule_ProvideSearchServiceFactory(module, searchServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideSearchService(SearchServiceRImpl)}. */
  public static SearchService proxyProvideSearchService(
      ApplicationModule instance, SearchServiceRImpl searchService) {
    // Unlike get, this skips the null check, so a null from the module reaches the caller
    // unchanged.
    return instance.provideSearchService(searchService);
  }
}
