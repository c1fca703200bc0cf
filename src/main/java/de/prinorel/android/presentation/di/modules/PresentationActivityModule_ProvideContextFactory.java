/*
 * Dagger factory for the Context binding: get calls provideContext on the held module on every
 * call and rejects null, create wraps a module for the component, and proxyProvideContext calls
 * the module directly with no null check.
 */
package de.prinorel.android.presentation.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds Context to the module's provideContext, which is the activity itself.
 */
public final class PresentationActivityModule_ProvideContextFactory implements Factory<Context> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideContextFactory(PresentationActivityModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(PresentationActivityModule module) {
    return new PresentationActivityModule_ProvideContextFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideContext()}. */
  public static Context proxyProvideContext(PresentationActivityModule instance) {
    return instance.provideContext();
  }
}
