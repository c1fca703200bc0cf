/*
 * Exposes PresentationActivityModule.provideSharedPreferencesStoreListener as a Dagger Factory
 * whose product is typed SharedPreferencesStore. Each get() repeats the module call and rejects
 * null.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.preferences.SharedPreferencesStore;

public final class PresentationActivityModule_ProvideSharedPreferencesStoreListenerFactory implements Factory<SharedPreferencesStore> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideSharedPreferencesStoreListenerFactory(PresentationActivityModule module) {
    // Only checked when assertions are enabled; otherwise a null module fails later in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferencesStore get() {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesStoreListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesStore> create(PresentationActivityModule module) {
    return new PresentationActivityModule_ProvideSharedPreferencesStoreListenerFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideSharedPreferencesStoreListener()}. */
  public static SharedPreferencesStore proxyProvideSharedPreferencesStoreListener(
      PresentationActivityModule instance) {
    // Skips the null check that get() performs.
    return instance.provideSharedPreferencesStoreListener();
  }
}
