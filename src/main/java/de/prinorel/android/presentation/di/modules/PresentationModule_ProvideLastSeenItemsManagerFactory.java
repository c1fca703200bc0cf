/*
 * Supplies LastSeenItemsManager. Each get() asks lastSeenItemManagerProvider for a
 * LastSeenItemsManagerImpl, passes it to PresentationModule.provideLastSeenItemsManager and
 * returns the result after Preconditions.checkNotNull, which throws a NullPointerException
 * carrying the fixed message if it is null. The factory stores only the module and the Provider,
 * never a manager.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.LastSeenItemsManager;
import de.prinorel.android.presentation.manager.LastSeenItemsManagerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideLastSeenItemsManagerFactory implements Factory<LastSeenItemsManager> {
  private final PresentationModule module;
  private final Provider<LastSeenItemsManagerImpl> lastSeenItemManagerProvider;

  public PresentationModule_ProvideLastSeenItemsManagerFactory(PresentationModule module, Provider<LastSeenItemsManagerImpl> lastSeenItemManagerProvider) {  
    assert module != null;
    this.module = module;
    // Checked only when assertions are enabled; otherwise a null Provider causes a
    // NullPointerException on the first get().
    assert lastSeenItemManagerProvider != null;
    this.lastSeenItemManagerProvider = lastSeenItemManagerProvider;
  }

  @Override
  public LastSeenItemsManager get() {  
    return Preconditions.checkNotNull(
        module.provideLastSeenItemsManager(lastSeenItemManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastSeenItemsManager> create(PresentationModule module, Provider<LastSeenItemsManagerImpl> lastSeenItemManagerProvider) {  
    return new PresentationModule_ProvideLastSeenItemsManagerFactory(module, lastSeenItemManagerProvider);
  }

  /**
   * Lets callers that have a ready implementation reach the module method without the null check.
   */
  public static LastSeenItemsManager proxyProvideLastSeenItemsManager(PresentationModule instance, LastSeenItemsManagerImpl lastSeenItemManager) {
    return instance.provideLastSeenItemsManager(lastSeenItemManager);
  }
}
