/*
 * Produces ModelMapperWrapper by asking the held ModelMapper provider for a mapper and passing it
 * to ApplicationModule.provideModelMapperWrapper, rejecting a null result.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.mapper.ModelMapperWrapper;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class ApplicationModule_ProvideModelMapperWrapperFactory implements Factory<ModelMapperWrapper> {
  private final ApplicationModule module;

  /**
   * Queried on every get(), so the wrapper receives whichever ModelMapper the provider yields,
   * shared or new according to its scope.
   */
  private final javax.inject.Provider<ModelMapper> modelMapperProvider;

  public ApplicationModule_ProvideModelMapperWrapperFactory(
      ApplicationModule module, 
      javax.inject.Provider<ModelMapper> modelMapperProvider) {
    assert module != null;
    this.module = module;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public ModelMapperWrapper get() {  
    // For example, if provideModelMapperWrapper returns null, get() throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideModelMapperWrapper(modelMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModelMapperWrapper> create(
      ApplicationModule module, 
      javax.inject.Provider<ModelMapper> modelMapperProvider) {
    return new ApplicationModule_ProvideModelMapperWrapperFactory(module, modelMapperProvider);
  }

  /** Proxies {@link ApplicationModule#provideModelMapperWrapper(ModelMapper)}. */
  public static ModelMapperWrapper proxyProvideModelMapperWrapper(
      ApplicationModule instance, ModelMapper modelMapper) {
    // Skips the provider and the null check; the caller supplies the mapper.
    return instance.provideModelMapperWrapper(modelMapper);
  }
}
