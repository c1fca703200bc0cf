/*
 * Builds ConfigurationServiceImpl instances for the dependency injection graph. get() takes a Bus
 * and an AppServerService from their providers, constructs the service, and then hands it to the
 * members injector so the mapper and analytics fields are assigned before it is returned. Every
 * get() call constructs a new instance.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class ConfigurationServiceImpl_Factory
    implements Factory<ConfigurationServiceImpl> {
  private final MembersInjector<ConfigurationServiceImpl>
      configurationServiceImplMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<AppServerService> appServerServiceProvider;

  public ConfigurationServiceImpl_Factory(
      MembersInjector<ConfigurationServiceImpl> configurationServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    // These asserts only run with Java assertions enabled; without them a null provider is
    // accepted here and fails at the first get().
    assert configurationServiceImplMembersInjector != null;
    this.configurationServiceImplMembersInjector = configurationServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public ConfigurationServiceImpl get() {
    // The constructor runs before member injection, because the fields can only be assigned on an
    // existing object.
    return MembersInjectors.injectMembers(
        configurationServiceImplMembersInjector,
        new ConfigurationServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  /**
   * Static creation method taking the same three arguments as the constructor.
   */
  public static Factory<ConfigurationServiceImpl> create(
      MembersInjector<ConfigurationServiceImpl> configurationServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new ConfigurationServiceImpl_Factory(
        configurationServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
