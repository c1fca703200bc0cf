/*
 * Factory for the Volley ImageLoader. get() takes the RequestQueue from its Provider and calls
 * PresentationModule.provideImageLoader, which builds a new loader with a new LruBitmapCache, then
 * rejects a null result. Because this class keeps nothing, each get() yields a fresh loader and a
 * fresh cache.
 */
package de.prinorel.android.presentation.di.modules;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final PresentationModule module;
  private final Provider<RequestQueue> requestQueueProvider;

  public PresentationModule_ProvideImageLoaderFactory(PresentationModule module, Provider<RequestQueue> requestQueueProvider) {  
    assert module != null;
    this.module = module;
    assert requestQueueProvider != null;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public ImageLoader get() {  
    return Preconditions.checkNotNull(
        module.provideImageLoader(requestQueueProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(PresentationModule module, Provider<RequestQueue> requestQueueProvider) {  
    return new PresentationModule_ProvideImageLoaderFactory(module, requestQueueProvider);
  }

  /**
   * Builds a loader from a queue the caller supplies, skipping the Provider and the null check.
   */
  public static ImageLoader proxyProvideImageLoader(PresentationModule instance, RequestQueue requestQueue) {
    return instance.provideImageLoader(requestQueue);
  }
}
