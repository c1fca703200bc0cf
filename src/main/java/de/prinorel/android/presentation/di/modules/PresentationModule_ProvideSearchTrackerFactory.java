/*
 * Supplies a SearchTracker for dependency injection. get() fetches a SearchTrackerImpl from the
 * stored Provider and passes it to PresentationModule.provideSearchTracker, whose result is what
 * gets injected. The provider is called before the module on each get(), and nothing is cached
 * here.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.presentation.utils.SearchTrackerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideSearchTrackerFactory
    implements Factory<SearchTracker> {
  private final PresentationModule module;

  private final Provider<SearchTrackerImpl> searchTrackerProvider;

  public PresentationModule_ProvideSearchTrackerFactory(
      PresentationModule module, Provider<SearchTrackerImpl> searchTrackerProvider) {
    // With assertions disabled these checks do nothing, and a null module or provider would only
    // surface as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert searchTrackerProvider != null;
    this.searchTrackerProvider = searchTrackerProvider;
  }

  @Override
  public SearchTracker get() {
    return Preconditions.checkNotNull(
        module.provideSearchTracker(searchTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchTracker> create(
      PresentationModule module, Provider<SearchTrackerImpl> searchTrackerProvider) {
    return new PresentationModule_ProvideSearchTrackerFactory(module, searchTrackerProvider);
  }

  /** Proxies {@link PresentationModule#provideSearchTracker(SearchTrackerImpl)}. */
  public static SearchTracker proxyProvideSearchTracker(
      PresentationModule instance, SearchTrackerImpl searchTracker) {
    return instance.provideSearchTracker(searchTracker);
  }
}
