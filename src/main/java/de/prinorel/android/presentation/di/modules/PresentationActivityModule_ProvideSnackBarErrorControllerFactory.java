/*
 * Exposes PresentationActivityModule.provideSnackBarErrorController as a Dagger Factory for
 * ErrorController. A second factory here also yields ErrorController, from the toast method. Each
 * get() calls the module again and rejects null.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;

public final class PresentationActivityModule_ProvideSnackBarErrorControllerFactory implements Factory<ErrorController> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideSnackBarErrorControllerFactory(PresentationActivityModule module) {
    // Only checked with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ErrorController get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSnackBarErrorController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorController> create(PresentationActivityModule module) {
    return new PresentationActivityModule_ProvideSnackBarErrorControllerFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideSnackBarErrorController()}. */
  public static ErrorController proxyProvideSnackBarErrorController(PresentationActivityModule instance) {
    // No null check on this path.
    return instance.provideSnackBarErrorController();
  }
}
