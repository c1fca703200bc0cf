/*
 * Dagger factory for DataModule's UrlProvider binding: get() returns the module's stored instance
 * and rejects null with NullPointerException, while the proxy method returns it unchecked.
 */
package de.prinorel.android.data.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.data.UrlProvider;

public final class DataModule_ProvideUrlProviderFactory implements Factory<UrlProvider> {
  private final DataModule module;

  public DataModule_ProvideUrlProviderFactory(DataModule module) {
    // Checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public UrlProvider get() {
    return Preconditions.checkNotNull(
        module.provideUrlProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlProvider> create(DataModule module) {
    return new DataModule_ProvideUrlProviderFactory(module);
  }

  public static UrlProvider proxyProvideUrlProvider(DataModule instance) {
    return instance.provideUrlProvider();
  }
}
