/*
 * Builds FormService values on demand: get() asks the provider for a FormServiceImpl, passes it to
 * ApplicationModule.provideFormService and throws if the module returns null.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.FormServiceImpl;
import de.prinorel.android.application.service.interfaces.FormService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFormServiceFactory implements Factory<FormService> {
  private final ApplicationModule module;

  /**
   * Queried per get() call; whether the FormServiceImpl is shared depends on the provider's scope.
   */
  private final javax.inject.Provider<FormServiceImpl> formServiceProvider;

  public ApplicationModule_ProvideFormServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<FormServiceImpl> formServiceProvider) {
    assert module != null;
    this.module = module;
    assert formServiceProvider != null;
    this.formServiceProvider = formServiceProvider;
  }

  @Override
  public FormService get() {  
    // The NullPointerException thrown on a null result carries the message below.
    return Preconditions.checkNotNull(
        module.provideFormService(formServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FormService> create(
      ApplicationModule module, 
      javax.inject.Provider<FormServiceImpl> formServiceProvider) {
    return new ApplicationModule_ProvideFormServiceFactory(module, formServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideFormService(FormServiceImpl)}. */
  public static FormService proxyProvideFormService(
      ApplicationModule instance, FormServiceImpl formService) {
    // Calls the module directly with the caller's FormServiceImpl, skipping both the provider and
    // the null check.
    return instance.provideFormService(formService);
  }
}
