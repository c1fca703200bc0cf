/*
 * Builds the BonusCardManager binding. get() first asks the injected Provider for a
 * BonusCardManagerImpl, passes it to PresentationModule.provideBonusCardManager and returns the
 * result after a null check. The class keeps no instance, so every get() repeats both calls.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.BonusCardManager;
import de.prinorel.android.presentation.manager.BonusCardManagerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideBonusCardManagerFactory implements Factory<BonusCardManager> {
  private final PresentationModule module;
  private final Provider<BonusCardManagerImpl> bonusCardManagerProvider;

  public PresentationModule_ProvideBonusCardManagerFactory(PresentationModule module, Provider<BonusCardManagerImpl> bonusCardManagerProvider) {  
    assert module != null;
    this.module = module;
    assert bonusCardManagerProvider != null;
    this.bonusCardManagerProvider = bonusCardManagerProvider;
  }

  @Override
  public BonusCardManager get() {  
    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module method returns null.
    return Preconditions.checkNotNull(
        module.provideBonusCardManager(bonusCardManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BonusCardManager> create(PresentationModule module, Provider<BonusCardManagerImpl> bonusCardManagerProvider) {  
    return new PresentationModule_ProvideBonusCardManagerFactory(module, bonusCardManagerProvider);
  }

  /**
   * Static path for callers that already hold the implementation; it bypasses both the Provider
   * and the null check.
   */
  public static BonusCardManager proxyProvideBonusCardManager(PresentationModule instance, BonusCardManagerImpl bonusCardManager) {
    return instance.provideBonusCardManager(bonusCardManager);
  }
}
