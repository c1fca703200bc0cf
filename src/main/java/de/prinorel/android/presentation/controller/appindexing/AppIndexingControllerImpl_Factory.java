/*
 * Builds AppIndexingControllerImpl for dependency injection: get constructs the controller with a
 * Context taken from the provider, then hands it to the members injector so the field-injected
 * services are set before it is returned. Each get call creates a new controller.
 */
package de.prinorel.android.presentation.controller.appindexing;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppIndexingControllerImpl_Factory implements Factory<AppIndexingControllerImpl> {
  private final MembersInjector<AppIndexingControllerImpl> appIndexingControllerImplMembersInjector;
  private final Provider<Context> contextProvider;

  public AppIndexingControllerImpl_Factory(
      MembersInjector<AppIndexingControllerImpl> appIndexingControllerImplMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts only run when Java assertions are enabled.
    assert appIndexingControllerImplMembersInjector != null;
    this.appIndexingControllerImplMembersInjector = appIndexingControllerImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppIndexingControllerImpl get() {
    return MembersInjectors.injectMembers(
        appIndexingControllerImplMembersInjector,
        new AppIndexingControllerImpl(contextProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments.
   */
  public static Factory<AppIndexingControllerImpl> create(
      MembersInjector<AppIndexingControllerImpl> appIndexingControllerImplMembersInjector,
      Provider<Context> contextProvider) {
    return new AppIndexingControllerImpl_Factory(
        appIndexingControllerImplMembersInjector, contextProvider);
  }
}
