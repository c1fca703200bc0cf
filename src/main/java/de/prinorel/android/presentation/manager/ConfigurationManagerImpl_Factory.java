/*
 * Builds ConfigurationManagerImpl through its constructor, taking the Application and the
 * ObjectMapper from their providers on every get() call. This class does not decide whether
 * repeated calls share one instance.
 */
package de.prinorel.android.presentation.manager;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationManagerImpl_Factory implements Factory<ConfigurationManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public ConfigurationManagerImpl_Factory(
      Provider<Application> applicationProvider, Provider<ObjectMapper> objectMapperProvider) {
    // Null providers are caught here only when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public ConfigurationManagerImpl get() {
    return new ConfigurationManagerImpl(
        applicationProvider.get(), objectMapperProvider.get());
  }

  public static Factory<ConfigurationManagerImpl> create(
      Provider<Application> applicationProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new ConfigurationManagerImpl_Factory(applicationProvider, objectMapperProvider);
  }
}
