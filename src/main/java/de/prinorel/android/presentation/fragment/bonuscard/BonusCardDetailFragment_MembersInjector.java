/*
 * Dagger members injector that fills the seven injected fields of a BonusCardDetailFragment, one
 * provider per field. create or the constructor stores the providers; injectMembers asks each
 * provider for a value and assigns it, and the static per-field methods set one field each from a
 * given provider. The preferences field is not among them; the fragment subclass creates that
 * itself in init_.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.BonusCardService;
import de.prinorel.android.application.service.interfaces.CustomerCardService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.BonusCardManager;

import javax.inject.Provider;

public final class BonusCardDetailFragment_MembersInjector implements MembersInjector<BonusCardDetailFragment> {
  /**
   * One provider per injected field; whether get() returns a new or a shared instance depends on
   * how that provider was bound.
   */
  private final Provider<ProgressController> mProgressControllerProvider;
  private final Provider<Bus> mBusProvider;
  private final Provider<BonusCardService> mBonusCardServiceProvider;
  private final Provider<CustomerCardService> mCustomerCardServiceProvider;
  private final Provider<AnalyticsService> mAnalyticsServiceProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<BonusCardManager> mBonusCardManagerProvider;

  public BonusCardDetailFragment_MembersInjector(
      Provider<ProgressController> mProgressControllerProvider,
      Provider<Bus> mBusProvider,
      Provider<BonusCardService> mBonusCardServiceProvider,
      Provider<CustomerCardService> mCustomerCardServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<BonusCardManager> mBonusCardManagerProvider) {  
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in injectMembers with a NullPointerException.
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;  
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;  
    assert mBonusCardServiceProvider != null;
    this.mBonusCardServiceProvider = mBonusCardServiceProvider;  
    assert mCustomerCardServiceProvider != null;
    this.mCustomerCardServiceProvider = mCustomerCardServiceProvider;  
    assert mAnalyticsServiceProvider != null;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;  
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;  
    assert mBonusCardManagerProvider != null;
    this.mBonusCardManagerProvider = mBonusCardManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<BonusCardDetailFragment> create(
      Provider<ProgressController> mProgressControllerProvider,
      Provider<Bus> mBusProvider,
      Provider<BonusCardService> mBonusCardServiceProvider,
      Provider<CustomerCardService> mCustomerCardServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<BonusCardManager> mBonusCardManagerProvider) {  
    return new BonusCardDetailFragment_MembersInjector(mProgressControllerProvider, mBusProvider, mBonusCardServiceProvider, mCustomerCardServiceProvider, mAnalyticsServiceProvider, mErrorControllerProvider, mBonusCardManagerProvider);
  }

  @Override
  public void injectMembers(BonusCardDetailFragment instance) {  
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in field order; if one throws, the fields after it stay unassigned.
    instance.mProgressController = mProgressControllerProvider.get();  
    instance.mBus = mBusProvider.get();  
    instance.mBonusCardService = mBonusCardServiceProvider.get();  
    instance.mCustomerCardService = mCustomerCardServiceProvider.get();  
    instance.mAnalyticsService = mAnalyticsServiceProvider.get();  
    instance.mErrorController = mErrorControllerProvider.get();  
    instance.mBonusCardManager = mBonusCardManagerProvider.get();
  }

  /**
   * Sets only this field and leaves the others untouched; there is no null check on the instance
   * here, so passing null throws NullPointerException.
   */
  public static void injectMProgressController(BonusCardDetailFragment instance, Provider<ProgressController> mProgressControllerProvider) {  
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMBus(BonusCardDetailFragment instance, Provider<Bus> mBusProvider) {  
    instance.mBus = mBusProvider.get();
  }

  public static void injectMBonusCardService(BonusCardDetailFragment instance, Provider<BonusCardService> mBonusCardServiceProvider) {  
    instance.mBonusCardService = mBonusCardServiceProvider.get();
  }

  public static void injectMCustomerCardService(BonusCardDetailFragment instance, Provider<CustomerCardService> mCustomerCardServiceProvider) {  
    instance.mCustomerCardService = mCustomerCardServiceProvider.get();
  }

  public static void injectMAnalyticsService(BonusCardDetailFragment instance, Provider<AnalyticsService> mAnalyticsServiceProvider) {  
    instance.mAnalyticsService = mAnalyticsServiceProvider.get();
  }

  public static void injectMErrorController(BonusCardDetailFragment instance, Provider<ErrorController> mErrorControllerProvider) {  
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMBonusCardManager(BonusCardDetailFragment instance, Provider<BonusCardManager> mBonusCardManagerProvider) {  
    instance.mBonusCardManager = mBonusCardManagerProvider.get();
  }
}
