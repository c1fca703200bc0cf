/*
 * Supplies a Picasso instance for dependency injection, built by PresentationModule.providePicasso
 * from an OkHttpClient that the stored Provider yields. Each get() asks the provider for a client
 * first and then calls the module, caching neither. Whether clients or Picasso instances are
 * shared therefore depends on the provider and on the module method.
 */
package de.prinorel.android.presentation.di.modules;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PresentationModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final PresentationModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public PresentationModule_ProvidePicassoFactory(
      PresentationModule module, Provider<OkHttpClient> httpClientProvider) {
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Picasso get() {
    return Preconditions.checkNotNull(
        module.providePicasso(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(
      PresentationModule module, Provider<OkHttpClient> httpClientProvider) {
    return new PresentationModule_ProvidePicassoFactory(module, httpClientProvider);
  }

  /** Proxies {@link PresentationModule#providePicasso(OkHttpClient)}. */
  public static Picasso proxyProvidePicasso(PresentationModule instance, OkHttpClient httpClient) {
    // Takes the client directly from the caller instead of the provider, and skips the null check
    // that get() performs on the result.
    return instance.providePicasso(httpClient);
  }
}
