/*
 * Dagger factory that hands out the application Context from a ProcessModule, either through get()
 * or through the static create and proxy entry points.
 */
package de.prinorel.android.process.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps ProcessModule.provideAppContext. Every get asks the module again.
 */
public final class ProcessModule_ProvideAppContextFactory implements Factory<Context> {
  private final ProcessModule module;

  public ProcessModule_ProvideAppContextFactory(ProcessModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching the code that injects it.
    return Preconditions.checkNotNull(
        module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ProcessModule module) {
    return new ProcessModule_ProvideAppContextFactory(module);
  }

  /** Proxies {@link ProcessModule#provideAppContext()}. */
  public static Context proxyProvideAppContext(ProcessModule instance) {
    // Unlike get(), this path applies no null check to the module's result.
    return instance.provideAppContext();
  }
}
