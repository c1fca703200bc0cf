/*
 * Provides ContentService through ApplicationModule: each get() takes a ContentServiceImpl from
 * the provider and lets the module decide what to return, and create gives callers a factory
 * without naming the constructor.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.ContentServiceImpl;
import de.prinorel.android.application.service.interfaces.ContentService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContentServiceFactory implements Factory<ContentService> {
  private final ApplicationModule module;

  /**
   * Read anew on every get(); whether that yields one shared ContentServiceImpl depends on this
   * provider's scope.
   */
  private final javax.inject.Provider<ContentServiceImpl> contentServiceProvider;

  public ApplicationModule_ProvideContentServiceFactory(
      ApplicationModule module, 
      javax.inject.Provider<ContentServiceImpl> contentServiceProvider) {
    assert module != null;
    this.module = module;
    assert contentServiceProvider != null;
    this.contentServiceProvider = contentServiceProvider;
  }

  @Override
  public ContentService get() {  
    // Throws NullPointerException with the message below if provideContentService returns null.
    return Preconditions.checkNotNull(
        module.provideContentService(contentServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentService> create(
      ApplicationModule module, 
      javax.inject.Provider<ContentServiceImpl> contentServiceProvider) {
    return new ApplicationModule_ProvideContentServiceFactory(module, contentServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideContentService(ContentServiceImpl)}. */
  public static ContentService proxyProvideContentService(
      ApplicationModule instance, ContentServiceImpl contentService) {
    // Returns whatever the module gives, null included, since this path skips the check in get().
    return instance.provideContentService(contentService);
  }
}
