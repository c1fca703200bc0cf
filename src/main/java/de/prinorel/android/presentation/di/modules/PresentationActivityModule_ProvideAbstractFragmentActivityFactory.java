/*
 * Factory that hands out the module's activity: it calls provideAbstractFragmentActivity on every
 * get() and rejects a null result.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;

public final class PresentationActivityModule_ProvideAbstractFragmentActivityFactory
        implements Factory<AbstractFragmentActivity> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideAbstractFragmentActivityFactory(
      PresentationActivityModule module) {
    // The assert only runs when assertions are enabled. Otherwise a null module fails later, with
    // a NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Keeps no cache of its own. Each call asks the module again, and the module returns the
   * activity it stored.
   */
  @Override
  public AbstractFragmentActivity get() {  
    return Preconditions.checkNotNull(
        module.provideAbstractFragmentActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AbstractFragmentActivity> create(
      PresentationActivityModule module) {  
    return new PresentationActivityModule_ProvideAbstractFragmentActivityFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideAbstractFragmentActivity()}. */
  public static AbstractFragmentActivity proxyProvideAbstractFragmentActivity(
      PresentationActivityModule instance) {
    // Unlike get(), this path skips the null check and returns the module's result as is.
    return instance.provideAbstractFragmentActivity();
  }
}
