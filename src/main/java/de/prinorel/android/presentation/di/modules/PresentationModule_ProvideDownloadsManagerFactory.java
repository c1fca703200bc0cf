/*
 * Resolves DownloadsManager for injection by chaining the stored Provider of DownloadsManagerImpl
 * into PresentationModule.provideDownloadsManager. Each get() runs that chain again and checks the
 * result for null, and no value is remembered between calls.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.DownloadsManager;
import de.prinorel.android.presentation.manager.DownloadsManagerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideDownloadsManagerFactory implements Factory<DownloadsManager> {
  private final PresentationModule module;
  private final Provider<DownloadsManagerImpl> downloadsManagerProvider;

  public PresentationModule_ProvideDownloadsManagerFactory(PresentationModule module, Provider<DownloadsManagerImpl> downloadsManagerProvider) {  
    assert module != null;
    this.module = module;
    assert downloadsManagerProvider != null;
    // The fields are final and set once, so each factory stays tied to one module and one Provider
    // for its whole life.
    this.downloadsManagerProvider = downloadsManagerProvider;
  }

  @Override
  public DownloadsManager get() {  
    return Preconditions.checkNotNull(
        module.provideDownloadsManager(downloadsManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadsManager> create(PresentationModule module, Provider<DownloadsManagerImpl> downloadsManagerProvider) {  
    return new PresentationModule_ProvideDownloadsManagerFactory(module, downloadsManagerProvider);
  }

  /**
   * Static shortcut that needs neither a factory nor a Provider; it skips the null check applied
   * in get().
   */
  public static DownloadsManager proxyProvideDownloadsManager(PresentationModule instance, DownloadsManagerImpl downloadsManager) {
    return instance.provideDownloadsManager(downloadsManager);
  }
}
