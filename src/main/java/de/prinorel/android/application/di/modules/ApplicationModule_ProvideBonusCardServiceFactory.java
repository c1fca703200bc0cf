/*
 * Supplies BonusCardService by asking its provider for a BonusCardServiceImpl on each get and
 * handing it to ApplicationModule.provideBonusCardService, then null-checking the result. The
 * static create and proxy methods offer construction and direct invocation without an instance.
 */
package de.prinorel.android.application.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.application.service.implementation.BonusCardServiceImpl;
import de.prinorel.android.application.service.interfaces.BonusCardService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBonusCardServiceFactory
    implements Factory<BonusCardService> {
  private final ApplicationModule module;
  private final Provider<BonusCardServiceImpl> bonusCardServiceProvider;

  public ApplicationModule_ProvideBonusCardServiceFactory(
      ApplicationModule module, Provider<BonusCardServiceImpl> bonusCardServiceProvider) {
    // Active only with assertions enabled; without them a null is stored silently and shows up on
    // the first get.
    assert module != null;
    this.module = module;
    assert bonusCardServiceProvider != null;
    this.bonusCardServiceProvider = bonusCardServiceProvider;
  }

  @Override
  public BonusCardService get() {
    // No caching: each call fetches from the provider again before the null check.
    return Preconditions.checkNotNull(
        module.provideBonusCardService(bonusCardServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BonusCardService> create(
      ApplicationModule module, Provider<BonusCardServiceImpl> bonusCardServiceProvider) {
    return new ApplicationModule_ProvideBonusCardServiceFactory(module, bonusCardServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideBonusCardService(BonusCardServiceImpl)}. */
  public static BonusCardService proxyProvideBonusCardService(
      ApplicationModule instance, BonusCardServiceImpl bonusCardService) {
    // Bypasses the null check performed by get.
    return instance.provideBonusCardService(bonusCardService);
  }
}
