/*
 * Sets the ConfigurationManager and ErrorController fields of a CheckoutFormFragment from Dagger
 * providers held since construction. injectMembers throws a NullPointerException on a null
 * fragment. Otherwise it calls get on both providers at each injection, so each provider's scoping
 * decides whether instances are shared. The static methods each set one field from a provider
 * given with the call and need no injector object.
 */
package de.prinorel.android.presentation.fragment.checkout;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.manager.ConfigurationManager;

import javax.inject.Provider;

public final class CheckoutFormFragment_MembersInjector
    implements MembersInjector<CheckoutFormFragment> {
  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  public CheckoutFormFragment_MembersInjector(
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ErrorController> mErrorControllerProvider) {
    // Only checked when assertions are enabled; otherwise a null provider first fails at injection
    // time.
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
  }

  public static MembersInjector<CheckoutFormFragment> create(
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ErrorController> mErrorControllerProvider) {
    return new CheckoutFormFragment_MembersInjector(
        mConfigurationManagerProvider, mErrorControllerProvider);
  }

  @Override
  public void injectMembers(CheckoutFormFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before the fragment's button handler or shipping info action runs,
    // since each uses one of them without a null check.
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMConfigurationManager(
      CheckoutFormFragment instance,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMErrorController(
      CheckoutFormFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }
}
