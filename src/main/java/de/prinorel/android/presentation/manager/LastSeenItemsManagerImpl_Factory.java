/*
 * Dagger factory for LastSeenItemsManagerImpl: the class needs no dependencies, so create hands
 * out one shared factory, and each get call builds a fresh manager.
 */
package de.prinorel.android.presentation.manager;

import dagger.internal.Factory;

public final class LastSeenItemsManagerImpl_Factory implements Factory<LastSeenItemsManagerImpl> {
  private static final LastSeenItemsManagerImpl_Factory INSTANCE =
      new LastSeenItemsManagerImpl_Factory();

  @Override
  public LastSeenItemsManagerImpl get() {
    return new LastSeenItemsManagerImpl();
  }

  public static Factory<LastSeenItemsManagerImpl> create() {
    return INSTANCE;
  }
}
