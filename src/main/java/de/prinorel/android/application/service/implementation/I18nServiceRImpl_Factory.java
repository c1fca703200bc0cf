/*
 * Creates I18nServiceRImpl objects on request: get() passes the Bus and the
 * RemoteApiServiceFactory from their providers to the constructor, which hands
 * ApiI18nService.class to the base class, and then runs the members injector to set urlProvider.
 * Because injection follows construction, the constructor path cannot use urlProvider; every get()
 * returns a fresh instance.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;

import javax.inject.Provider;

public final class I18nServiceRImpl_Factory implements Factory<I18nServiceRImpl> {
  private final MembersInjector<I18nServiceRImpl> i18nServiceRImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<RemoteApiServiceFactory> factoryProvider;

  public I18nServiceRImpl_Factory(
      MembersInjector<I18nServiceRImpl> i18nServiceRImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<RemoteApiServiceFactory> factoryProvider) {
    // Null checks through assert take effect only with assertions enabled, so a null provider can
    // otherwise slip through until get() is called.
    assert i18nServiceRImplMembersInjector != null;
    this.i18nServiceRImplMembersInjector = i18nServiceRImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public I18nServiceRImpl get() {
    return MembersInjectors.injectMembers(
        i18nServiceRImplMembersInjector,
        new I18nServiceRImpl(busProvider.get(), factoryProvider.get()));
  }

  public static Factory<I18nServiceRImpl> create(
      MembersInjector<I18nServiceRImpl> i18nServiceRImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<RemoteApiServiceFactory> factoryProvider) {
    return new I18nServiceRImpl_Factory(
        i18nServiceRImplMembersInjector, busProvider, factoryProvider);
  }
}
