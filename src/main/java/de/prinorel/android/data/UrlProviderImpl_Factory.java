/*
 * Dagger factory for UrlProviderImpl: create() returns one shared factory, and each get() builds a
 * new, unconfigured instance.
 */
package de.prinorel.android.data;

import dagger.internal.Factory;

public final class UrlProviderImpl_Factory implements Factory<UrlProviderImpl> {
  private static final UrlProviderImpl_Factory INSTANCE = new UrlProviderImpl_Factory();

  @Override
  public UrlProviderImpl get() {
    return new UrlProviderImpl();
  }

  public static Factory<UrlProviderImpl> create() {
    return INSTANCE;
  }
}
