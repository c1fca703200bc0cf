/*
 * Feeds I18nManager into the graph. get() obtains an I18nManagerImpl from the injected Provider,
 * hands it to PresentationModule.provideI18nManager and checks that the returned value is non-null
 * before returning it. Each call repeats these steps, so the factory never holds a manager.
 */
package de.prinorel.android.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.prinorel.android.presentation.manager.I18nManager;
import de.prinorel.android.presentation.manager.I18nManagerImpl;

import javax.inject.Provider;

public final class PresentationModule_ProvideI18nManagerFactory implements Factory<I18nManager> {
  private final PresentationModule module;
  private final Provider<I18nManagerImpl> i18nManagerProvider;

  public PresentationModule_ProvideI18nManagerFactory(PresentationModule module, Provider<I18nManagerImpl> i18nManagerProvider) {  
    assert module != null;
    this.module = module;
    assert i18nManagerProvider != null;
    this.i18nManagerProvider = i18nManagerProvider;
  }

  @Override
  public I18nManager get() {  
    return Preconditions.checkNotNull(
        module.provideI18nManager(i18nManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor and offered as the static way to build the factory.
   */
  public static Factory<I18nManager> create(PresentationModule module, Provider<I18nManagerImpl> i18nManagerProvider) {  
    return new PresentationModule_ProvideI18nManagerFactory(module, i18nManagerProvider);
  }

  /**
   * Unchecked direct call to the module for callers that already have an I18nManagerImpl.
   */
  public static I18nManager proxyProvideI18nManager(PresentationModule instance, I18nManagerImpl i18nManager) {
    return instance.provideI18nManager(i18nManager);
  }
}
