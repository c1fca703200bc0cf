/*
 * Supplies a UrlMappingManager for dependency injection, obtained by passing the
 * UrlMappingManagerImpl from the stored Provider into PresentationModule.provideUrlMappingManager.
 * The factory holds only its two constructor arguments, so it keeps no state between calls. Each
 * get() repeats both the provider lookup and the module call.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.UrlMappingManager;
import de.prinorel.android.presentation.manager.UrlMappingManagerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideUrlMappingManagerFactory
    implements Factory<UrlMappingManager> {
  private final PresentationModule module;

  private final Provider<UrlMappingManagerImpl> urlMappingManagerProvider;

  public PresentationModule_ProvideUrlMappingManagerFactory(
      PresentationModule module, Provider<UrlMappingManagerImpl> urlMappingManagerProvider) {
    // Assertions are off unless the runtime enables them, so these checks may not run; a null
    // would then appear as a NullPointerException when get() first dereferences it.
    assert module != null;
    this.module = module;
    assert urlMappingManagerProvider != null;
    this.urlMappingManagerProvider = urlMappingManagerProvider;
  }

  @Override
  public UrlMappingManager get() {
    return Preconditions.checkNotNull(
        module.provideUrlMappingManager(urlMappingManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlMappingManager> create(
      PresentationModule module, Provider<UrlMappingManagerImpl> urlMappingManagerProvider) {
    return new PresentationModule_ProvideUrlMappingManagerFactory(module, urlMappingManagerProvider);
  }

  /** Proxies {@link PresentationModule#provideUrlMappingManager(UrlMappingManagerImpl)}. */
  public static UrlMappingManager proxyProvideUrlMappingManager(
      PresentationModule instance, UrlMappingManagerImpl urlMappingManager) {
    return instance.provideUrlMappingManager(urlMappingManager);
  }
}
