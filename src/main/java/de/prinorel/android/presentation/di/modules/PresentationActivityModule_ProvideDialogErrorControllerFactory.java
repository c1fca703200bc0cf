/*
 * Factory for the dialog-style ErrorController. Each get() calls the module, which creates a new
 * DialogErrorControllerImpl, and rejects a null result with NullPointerException.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;

public final class PresentationActivityModule_ProvideDialogErrorControllerFactory
        implements Factory<ErrorController> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideDialogErrorControllerFactory(
      PresentationActivityModule module) {
    // Active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  /**
   * No caching: two calls give two distinct controllers, matching the unscoped module method.
   */
  @Override
  public ErrorController get() {  
    return Preconditions.checkNotNull(
        module.provideDialogErrorController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorController> create(
      PresentationActivityModule module) {  
    return new PresentationActivityModule_ProvideDialogErrorControllerFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideDialogErrorController()}. */
  public static ErrorController proxyProvideDialogErrorController(
      PresentationActivityModule instance) {
    // Skips the null check that get() applies.
    return instance.provideDialogErrorController();
  }
}
