/*
 * Supplies a SharedPreferencesAuth for dependency injection by calling
 * PresentationModule.provideSharedPreferencesAuthListener, which takes no arguments. Each get()
 * calls the module method again and caches nothing. The result is checked for null before it is
 * returned.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;

public final class PresentationModule_ProvideSharedPreferencesAuthListenerFactory
    implements Factory<SharedPreferencesAuth> {
  private final PresentationModule module;

  public PresentationModule_ProvideSharedPreferencesAuthListenerFactory(
      PresentationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferencesAuth get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesAuthListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesAuth> create(PresentationModule module) {
    return new PresentationModule_ProvideSharedPreferencesAuthListenerFactory(module);
  }

  /** Proxies {@link PresentationModule#provideSharedPreferencesAuthListener()}. */
  public static SharedPreferencesAuth proxyProvideSharedPreferencesAuthListener(
      PresentationModule instance) {
    // This static path hands back whatever the module returns, null included, since it skips the
    // check made in get().
    return instance.provideSharedPreferencesAuthListener();
  }
}
