/*
 * Sets the four dependency fields of a BonusCardOrderFragment (event bus, error controller,
 * progress controller and bonus card service) from Dagger providers. The providers are given once,
 * through the constructor or create, and kept. injectMembers then calls get on each of them and
 * writes the results directly into the fragment's fields, so those fields must be reachable from
 * this package. The static inject methods each set a single field from a provider passed with the
 * call and need no injector instance.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.BonusCardService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;

import javax.inject.Provider;

public final class BonusCardOrderFragment_MembersInjector
    implements MembersInjector<BonusCardOrderFragment> {
  private final Provider<Bus> mBusProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<BonusCardService> mBonusCardServiceProvider;

  public BonusCardOrderFragment_MembersInjector(
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<BonusCardService> mBonusCardServiceProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails later, when get is called on it.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mBonusCardServiceProvider != null;
    this.mBonusCardServiceProvider = mBonusCardServiceProvider;
  }

  public static MembersInjector<BonusCardOrderFragment> create(
      Provider<Bus> mBusProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ProgressController> mProgressControllerProvider,
      Provider<BonusCardService> mBonusCardServiceProvider) {
    // Same as calling the constructor, but returned as the MembersInjector interface.
    return new BonusCardOrderFragment_MembersInjector(
        mBusProvider,
        mErrorControllerProvider,
        mProgressControllerProvider,
        mBonusCardServiceProvider);
  }

  @Override
  public void injectMembers(BonusCardOrderFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider again. Whether the fragment gets a shared or a fresh
    // object depends on how that provider is scoped.
    instance.mBus = mBusProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mBonusCardService = mBonusCardServiceProvider.get();
  }

  public static void injectMBus(BonusCardOrderFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMErrorController(
      BonusCardOrderFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMProgressController(
      BonusCardOrderFragment instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMBonusCardService(
      BonusCardOrderFragment instance, Provider<BonusCardService> mBonusCardServiceProvider) {
    instance.mBonusCardService = mBonusCardServiceProvider.get();
  }
}
