package de.prinorel.android.presentation.manager;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds OrdersManagerImpl for Dagger in two steps. get first constructs the manager with a
 * Context and a Bus from the providers. It then passes the manager to the members injector, which
 * fills the field-injected AccountService and SharedPreferencesAuth. Each get call makes a new
 * manager.
 */
public final class OrdersManagerImpl_Factory implements Factory<OrdersManagerImpl> {
  private final MembersInjector<OrdersManagerImpl> ordersManagerImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public OrdersManagerImpl_Factory(
      MembersInjector<OrdersManagerImpl> ordersManagerImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored as is.
    assert ordersManagerImplMembersInjector != null;
    this.ordersManagerImplMembersInjector = ordersManagerImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public OrdersManagerImpl get() {
    return MembersInjectors.injectMembers(
        ordersManagerImplMembersInjector,
        new OrdersManagerImpl(contextProvider.get(), busProvider.get()));
  }

  public static Factory<OrdersManagerImpl> create(
      MembersInjector<OrdersManagerImpl> ordersManagerImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new OrdersManagerImpl_Factory(
        ordersManagerImplMembersInjector, contextProvider, busProvider);
  }
}
