/*
 * Fills the three dependency fields of a CartView from providers. The constructor, or the create
 * factory, stores one provider per field. injectMembers then asks each provider for a value and
 * writes it straight into the view's fields. The static inject methods each set one field from a
 * provider the caller passes in, without needing an injector instance.
 */
package de.prinorel.android.presentation.view;

import dagger.MembersInjector;

import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.provider.TextProvider;

import javax.inject.Provider;

public final class CartView_MembersInjector implements MembersInjector<CartView> {
  private final Provider<ConfigurationManager> mConfigurationManagerProvider;
  private final Provider<CartServiceManager> mCartServiceManagerProvider;
  private final Provider<TextProvider> mTextProvider;

  public CartView_MembersInjector(
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<CartServiceManager> mCartServiceManagerProvider,
      Provider<TextProvider> mTextProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and fails later, when get() is called on it.
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mCartServiceManagerProvider != null;
    this.mCartServiceManagerProvider = mCartServiceManagerProvider;
    assert mTextProvider != null;
    this.mTextProvider = mTextProvider;
  }

  public static MembersInjector<CartView> create(
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<CartServiceManager> mCartServiceManagerProvider,
      Provider<TextProvider> mTextProvider) {
    return new CartView_MembersInjector(
        mConfigurationManagerProvider, mCartServiceManagerProvider, mTextProvider);
  }

  @Override
  public void injectMembers(CartView instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched when injection happens, not when the injector is built, so every
    // injectMembers call asks all three providers again.
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mCartServiceManager = mCartServiceManagerProvider.get();
    instance.mTextProvider = mTextProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance first, so a null instance ends
   * in a NullPointerException on the field write.
   */
  public static void injectMConfigurationManager(
      CartView instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMCartServiceManager(
      CartView instance, Provider<CartServiceManager> mCartServiceManagerProvider) {
    instance.mCartServiceManager = mCartServiceManagerProvider.get();
  }

  public static void injectMTextProvider(CartView instance, Provider<TextProvider> mTextProvider) {
    instance.mTextProvider = mTextProvider.get();
  }
}
