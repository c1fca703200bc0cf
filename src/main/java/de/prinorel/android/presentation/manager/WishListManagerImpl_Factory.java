/*
 * Builds WishListManagerImpl for dependency injection. get() constructs a new instance from the
 * current Context and Bus providers, then passes it to the members injector to fill its @Inject
 * fields. Each call therefore yields a separate, fully injected manager.
 */
package de.prinorel.android.presentation.manager;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WishListManagerImpl_Factory implements Factory<WishListManagerImpl> {
  private final MembersInjector<WishListManagerImpl> wishListManagerImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public WishListManagerImpl_Factory(
      MembersInjector<WishListManagerImpl> wishListManagerImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null argument is stored
    // as is.
    assert wishListManagerImplMembersInjector != null;
    this.wishListManagerImplMembersInjector = wishListManagerImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public WishListManagerImpl get() {
    // The constructor runs first and registers with the bus, and field injection comes second, so
    // the injected fields are still null while the constructor runs.
    return MembersInjectors.injectMembers(
        wishListManagerImplMembersInjector,
        new WishListManagerImpl(contextProvider.get(), busProvider.get()));
  }

  public static Factory<WishListManagerImpl> create(
      MembersInjector<WishListManagerImpl> wishListManagerImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new WishListManagerImpl_Factory(
        wishListManagerImplMembersInjector, contextProvider, busProvider);
  }
}
