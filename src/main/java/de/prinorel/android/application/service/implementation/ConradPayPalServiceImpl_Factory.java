/*
 * Builds ConradPayPalServiceImpl instances for the dependency injection graph. get() takes a Bus
 * and an AppServerService from their providers, constructs the service, and passes it through the
 * members injector so the mapper and analytics fields are assigned before it is returned. Every
 * get() call constructs a new instance.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class ConradPayPalServiceImpl_Factory
    implements Factory<ConradPayPalServiceImpl> {
  private final MembersInjector<ConradPayPalServiceImpl>
      conradPayPalServiceImplMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<AppServerService> appServerServiceProvider;

  public ConradPayPalServiceImpl_Factory(
      MembersInjector<ConradPayPalServiceImpl> conradPayPalServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    // These asserts are checked only when Java assertions are enabled; otherwise a null provider
    // fails later at get().
    assert conradPayPalServiceImplMembersInjector != null;
    this.conradPayPalServiceImplMembersInjector = conradPayPalServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public ConradPayPalServiceImpl get() {
    // Constructor first, then member injection, because the fields can only be set on an object
    // that already exists.
    return MembersInjectors.injectMembers(
        conradPayPalServiceImplMembersInjector,
        new ConradPayPalServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  /**
   * Static creation method with the same three arguments as the constructor.
   */
  public static Factory<ConradPayPalServiceImpl> create(
      MembersInjector<ConradPayPalServiceImpl> conradPayPalServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new ConradPayPalServiceImpl_Factory(
        conradPayPalServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
