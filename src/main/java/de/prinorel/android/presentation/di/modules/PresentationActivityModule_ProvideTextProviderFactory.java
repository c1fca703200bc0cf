/*
 * Exposes PresentationActivityModule.provideTextProvider as a Dagger Factory; the module method is
 * called afresh on every get() and null is refused.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.provider.TextProvider;

public final class PresentationActivityModule_ProvideTextProviderFactory implements Factory<TextProvider> {
  private final PresentationActivityModule module;

  public PresentationActivityModule_ProvideTextProviderFactory(PresentationActivityModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TextProvider get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTextProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextProvider> create(PresentationActivityModule module) {
    return new PresentationActivityModule_ProvideTextProviderFactory(module);
  }

  /** Proxies {@link PresentationActivityModule#provideTextProvider()}. */
  public static TextProvider proxyProvideTextProvider(PresentationActivityModule instance) {
    // Passes the module's result through unchecked.
    return instance.provideTextProvider();
  }
}
