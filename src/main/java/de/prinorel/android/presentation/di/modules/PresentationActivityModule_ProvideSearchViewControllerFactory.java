/*
 * Exposes PresentationActivityModule.provideSearchViewController as a Dagger Factory; each get()
 * calls the module method anew and turns a null result into an exception.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.controller.search.SearchViewController;

public final class PresentationActivityModule_ProvideSearchViewControllerFactory implements Factory<SearchViewController> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideSearchViewControllerFactory(PresentationActivityModule module) {
    // Only checked with assertions enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchViewController get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSearchViewController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchViewController> create(PresentationActivityModule module) {
    return new PresentationActivityModule_ProvideSearchViewControllerFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideSearchViewController()}. */
  public static SearchViewController proxyProvideSearchViewController(
      PresentationActivityModule instance) {
    // No null check here, unlike get().
    return instance.provideSearchViewController();
  }
}
