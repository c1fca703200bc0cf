/*
 * Fills the three injected fields of a RegistrationActivity from Dagger providers. The providers
 * are stored at construction and read only in injectMembers, which writes each get() result into
 * the activity. The static inject helpers each set one field from a provider the caller passes in.
 */
package de.prinorel.android.presentation.activity;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.RegistrationService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<ShadowApplier> mShadowApplierProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<RegistrationService> mRegistrationServiceProvider;

  /**
   * The asserts only run with assertions enabled. Without them a null provider is kept and fails
   * later, when injectMembers calls get().
   */
  public RegistrationActivity_MembersInjector(
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<RegistrationService> mRegistrationServiceProvider) {
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mRegistrationServiceProvider != null;
    this.mRegistrationServiceProvider = mRegistrationServiceProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<RegistrationService> mRegistrationServiceProvider) {
    return new RegistrationActivity_MembersInjector(mShadowApplierProvider, mErrorControllerProvider, mRegistrationServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each write is independent, so the order only becomes visible when a provider throws: the
    // fields written earlier are then already set.
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mRegistrationService = mRegistrationServiceProvider.get();
  }

  /**
   * Each static helper writes a single field and does no null check on the activity, so the
   * activity passed in must not be null.
   */
  public static void injectMShadowApplier(RegistrationActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMErrorController(RegistrationActivity instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMRegistrationService(RegistrationActivity instance, Provider<RegistrationService> mRegistrationServiceProvider) {
    instance.mRegistrationService = mRegistrationServiceProvider.get();
  }
}
