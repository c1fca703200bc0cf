/*
 * Supplies FingerprintSensorManagerImpl instances for injection, building a new one from the
 * provider's context on each get(). The static newFingerprintSensorManagerImpl builds one from a
 * given context; that works here because the constructor is package-private and this factory is in
 * the same package.
 */
package de.prinorel.android.presentation.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintSensorManagerImpl_Factory implements Factory<FingerprintSensorManagerImpl> {
  private final Provider<Context> contextProvider;

  public FingerprintSensorManagerImpl_Factory(Provider<Context> contextProvider) {
    // Rejects a null provider only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintSensorManagerImpl get() {
    return new FingerprintSensorManagerImpl(contextProvider.get());
  }

  public static Factory<FingerprintSensorManagerImpl> create(Provider<Context> contextProvider) {
    return new FingerprintSensorManagerImpl_Factory(contextProvider);
  }

  public static FingerprintSensorManagerImpl newFingerprintSensorManagerImpl(Context context) {
    return new FingerprintSensorManagerImpl(context);
  }
}
