/*
 * Fills the error controller field of an ExceptionHandlerImpl from a provider; the factory runs
 * this after the constructor.
 */
package de.prinorel.android.presentation.handler;

import dagger.MembersInjector;

import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;

import javax.inject.Provider;

public final class ExceptionHandlerImpl_MembersInjector
    implements MembersInjector<ExceptionHandlerImpl> {
  private final Provider<ErrorController> mErrorControllerProvider;

  public ExceptionHandlerImpl_MembersInjector(
      Provider<ErrorController> mErrorControllerProvider) {
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
  }

  public static MembersInjector<ExceptionHandlerImpl> create(
      Provider<ErrorController> mErrorControllerProvider) {
    return new ExceptionHandlerImpl_MembersInjector(mErrorControllerProvider);
  }

  @Override
  public void injectMembers(ExceptionHandlerImpl instance) {
    // A null instance is rejected here with an explicit message, while the static
    // injectMErrorController below makes the same assignment without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls provider.get() again, so the provider's scope decides whether handlers
    // share one controller.
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMErrorController(
      ExceptionHandlerImpl instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }
}
