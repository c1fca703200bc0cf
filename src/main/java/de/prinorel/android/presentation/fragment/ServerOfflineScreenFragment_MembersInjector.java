/*
 * Sets the two injected fields of a ServerOfflineScreenFragment, the configuration service and the
 * event bus, from providers given at construction. injectMembers fills both on each call, while
 * the static methods set one field from a provider passed in.
 */
package de.prinorel.android.presentation.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ConfigurationService;

import javax.inject.Provider;

public final class ServerOfflineScreenFragment_MembersInjector
    implements MembersInjector<ServerOfflineScreenFragment> {
  private final Provider<ConfigurationService> mConfigurationServiceProvider;
  private final Provider<Bus> mBusProvider;

  /**
   * The asserts act only when assertions are enabled; otherwise a null provider is stored and
   * fails on the first injection.
   */
  public ServerOfflineScreenFragment_MembersInjector(
      Provider<ConfigurationService> mConfigurationServiceProvider, Provider<Bus> mBusProvider) {
    assert mConfigurationServiceProvider != null;
    this.mConfigurationServiceProvider = mConfigurationServiceProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<ServerOfflineScreenFragment> create(
      Provider<ConfigurationService> mConfigurationServiceProvider, Provider<Bus> mBusProvider) {
    return new ServerOfflineScreenFragment_MembersInjector(
        mConfigurationServiceProvider, mBusProvider);
  }

  @Override
  public void injectMembers(ServerOfflineScreenFragment instance) {
    // Null targets are rejected before either provider's get runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The configuration service is fetched before the bus, so a throwing provider here leaves the
    // bus field as it was.
    instance.mConfigurationService = mConfigurationServiceProvider.get();
    instance.mBus = mBusProvider.get();
  }

  public static void injectMConfigurationService(
      ServerOfflineScreenFragment instance,
      Provider<ConfigurationService> mConfigurationServiceProvider) {
    instance.mConfigurationService = mConfigurationServiceProvider.get();
  }

  public static void injectMBus(ServerOfflineScreenFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
