/*
 * Exposes PresentationActivityModule.provideToastErrorController as a Dagger Factory for
 * ErrorController. Same type as the snack-bar factory; only the module method differs. Each get()
 * calls it anew and rejects null.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;

public final class PresentationActivityModule_ProvideToastErrorControllerFactory implements Factory<ErrorController> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideToastErrorControllerFactory(PresentationActivityModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ErrorController get() {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideToastErrorController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorController> create(PresentationActivityModule module) {
    return new PresentationActivityModule_ProvideToastErrorControllerFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideToastErrorController()}. */
  public static ErrorController proxyProvideToastErrorController(PresentationActivityModule instance) {
    // Unlike get(), no null check is applied.
    return instance.provideToastErrorController();
  }
}
