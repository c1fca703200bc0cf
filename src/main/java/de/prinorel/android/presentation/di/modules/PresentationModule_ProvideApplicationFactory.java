/*
 * Dagger factory for the Application binding: get calls the held module's provideApplication on
 * every call and throws a NullPointerException with the message below if it returns null.
 * proxyProvideApplication skips that check.
 */
package de.prinorel.android.presentation.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the application the module holds, typed as the platform Application.
 */
public final class PresentationModule_ProvideApplicationFactory implements Factory<Application> {
  private final PresentationModule module;

  public PresentationModule_ProvideApplicationFactory(PresentationModule module) {
    // Runs only with Java assertions enabled, so in a normal build a null module first fails when
    // get is called.
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(PresentationModule module) {
    return new PresentationModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link PresentationModule#provideApplication()}. */
  public static Application proxyProvideApplication(PresentationModule instance) {
    return instance.provideApplication();
  }
}
