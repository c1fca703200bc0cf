/*
 * Constructs LocaleAwarenessServiceImpl from a Provider<Boolean>; no members injector is involved,
 * since the class has no field injection.
 */
package de.prinorel.android.application.service.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleAwarenessServiceImpl_Factory implements Factory<LocaleAwarenessServiceImpl> {
  private final Provider<Boolean> is18RequiredProvider;

  public LocaleAwarenessServiceImpl_Factory(Provider<Boolean> is18RequiredProvider) {
    assert is18RequiredProvider != null;
    this.is18RequiredProvider = is18RequiredProvider;
  }

  @Override
  public LocaleAwarenessServiceImpl get() {
    // The Boolean is unboxed for the constructor, so a provider returning null throws a
    // NullPointerException here.
    return new LocaleAwarenessServiceImpl(is18RequiredProvider.get());
  }

  public static Factory<LocaleAwarenessServiceImpl> create(
      Provider<Boolean> is18RequiredProvider) {
    return new LocaleAwarenessServiceImpl_Factory(is18RequiredProvider);
  }
}
