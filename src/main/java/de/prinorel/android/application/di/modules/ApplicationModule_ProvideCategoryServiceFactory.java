/*
 * Dagger factory for CategoryService. get takes a CategoryServiceRImpl from its provider, hands it
 * to ApplicationModule.provideCategoryService and rejects a null result.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.CategoryServiceRImpl;
import de.prinorel.android.application.service.interfaces.CategoryService;

import javax.inject.Provider;

/**
 * Supplies CategoryService from the module, given the CategoryServiceRImpl provider.
 */
public final class ApplicationModule_ProvideCategoryServiceFactory implements Factory<CategoryService> {
  private final ApplicationModule module;

  private final javax.inject.Provider<CategoryServiceRImpl> categoryServiceProvider;

  public ApplicationModule_ProvideCategoryServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<CategoryServiceRImpl> categoryServiceProvider) {
    // These checks hold only with assertions enabled. Without them, a null module or provider is
    // stored and surfaces as an exception on the first get.
    assert module != null;
    this.module = module;
    assert categoryServiceProvider != null;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  @Override
  public CategoryService get() {  
    // The provider is called on every get, so scoping is decided by it and by the module method. A
    // null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCategoryService(categoryServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryService> create(
      ApplicationModule module, 
      javax.inject.Provider<CategoryServiceRImpl> categoryServiceProvider) {
    return new ApplicationModule_ProvideCategoryServiceFactory(module, categoryServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideCategoryService(CategoryServiceRImpl)}. */
  public static CategoryService proxyProvideCategoryService(
      ApplicationModule instance, CategoryServiceRImpl categoryService) {
    // Unlike get, this uses a caller-supplied instance and does not check the result for null.
    return instance.provideCategoryService(categoryService);
  }
}
