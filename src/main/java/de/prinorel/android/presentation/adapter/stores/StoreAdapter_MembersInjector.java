/*
 * Sets StoreAdapter's mConfigurationManager field from a provider, asking the provider for a value
 * on every injectMembers call.
 */
package de.prinorel.android.presentation.adapter.stores;

import dagger.MembersInjector;

import de.prinorel.android.presentation.manager.ConfigurationManager;

import javax.inject.Provider;

public final class StoreAdapter_MembersInjector implements MembersInjector<StoreAdapter> {
  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  public StoreAdapter_MembersInjector(
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    // This check runs only when assertions are enabled.
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
  }

  public static MembersInjector<StoreAdapter> create(
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    return new StoreAdapter_MembersInjector(mConfigurationManagerProvider);
  }

  @Override
  public void injectMembers(StoreAdapter instance) {
    // A null instance fails with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  /**
   * Static form that sets the field on a given instance from a given provider, with no null check.
   */
  public static void injectMConfigurationManager(StoreAdapter instance,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }
}
