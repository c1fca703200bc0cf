/*
 * Exposes PresentationActivityModule.provideStateHandler as a Dagger Factory; each get() calls the
 * module method again and rejects a null result.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.handler.StateHandler;

public final class PresentationActivityModule_ProvideStateHandlerFactory implements Factory<StateHandler> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideStateHandlerFactory(PresentationActivityModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public StateHandler get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideStateHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StateHandler> create(PresentationActivityModule module) {
    return new PresentationActivityModule_ProvideStateHandlerFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideStateHandler()}. */
  public static StateHandler proxyProvideStateHandler(PresentationActivityModule instance) {
    // Returns the module's value without get()'s null check.
    return instance.provideStateHandler();
  }
}
