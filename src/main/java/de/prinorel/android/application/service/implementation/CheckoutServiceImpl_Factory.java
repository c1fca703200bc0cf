/*
 * Builds CheckoutServiceImpl instances for the dependency injection graph. get() takes a Bus and
 * an AppServerService from their providers, calls the constructor with them, and then runs the new
 * object through the members injector so its mapper and analytics fields are set before it is
 * returned. Every get() call constructs a new instance.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class CheckoutServiceImpl_Factory implements Factory<CheckoutServiceImpl> {
  private final MembersInjector<CheckoutServiceImpl> checkoutServiceImplMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<AppServerService> appServerServiceProvider;

  public CheckoutServiceImpl_Factory(
      MembersInjector<CheckoutServiceImpl> checkoutServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at the first get().
    assert checkoutServiceImplMembersInjector != null;
    this.checkoutServiceImplMembersInjector = checkoutServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public CheckoutServiceImpl get() {
    // Construction comes first and member injection second, because fields can only be assigned on
    // an object that already exists.
    return MembersInjectors.injectMembers(
        checkoutServiceImplMembersInjector,
        new CheckoutServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  /**
   * Static creation method with the same three arguments as the constructor.
   */
  public static Factory<CheckoutServiceImpl> create(
      MembersInjector<CheckoutServiceImpl> checkoutServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new CheckoutServiceImpl_Factory(
        checkoutServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
