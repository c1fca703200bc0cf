/*
 * Supplies LocationHandlerImpl objects for injection; create() always returns the one shared
 * factory, and each get() builds a new LocationHandlerImpl with its no-argument constructor.
 */
package de.prinorel.android.presentation.handler;

import dagger.internal.Factory;

public final class LocationHandlerImpl_Factory implements Factory<LocationHandlerImpl> {
  private static final LocationHandlerImpl_Factory INSTANCE = new LocationHandlerImpl_Factory();

  @Override
  public LocationHandlerImpl get() {
    return new LocationHandlerImpl();
  }

  public static Factory<LocationHandlerImpl> create() {
    return INSTANCE;
  }
}
