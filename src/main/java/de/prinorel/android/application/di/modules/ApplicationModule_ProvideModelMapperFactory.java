package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.modelmapper.ModelMapper;

/**
 * Supplies ModelMapper from ApplicationModule.provideModelMapper, which takes no dependencies, so
 * this factory holds only the module.
 */
public final class ApplicationModule_ProvideModelMapperFactory implements Factory<ModelMapper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideModelMapperFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ModelMapper get() {  
    // Each call invokes the module method again; a null result throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModelMapper> create(ApplicationModule module) {
    return new ApplicationModule_ProvideModelMapperFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideModelMapper()}. */
  public static ModelMapper proxyProvideModelMapper(ApplicationModule instance) {
    // Returns the module's result unchecked.
    return instance.provideModelMapper();
  }
}
