/*
 * Gives a ProductPriceView two collaborators, a configuration manager and a text provider, each
 * taken from its own provider. injectMembers fills both fields at once. The two static methods
 * fill one field each, for callers that set them separately.
 */
package de.prinorel.android.presentation.view;

import dagger.MembersInjector;

import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.provider.TextProvider;

import javax.inject.Provider;

public final class ProductPriceView_MembersInjector implements MembersInjector<ProductPriceView> {
  private final Provider<ConfigurationManager> mConfigurationManagerProvider;
  private final Provider<TextProvider> mTextProvider;

  public ProductPriceView_MembersInjector(Provider<ConfigurationManager> mConfigurationManagerProvider, Provider<TextProvider> mTextProvider) {  
    // Each provider is checked only when assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mTextProvider != null;
    this.mTextProvider = mTextProvider;
  }

  public static MembersInjector<ProductPriceView> create(Provider<ConfigurationManager> mConfigurationManagerProvider, Provider<TextProvider> mTextProvider) {  
      return new ProductPriceView_MembersInjector(mConfigurationManagerProvider, mTextProvider);
  }

  @Override
  public void injectMembers(ProductPriceView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mTextProvider = mTextProvider.get();
  }

  /**
   * Unlike injectMembers, there is no explicit check on the instance; a null view throws when the
   * field is assigned.
   */
  public static void injectMConfigurationManager(ProductPriceView instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMTextProvider(ProductPriceView instance, Provider<TextProvider> mTextProvider) {
    instance.mTextProvider = mTextProvider.get();
  }
}
