/*
 * Supplies WarmupServiceImpl instances for dependency injection: each get() call takes a
 * ModelMapper from the held provider and builds a new service with it, so this factory caches no
 * service.
 */
package de.prinorel.android.application.service.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class WarmupServiceImpl_Factory implements Factory<WarmupServiceImpl> {
  private final Provider<ModelMapper> modelMapperProvider;

  public WarmupServiceImpl_Factory(Provider<ModelMapper> modelMapperProvider) {
    // The assert runs only when JVM assertions are enabled; without them a null provider is stored
    // and the failure shows up only when get() is called.
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public WarmupServiceImpl get() {
    return new WarmupServiceImpl(modelMapperProvider.get());
  }

  public static Factory<WarmupServiceImpl> create(Provider<ModelMapper> modelMapperProvider) {
    return new WarmupServiceImpl_Factory(modelMapperProvider);
  }
}
