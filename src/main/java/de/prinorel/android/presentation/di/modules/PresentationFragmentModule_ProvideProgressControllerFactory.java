/*
 * Turns PresentationFragmentModule.provideProgressController into a Dagger Factory. Each get()
 * calls the module method, which constructs a new FragmentProgressControllerImpl each time, so
 * every call yields a distinct controller tied to the module's fragment.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;

public final class PresentationFragmentModule_ProvideProgressControllerFactory implements Factory<ProgressController> {
  private final PresentationFragmentModule module;

  public PresentationFragmentModule_ProvideProgressControllerFactory(PresentationFragmentModule module) {
    // Only checked when assertions are enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressController get() {
    // A null from the module throws NullPointerException with this message, though the module's
    // method shown always builds an object.
    return Preconditions.checkNotNull(
        module.provideProgressController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressController> create(PresentationFragmentModule module) {
    return new PresentationFragmentModule_ProvideProgressControllerFactory(module);
  }

  /** Proxies {@link PresentationFragmentModule#provideProgressController()}. */
  public static ProgressController proxyProvideProgressController(PresentationFragmentModule instance) {
    // Calls the module directly, skipping get()'s null check.
    return instance.provideProgressController();
  }
}
