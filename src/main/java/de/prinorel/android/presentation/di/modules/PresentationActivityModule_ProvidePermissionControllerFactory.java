/*
 * Exposes PresentationActivityModule.providePermissionController as a Dagger Factory; get() calls
 * the module method again on every request and rejects a null result.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.controller.permission.PermissionController;

public final class PresentationActivityModule_ProvidePermissionControllerFactory implements Factory<PermissionController> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvidePermissionControllerFactory(PresentationActivityModule module) {
    // Enforced only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PermissionController get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providePermissionController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionController> create(PresentationActivityModule module) {
    return new PresentationActivityModule_ProvidePermissionControllerFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#providePermissionController()}. */
  public static PermissionController proxyProvidePermissionController(PresentationActivityModule instance) {
    // Skips the null check that get() applies.
    return instance.providePermissionController();
  }
}
