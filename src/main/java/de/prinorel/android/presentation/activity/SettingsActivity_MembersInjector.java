/*
 * Fills the four injected fields of a SettingsActivity from Dagger providers. create and the
 * constructor take the providers in the same order and keep them. injectMembers later writes each
 * provider's get() result into the activity, and the four static helpers do the same for one field
 * at a time with a provider the caller supplies.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ConfigurationService;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

/**
 * Keeps only providers, so the same injector can be reused for every SettingsActivity instance.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ShadowApplier> mShadowApplierProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<ConfigurationService> mConfigurationServiceProvider;
  private final Provider<Bus> mBusProvider;

  /**
   * The asserts only take effect with assertions enabled. Otherwise a null provider is accepted
   * here and fails on the first injectMembers call.
   */
  public SettingsActivity_MembersInjector(
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ConfigurationService> mConfigurationServiceProvider,
      Provider<Bus> mBusProvider) {
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mConfigurationServiceProvider != null;
    this.mConfigurationServiceProvider = mConfigurationServiceProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  /**
   * The four provider types all differ, so passing them in the wrong order fails to compile rather
   * than wiring a wrong object.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<ShadowApplier> mShadowApplierProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<ConfigurationService> mConfigurationServiceProvider,
      Provider<Bus> mBusProvider) {
    return new SettingsActivity_MembersInjector(mShadowApplierProvider, mErrorControllerProvider, mConfigurationServiceProvider, mBusProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection; the provider decides whether that yields a new
    // object or a shared one.
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mConfigurationService = mConfigurationServiceProvider.get();
    instance.mBus = mBusProvider.get();
  }

  /**
   * The static helpers do no null check on the activity and call get() each time they run.
   */
  public static void injectMShadowApplier(SettingsActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  public static void injectMErrorController(SettingsActivity instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMConfigurationService(SettingsActivity instance, Provider<ConfigurationService> mConfigurationServiceProvider) {
    instance.mConfigurationService = mConfigurationServiceProvider.get();
  }

  public static void injectMBus(SettingsActivity instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
