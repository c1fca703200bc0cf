/*
 * A Dagger MembersInjector that fills the four @Inject fields of ConradWebView from providers. The
 * constructor keeps one provider per field. injectMembers calls get() on each provider in field
 * order and assigns the result, so whether a field gets a shared or a new object depends on the
 * provider's scope. A null instance throws NullPointerException before any provider is called.
 * Each static inject method sets a single field from the provider it is given.
 */
package de.prinorel.android.presentation.view.webview;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;

import javax.inject.Provider;

public final class ConradWebView_MembersInjector implements MembersInjector<ConradWebView> {
  private final Provider<FormService> mFormServiceProvider;
  private final Provider<UrlProvider> mUrlProvider;
  private final Provider<ProgressController> mProgressControllerProvider;
  private final Provider<ErrorController> mErrorControllerProvider;

  public ConradWebView_MembersInjector(Provider<FormService> mFormServiceProvider, Provider<UrlProvider> mUrlProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mFormServiceProvider != null;
    this.mFormServiceProvider = mFormServiceProvider;
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<ConradWebView> create(Provider<FormService> mFormServiceProvider, Provider<UrlProvider> mUrlProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider) {  
      return new ConradWebView_MembersInjector(mFormServiceProvider, mUrlProvider, mProgressControllerProvider, mErrorControllerProvider);
  }

  @Override
  public void injectMembers(ConradWebView instance) {
    // Fails fast on a null target so no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFormService = mFormServiceProvider.get();
    instance.mUrlProvider = mUrlProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMFormService(ConradWebView instance, Provider<FormService> mFormServiceProvider) {
    instance.mFormService = mFormServiceProvider.get();
  }

  public static void injectMUrlProvider(ConradWebView instance, Provider<UrlProvider> mUrlProvider) {
    instance.mUrlProvider = mUrlProvider.get();
  }

  public static void injectMProgressController(ConradWebView instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMErrorController(ConradWebView instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

}
