/*
 * Fills the three dependency fields of a CartFragment from Dagger providers. The constructor, or
 * the static create factory, stores one Provider per field. injectMembers calls get on each
 * provider and assigns the result to the fragment. The static injectM methods set one field from a
 * provider that is passed in.
 */
package de.prinorel.android.presentation.fragment.main;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<CartServiceManager> mCartServiceManagerProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  public CartFragment_MembersInjector(
      Provider<ErrorController> mErrorControllerProvider,
      Provider<CartServiceManager> mCartServiceManagerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    // These asserts only check for null when assertions are enabled. Otherwise a null provider is
    // stored and fails at the first injection.
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mCartServiceManagerProvider != null;
    this.mCartServiceManagerProvider = mCartServiceManagerProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // A null fragment fails right away with a descriptive NullPointerException, before any
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked again on every injectMembers call. If one throws, the fields assigned
    // after it stay unset.
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mCartServiceManager = mCartServiceManagerProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  /**
   * Static factory matching the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<CartFragment> create(
      Provider<ErrorController> mErrorControllerProvider,
      Provider<CartServiceManager> mCartServiceManagerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    return new CartFragment_MembersInjector(
        mErrorControllerProvider, mCartServiceManagerProvider, mConfigurationManagerProvider);
  }

  /**
   * Sets only the error controller. A null fragment here throws a plain NullPointerException,
   * because this method has no explicit check.
   */
  public static void injectMErrorController(
      CartFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  /**
   * Single-field variant for the cart service manager.
   */
  public static void injectMCartServiceManager(
      CartFragment instance, Provider<CartServiceManager> mCartServiceManagerProvider) {
    instance.mCartServiceManager = mCartServiceManagerProvider.get();
  }

  /**
   * Single-field variant for the configuration manager.
   */
  public static void injectMConfigurationManager(
      CartFragment instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }
}
