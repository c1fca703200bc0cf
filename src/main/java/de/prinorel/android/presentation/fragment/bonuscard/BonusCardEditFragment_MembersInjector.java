/*
 * Sets the fragment's ShadowApplier and AnalyticsService fields from two Dagger providers that the
 * constructor or create receives. injectMembers rejects a null fragment with a
 * NullPointerException and otherwise calls get on each provider, so every injection takes whatever
 * instance the provider returns at that moment. The two static helpers set a single field from a
 * provider passed in the call and do not check the fragment for null. The constructor's null
 * checks are asserts, which only run when assertions are enabled.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class BonusCardEditFragment_MembersInjector implements MembersInjector<BonusCardEditFragment> {
  private final Provider<ShadowApplier> mShadowApplierProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  public BonusCardEditFragment_MembersInjector(
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider) {  
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
    assert mAnalyticsServiceProvider != null;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
  }

  public static MembersInjector<BonusCardEditFragment> create(
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider) {  
     return new BonusCardEditFragment_MembersInjector(mShadowApplierProvider, mAnalyticsServiceProvider);
  }

  @Override
  public void injectMembers(BonusCardEditFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mAnalyticsService = mAnalyticsServiceProvider.get();
  }

  public static void injectMShadowApplier(BonusCardEditFragment instance, Provider<ShadowApplier> mShadowApplierProvider) {  
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMAnalyticsService(BonusCardEditFragment instance, Provider<AnalyticsService> mAnalyticsServiceProvider) {  
    instance.mAnalyticsService = mAnalyticsServiceProvider.get();
  }
}
