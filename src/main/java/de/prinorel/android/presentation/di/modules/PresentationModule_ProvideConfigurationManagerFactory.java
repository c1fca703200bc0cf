/*
 * Factory for the ConfigurationManager binding. The Provider yields a ConfigurationManagerImpl,
 * PresentationModule.provideConfigurationManager returns it unchanged as the interface, and get()
 * rejects null with a NullPointerException. Inside get() the Provider is called before the module,
 * so a failure while building the implementation surfaces before the module method runs.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.ConfigurationManagerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final PresentationModule module;
  private final Provider<ConfigurationManagerImpl> configurationManagerProvider;

  public PresentationModule_ProvideConfigurationManagerFactory(PresentationModule module, Provider<ConfigurationManagerImpl> configurationManagerProvider) {  
    assert module != null;
    this.module = module;
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ConfigurationManager get() {  
    // The message names the rule that was broken: a @Provides method without @Nullable must not
    // return null.
    return Preconditions.checkNotNull(
        module.provideConfigurationManager(configurationManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigurationManager> create(PresentationModule module, Provider<ConfigurationManagerImpl> configurationManagerProvider) {  
    return new PresentationModule_ProvideConfigurationManagerFactory(module, configurationManagerProvider);
  }

  /**
   * Takes an implementation that is already built and returns the module's result without a null
   * check.
   */
  public static ConfigurationManager proxyProvideConfigurationManager(PresentationModule instance, ConfigurationManagerImpl configurationManager) {
    return instance.provideConfigurationManager(configurationManager);
  }
}
