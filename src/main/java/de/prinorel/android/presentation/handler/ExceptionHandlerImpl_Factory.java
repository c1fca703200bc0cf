/*
 * Builds an ExceptionHandlerImpl for dependency injection. get() takes a Bus from its provider and
 * calls the constructor, which registers the new instance on that bus. It then passes the instance
 * to the members injector, which fills the error controller field before the instance is returned.
 * Each get() call creates a new instance.
 */
package de.prinorel.android.presentation.handler;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExceptionHandlerImpl_Factory implements Factory<ExceptionHandlerImpl> {
  private final MembersInjector<ExceptionHandlerImpl> exceptionHandlerImplMembersInjector;

  private final Provider<Bus> busProvider;

  public ExceptionHandlerImpl_Factory(
      MembersInjector<ExceptionHandlerImpl> exceptionHandlerImplMembersInjector,
      Provider<Bus> busProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    assert exceptionHandlerImplMembersInjector != null;
    this.exceptionHandlerImplMembersInjector = exceptionHandlerImplMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public ExceptionHandlerImpl get() {
    return MembersInjectors.injectMembers(
        exceptionHandlerImplMembersInjector, new ExceptionHandlerImpl(busProvider.get()));
  }

  public static Factory<ExceptionHandlerImpl> create(
      MembersInjector<ExceptionHandlerImpl> exceptionHandlerImplMembersInjector,
      Provider<Bus> busProvider) {
    return new ExceptionHandlerImpl_Factory(exceptionHandlerImplMembersInjector, busProvider);
  }
}
