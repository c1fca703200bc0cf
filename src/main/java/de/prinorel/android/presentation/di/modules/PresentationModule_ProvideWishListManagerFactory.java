/*
 * Supplies a WishListManager for dependency injection. get() obtains a WishListManagerImpl from
 * the stored Provider, hands it to PresentationModule.provideWishListManager, and returns the
 * module's result once it has been checked for null. Nothing is cached, so repeated get() calls
 * repeat both steps.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.manager.WishListManagerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideWishListManagerFactory
    implements Factory<WishListManager> {
  private final PresentationModule module;

  private final Provider<WishListManagerImpl> wishListManagerProvider;

  public PresentationModule_ProvideWishListManagerFactory(
      PresentationModule module, Provider<WishListManagerImpl> wishListManagerProvider) {
    assert module != null;
    this.module = module;
    assert wishListManagerProvider != null;
    this.wishListManagerProvider = wishListManagerProvider;
  }

  @Override
  public WishListManager get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than let a null WishListManager reach an injection site.
    return Preconditions.checkNotNull(
        module.provideWishListManager(wishListManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WishListManager> create(
      PresentationModule module, Provider<WishListManagerImpl> wishListManagerProvider) {
    return new PresentationModule_ProvideWishListManagerFactory(module, wishListManagerProvider);
  }

  /** Proxies {@link PresentationModule#provideWishListManager(WishListManagerImpl)}. */
  public static WishListManager proxyProvideWishListManager(
      PresentationModule instance, WishListManagerImpl wishListManager) {
    // The static proxy skips that null check and takes the implementation from the caller instead
    // of the provider.
    return instance.provideWishListManager(wishListManager);
  }
}
