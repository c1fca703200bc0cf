/*
 * Sets the field-injected mConfigurationManager of an already constructed UrlMappingManagerImpl
 * from a provider. The factory applies it through MembersInjectors right after construction.
 */
package de.prinorel.android.presentation.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlMappingManagerImpl_MembersInjector implements MembersInjector<UrlMappingManagerImpl> {
  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  public UrlMappingManagerImpl_MembersInjector(
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
  }

  public static MembersInjector<UrlMappingManagerImpl> create(
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    return new UrlMappingManagerImpl_MembersInjector(mConfigurationManagerProvider);
  }

  @Override
  public void injectMembers(UrlMappingManagerImpl instance) {
    // A null instance throws a NullPointerException with an explicit message rather than failing
    // on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  /**
   * This static variant sets the same field from a given provider without the null check. A null
   * instance therefore fails with a plain NullPointerException.
   */
  public static void injectMConfigurationManager(UrlMappingManagerImpl instance,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }
}
