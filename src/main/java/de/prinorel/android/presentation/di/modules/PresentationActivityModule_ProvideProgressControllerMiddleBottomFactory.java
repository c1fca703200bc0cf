/*
 * Exposes PresentationActivityModule.provideProgressControllerMiddleBottom as a Dagger Factory for
 * ProgressController. The type matches the plain progress-controller factory; only the module
 * method called differs. Each get() repeats that call and rejects null.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;

public final class PresentationActivityModule_ProvideProgressControllerMiddleBottomFactory implements Factory<ProgressController> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideProgressControllerMiddleBottomFactory(PresentationActivityModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressController get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProgressControllerMiddleBottom(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressController> create(PresentationActivityModule module) {
    return new PresentationActivityModule_ProvideProgressControllerMiddleBottomFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideProgressControllerMiddleBottom()}. */
  public static ProgressController proxyProvideProgressControllerMiddleBottom(PresentationActivityModule instance) {
    // Bypasses the null check applied in get().
    return instance.provideProgressControllerMiddleBottom();
  }
}
