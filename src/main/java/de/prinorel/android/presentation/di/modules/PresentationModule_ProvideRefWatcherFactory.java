/*
 * Supplies a LeakCanary RefWatcher for dependency injection by calling
 * PresentationModule.provideRefWatcher with no arguments on every get(), caching nothing.
 */
package de.prinorel.android.presentation.di.modules;

import com.squareup.leakcanary.RefWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideRefWatcherFactory implements Factory<RefWatcher> {
  private final PresentationModule module;

  public PresentationModule_ProvideRefWatcherFactory(PresentationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RefWatcher get() {
    // A null from the module is rejected here with a NullPointerException carrying the message, so
    // get() never returns a null RefWatcher.
    return Preconditions.checkNotNull(
        module.provideRefWatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefWatcher> create(PresentationModule module) {
    return new PresentationModule_ProvideRefWatcherFactory(module);
  }

  /** Proxies {@link PresentationModule#provideRefWatcher()}. */
  public static RefWatcher proxyProvideRefWatcher(PresentationModule instance) {
    return instance.provideRefWatcher();
  }
}
