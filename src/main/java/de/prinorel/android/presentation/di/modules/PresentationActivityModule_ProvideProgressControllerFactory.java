/*
 * Exposes PresentationActivityModule.provideProgressController as a Dagger Factory; the module
 * method is called again on each get() and a null result is rejected. Another factory in this
 * package also yields a ProgressController, from a different module method.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;

public final class PresentationActivityModule_ProvideProgressControllerFactory implements Factory<ProgressController> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideProgressControllerFactory(PresentationActivityModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressController get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProgressController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressController> create(PresentationActivityModule module) {
    return new PresentationActivityModule_ProvideProgressControllerFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideProgressController()}. */
  public static ProgressController proxyProvideProgressController(PresentationActivityModule instance) {
    // Returns the module's result without the null check.
    return instance.provideProgressController();
  }
}
