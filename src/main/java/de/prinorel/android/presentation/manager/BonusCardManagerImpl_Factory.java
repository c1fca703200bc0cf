/*
 * Supplies a new BonusCardManagerImpl on every get, while create always returns the same stateless
 * factory instance.
 */
package de.prinorel.android.presentation.manager;

import dagger.internal.Factory;

public final class BonusCardManagerImpl_Factory implements Factory<BonusCardManagerImpl> {
  private static final BonusCardManagerImpl_Factory INSTANCE = new BonusCardManagerImpl_Factory();

  @Override
  public BonusCardManagerImpl get() {
    return new BonusCardManagerImpl();
  }

  public static Factory<BonusCardManagerImpl> create() {
    return INSTANCE;
  }
}
