/*
 * Supplies a StoreManager for dependency injection by taking a StoreManagerImpl from the stored
 * Provider and passing it to PresentationModule.provideStoreManager. The constructor needs both
 * the module and the provider, and create() is a static shorthand for it. The proxy method lets
 * callers run the module method with their own StoreManagerImpl.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.manager.StoreManagerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideStoreManagerFactory
    implements Factory<StoreManager> {
  private final PresentationModule module;

  private final Provider<StoreManagerImpl> storeManagerProvider;

  public PresentationModule_ProvideStoreManagerFactory(
      PresentationModule module, Provider<StoreManagerImpl> storeManagerProvider) {
    assert module != null;
    this.module = module;
    assert storeManagerProvider != null;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public StoreManager get() {
    // The provider is asked for a value on every call, and a null from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideStoreManager(storeManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreManager> create(
      PresentationModule module, Provider<StoreManagerImpl> storeManagerProvider) {
    return new PresentationModule_ProvideStoreManagerFactory(module, storeManagerProvider);
  }

  /** Proxies {@link PresentationModule#provideStoreManager(StoreManagerImpl)}. */
  public static StoreManager proxyProvideStoreManager(
      PresentationModule instance, StoreManagerImpl storeManager) {
    return instance.provideStoreManager(storeManager);
  }
}
