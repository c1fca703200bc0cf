/*
 * Fills the five injected fields of a BonusCardOrderActivity from Dagger providers. create
 * forwards to the constructor, which keeps one provider per field. injectMembers rejects a null
 * activity, then calls get() on each provider in declaration order and assigns each result
 * directly to the activity's package-visible field. The static injectM… helpers each set one field
 * from a provider the caller passes in, and they skip the null check on the activity.
 */
package de.prinorel.android.presentation.activity;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.BonusCardService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class BonusCardOrderActivity_MembersInjector implements MembersInjector<BonusCardOrderActivity> {
  private final Provider<ShadowApplier> mShadowApplierProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<FormService> mFormServiceProvider;

  private final Provider<BonusCardService> mBonusCardServiceProvider;

  /**
   * Parameter order matches field order. The asserts reject null providers only when assertions
   * are enabled.
   */
  public BonusCardOrderActivity_MembersInjector(Provider<ShadowApplier> mShadowApplierProvider, Provider<ErrorController> mErrorControllerProvider, Provider<ProgressController> mProgressControllerProvider, Provider<FormService> mFormServiceProvider, Provider<BonusCardService> mBonusCardServiceProvider) {
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mFormServiceProvider != null;
    this.mFormServiceProvider = mFormServiceProvider;
    assert mBonusCardServiceProvider != null;
    this.mBonusCardServiceProvider = mBonusCardServiceProvider;
  }

  public static MembersInjector<BonusCardOrderActivity> create(Provider<ShadowApplier> mShadowApplierProvider, Provider<ErrorController> mErrorControllerProvider, Provider<ProgressController> mProgressControllerProvider, Provider<FormService> mFormServiceProvider, Provider<BonusCardService> mBonusCardServiceProvider) {
    return new BonusCardOrderActivity_MembersInjector(mShadowApplierProvider, mErrorControllerProvider, mProgressControllerProvider, mFormServiceProvider, mBonusCardServiceProvider);
  }

  @Override
  public void injectMembers(BonusCardOrderActivity instance) {
    // The null check comes before any provider is queried, so a null activity triggers no get()
    // calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a get() call throws, the fields above it are already set and those below keep their
    // previous values.
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    // The two service fields are assigned the same way as the UI helpers. The activity uses them
    // when forwarding form and order requests.
    instance.mFormService = mFormServiceProvider.get();
    instance.mBonusCardService = mBonusCardServiceProvider.get();
  }

  /**
   * With a null instance, get() still runs before the field write fails with a
   * NullPointerException, because the right-hand side is evaluated before the null target is
   * detected.
   */
  public static void injectMShadowApplier(BonusCardOrderActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMErrorController(BonusCardOrderActivity instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMProgressController(BonusCardOrderActivity instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMFormService(BonusCardOrderActivity instance, Provider<FormService> mFormServiceProvider) {
    instance.mFormService = mFormServiceProvider.get();
  }

  public static void injectMBonusCardService(BonusCardOrderActivity instance, Provider<BonusCardService> mBonusCardServiceProvider) {
    instance.mBonusCardService = mBonusCardServiceProvider.get();
  }
}
