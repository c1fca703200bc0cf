/*
 * Fills the seven dependency fields of a BonusCardMainFragment from Dagger providers. The
 * constructor, or the static create factory, stores one Provider per field. injectMembers then
 * calls get on each provider and writes the result directly into the fragment's package-visible
 * fields. The static injectM methods set a single field from a provider that is passed in, without
 * needing an injector instance. Each injectMembers call asks every provider again, so whether the
 * fragment gets a shared or a fresh object depends on how that provider is bound.
 */
package de.prinorel.android.presentation.fragment.main;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.BonusCardService;
import de.prinorel.android.application.service.interfaces.CustomerCardService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.BonusCardManager;

import javax.inject.Provider;

public final class BonusCardMainFragment_MembersInjector implements MembersInjector<BonusCardMainFragment> {
  /**
   * One provider per injected field, each final and set once in the constructor; none of them is
   * called until injection runs.
   */
  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<Bus> mBusProvider;

  private final Provider<BonusCardService> mBonusCardServiceProvider;

  private final Provider<CustomerCardService> mCustomerCardServiceProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<BonusCardManager> mBonusCardManagerProvider;

  public BonusCardMainFragment_MembersInjector(
      Provider<ProgressController> mProgressControllerProvider,
      Provider<Bus> mBusProvider,
      Provider<BonusCardService> mBonusCardServiceProvider,
      Provider<CustomerCardService> mCustomerCardServiceProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<BonusCardManager> mBonusCardManagerProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later with a NullPointerException when injectMembers calls get on it.
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mBonusCardServiceProvider != null;
    this.mBonusCardServiceProvider = mBonusCardServiceProvider;
    assert mCustomerCardServiceProvider != null;
    this.mCustomerCardServiceProvider = mCustomerCardServiceProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mAnalyticsServiceProvider != null;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    assert mBonusCardManagerProvider != null;
    this.mBonusCardManagerProvider = mBonusCardManagerProvider;
  }

  @Override
  public void injectMembers(BonusCardMainFragment instance) {
    // A null fragment is rejected up front with an explicit message, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one after another in this order. If a provider's get throws, the fields
    // after it are left unset on the fragment.
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mBonusCardService = mBonusCardServiceProvider.get();
    instance.mCustomerCardService = mCustomerCardServiceProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mAnalyticsService = mAnalyticsServiceProvider.get();
    instance.mBonusCardManager = mBonusCardManagerProvider.get();
  }

  /**
   * Static factory that does the same as the constructor but returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BonusCardMainFragment> create(
      Provider<ProgressController> mProgressControllerProvider,
      Provider<Bus> mBusProvider,
      Provider<BonusCardService> mBonusCardServiceProvider,
      Provider<CustomerCardService> mCustomerCardServiceProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<BonusCardManager> mBonusCardManagerProvider) {
    return new BonusCardMainFragment_MembersInjector(
        mProgressControllerProvider, mBusProvider, mBonusCardServiceProvider, mCustomerCardServiceProvider, mErrorControllerProvider, mAnalyticsServiceProvider, mBonusCardManagerProvider);
  }

  /**
   * Sets only the progress controller from the given provider. There is no null check here, so a
   * null fragment ends in a NullPointerException.
   */
  public static void injectMProgressController(
      BonusCardMainFragment instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  /**
   * Single-field variant for the event bus; it behaves like the matching line in injectMembers.
   */
  public static void injectMBus(BonusCardMainFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  /**
   * Single-field variant for the bonus card service.
   */
  public static void injectMBonusCardService(
      BonusCardMainFragment instance, Provider<BonusCardService> mBonusCardServiceProvider) {
    instance.mBonusCardService = mBonusCardServiceProvider.get();
  }

  /**
   * Single-field variant for the customer card service.
   */
  public static void injectMCustomerCardService(
      BonusCardMainFragment instance, Provider<CustomerCardService> mCustomerCardServiceProvider) {
    instance.mCustomerCardService = mCustomerCardServiceProvider.get();
  }

  /**
   * Single-field variant for the error controller.
   */
  public static void injectMErrorController(
      BonusCardMainFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  /**
   * Single-field variant for the analytics service.
   */
  public static void injectMAnalyticsService(
      BonusCardMainFragment instance, Provider<AnalyticsService> mAnalyticsServiceProvider) {
    instance.mAnalyticsService = mAnalyticsServiceProvider.get();
  }

  /**
   * Single-field variant for the bonus card manager.
   */
  public static void injectMBonusCardManager(
      BonusCardMainFragment instance, Provider<BonusCardManager> mBonusCardManagerProvider) {
    instance.mBonusCardManager = mBonusCardManagerProvider.get();
  }
}
