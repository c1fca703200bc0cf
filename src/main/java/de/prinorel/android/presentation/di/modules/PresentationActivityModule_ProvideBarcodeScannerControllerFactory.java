/*
 * Factory for BarcodeScannerController. Each get() calls the module, which builds a new controller
 * around the stored activity, and throws NullPointerException if null comes back.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.controller.BarcodeScannerController;

public final class PresentationActivityModule_ProvideBarcodeScannerControllerFactory
        implements Factory<BarcodeScannerController> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideBarcodeScannerControllerFactory(
      PresentationActivityModule module) {
    // Only checked when assertions are enabled. Otherwise a null module surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BarcodeScannerController get() {  
    return Preconditions.checkNotNull(
        module.provideBarcodeScannerController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BarcodeScannerController> create(
      PresentationActivityModule module) {  
    return new PresentationActivityModule_ProvideBarcodeScannerControllerFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideBarcodeScannerController()}. */
  public static BarcodeScannerController proxyProvideBarcodeScannerController(
      PresentationActivityModule instance) {
    // Direct module call that skips get()'s null check.
    return instance.provideBarcodeScannerController();
  }
}
