/*
 * Fills the configuration manager field of a ProductInfoView from a provider. ProductInfoView's
 * init passes itself here, after which its init methods can read the configuration.
 */
package de.prinorel.android.presentation.view;

import dagger.MembersInjector;

import de.prinorel.android.presentation.manager.ConfigurationManager;

import javax.inject.Provider;

public final class ProductInfoView_MembersInjector implements MembersInjector<ProductInfoView> {
  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  public ProductInfoView_MembersInjector(Provider<ConfigurationManager> mConfigurationManagerProvider) {  
    // The non-null check only runs when Java assertions are enabled.
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
  }

  public static MembersInjector<ProductInfoView> create(Provider<ConfigurationManager> mConfigurationManagerProvider) {  
      return new ProductInfoView_MembersInjector(mConfigurationManagerProvider);
  }

  @Override
  public void injectMembers(ProductInfoView instance) {
    // A null view fails at once; otherwise the provider's value is written straight into the
    // package-visible field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMConfigurationManager(ProductInfoView instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }
}
