/*
 * Exposes PresentationActivityModule.provideShadowApplier as a Dagger Factory; each get() calls
 * the module method again and refuses a null result.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.utils.view.ShadowApplier;

public final class PresentationActivityModule_ProvideShadowApplierFactory implements Factory<ShadowApplier> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideShadowApplierFactory(PresentationActivityModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ShadowApplier get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideShadowApplier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShadowApplier> create(PresentationActivityModule module) {
    return new PresentationActivityModule_ProvideShadowApplierFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideShadowApplier()}. */
  public static ShadowApplier proxyProvideShadowApplier(PresentationActivityModule instance) {
    // Returns the module's result directly, without get()'s null check.
    return instance.provideShadowApplier();
  }
}
