/*
 * Builds BonusCardServiceImpl instances: get() takes the bus and AppServerService from their
 * providers, calls the constructor, and then runs the members injector on the new object. Because
 * of this order, the constructor's bus registration happens before the mapper and analytics fields
 * are set.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.prinorel.android.data.AppServerService;

import javax.inject.Provider;

public final class BonusCardServiceImpl_Factory implements Factory<BonusCardServiceImpl> {
  private final MembersInjector<BonusCardServiceImpl> bonusCardServiceImplMembersInjector;

  private final Provider<Bus> busProvider;

  private final Provider<AppServerService> appServerServiceProvider;

  public BonusCardServiceImpl_Factory(
      MembersInjector<BonusCardServiceImpl> bonusCardServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    assert bonusCardServiceImplMembersInjector != null;
    this.bonusCardServiceImplMembersInjector = bonusCardServiceImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appServerServiceProvider != null;
    this.appServerServiceProvider = appServerServiceProvider;
  }

  @Override
  public BonusCardServiceImpl get() {
    // The members injector returns the instance it filled, so the fully injected service is what
    // get() hands back.
    return MembersInjectors.injectMembers(
        bonusCardServiceImplMembersInjector,
        new BonusCardServiceImpl(busProvider.get(), appServerServiceProvider.get()));
  }

  /**
   * Static entry point that simply wraps the three arguments in a new factory.
   */
  public static Factory<BonusCardServiceImpl> create(
      MembersInjector<BonusCardServiceImpl> bonusCardServiceImplMembersInjector,
      Provider<Bus> busProvider,
      Provider<AppServerService> appServerServiceProvider) {
    return new BonusCardServiceImpl_Factory(
        bonusCardServiceImplMembersInjector, busProvider, appServerServiceProvider);
  }
}
