/*
 * Supplies I18nManagerImpl instances for injection. Each get() pulls a bus and an I18nService from
 * the providers and builds a new manager, which registers itself on that bus.
 */
package de.prinorel.android.presentation.manager;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import de.prinorel.android.application.service.interfaces.I18nService;

import javax.inject.Provider;

public final class I18nManagerImpl_Factory implements Factory<I18nManagerImpl> {
  private final Provider<Bus> busProvider;

  private final Provider<I18nService> i18nServiceProvider;

  public I18nManagerImpl_Factory(Provider<Bus> busProvider, Provider<I18nService> i18nServiceProvider) {
    // These asserts reject null providers only when Java assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert i18nServiceProvider != null;
    this.i18nServiceProvider = i18nServiceProvider;
  }

  @Override
  public I18nManagerImpl get() {
    return new I18nManagerImpl(busProvider.get(), i18nServiceProvider.get());
  }

  public static Factory<I18nManagerImpl> create(Provider<Bus> busProvider, Provider<I18nService> i18nServiceProvider) {
    return new I18nManagerImpl_Factory(busProvider, i18nServiceProvider);
  }
}
