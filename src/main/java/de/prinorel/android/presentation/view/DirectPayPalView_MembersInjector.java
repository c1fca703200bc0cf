/*
 * A Dagger members injector for DirectPayPalView. It keeps one Provider for each injected field
 * and, in injectMembers, assigns each field whatever its provider's get() returns.
 */
package de.prinorel.android.presentation.view;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ConradPayPalService;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;

import javax.inject.Provider;

public final class DirectPayPalView_MembersInjector implements MembersInjector<DirectPayPalView> {
  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<ConradPayPalService> mConradPayPalServiceProvider;

  public DirectPayPalView_MembersInjector(
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ConradPayPalService> mConradPayPalServiceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mConradPayPalServiceProvider != null;
    this.mConradPayPalServiceProvider = mConradPayPalServiceProvider;
  }

  public static MembersInjector<DirectPayPalView> create(
      Provider<ProgressController> mProgressControllerProvider,
      Provider<ConradPayPalService> mConradPayPalServiceProvider) {
    return new DirectPayPalView_MembersInjector(
        mProgressControllerProvider, mConradPayPalServiceProvider);
  }

  @Override
  public void injectMembers(DirectPayPalView instance) {
    // Rejects a null instance with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two views share one controller depends on the
    // provider's scope.
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mConradPayPalService = mConradPayPalServiceProvider.get();
  }

  /**
   * Sets this single field only and does not check the instance for null.
   */
  public static void injectMProgressController(
      DirectPayPalView instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMConradPayPalService(
      DirectPayPalView instance, Provider<ConradPayPalService> mConradPayPalServiceProvider) {
    instance.mConradPayPalService = mConradPayPalServiceProvider.get();
  }
}
