package de.prinorel.android.presentation.manager;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PDPCookieManagerImpl: each get builds a new manager with the Bus from the
 * provider, and the constructor registers it on that bus. The assert rejects null only with
 * assertions enabled.
 */
public final class PDPCookieManagerImpl_Factory implements Factory<PDPCookieManagerImpl> {
  private final Provider<Bus> busProvider;

  public PDPCookieManagerImpl_Factory(Provider<Bus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public PDPCookieManagerImpl get() {
    return new PDPCookieManagerImpl(busProvider.get());
  }

  public static Factory<PDPCookieManagerImpl> create(Provider<Bus> busProvider) {
    return new PDPCookieManagerImpl_Factory(busProvider);
  }
}
