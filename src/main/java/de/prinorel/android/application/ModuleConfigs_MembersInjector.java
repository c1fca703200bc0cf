/*
 * A Dagger MembersInjector that fills the service field of a ModuleConfigs from a Provider. Each
 * injection asks the provider again.
 */
package de.prinorel.android.application;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.LocaleAwarenessService;

import javax.inject.Provider;

public final class ModuleConfigs_MembersInjector implements MembersInjector<ModuleConfigs> {
  private final Provider<LocaleAwarenessService> serviceProvider;

  public ModuleConfigs_MembersInjector(Provider<LocaleAwarenessService> serviceProvider) {
    // This check runs only when assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ModuleConfigs> create(Provider<LocaleAwarenessService> serviceProvider) {
    return new ModuleConfigs_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ModuleConfigs instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this class, in the same package, can assign it directly.
    instance.service = serviceProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance throws at the assignment.
   */
  public static void injectService(ModuleConfigs instance, Provider<LocaleAwarenessService> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
