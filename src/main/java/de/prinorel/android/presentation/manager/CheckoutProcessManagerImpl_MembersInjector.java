/*
 * Fills the injected fields of an existing CheckoutProcessManagerImpl from seven providers. The
 * providers are captured once, at construction. On every call, injectMembers asks each provider
 * for a value and assigns it directly to the matching package-visible field, which is why this
 * class must sit in the same package. The static per-field methods do the same for a single field.
 * Nothing here calls activate, so bus registration remains the owner's job.
 */
package de.prinorel.android.presentation.manager;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.CheckoutService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;

import javax.inject.Provider;

public final class CheckoutProcessManagerImpl_MembersInjector
    implements MembersInjector<CheckoutProcessManagerImpl> {
  /**
   * One provider per injected field; whether each get() returns a shared or a fresh object depends
   * on the provider.
   */
  private final Provider<CheckoutService> mCheckoutServiceProvider;

  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<FormService> mFormServiceProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<UrlProvider> mUrlProvider;

  private final Provider<Bus> mBusProvider;

  public CheckoutProcessManagerImpl_MembersInjector(
      Provider<CheckoutService> mCheckoutServiceProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<FormService> mFormServiceProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<UrlProvider> mUrlProvider,
      Provider<Bus> mBusProvider) {
    // These asserts reject null providers only when assertions are enabled. Otherwise a null
    // provider fails later, at injection time, with a NullPointerException.
    assert mCheckoutServiceProvider != null;
    this.mCheckoutServiceProvider = mCheckoutServiceProvider;
    assert mContentServiceProvider != null;
    this.mContentServiceProvider = mContentServiceProvider;
    assert mFormServiceProvider != null;
    this.mFormServiceProvider = mFormServiceProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<CheckoutProcessManagerImpl> create(
      Provider<CheckoutService> mCheckoutServiceProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<FormService> mFormServiceProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<UrlProvider> mUrlProvider,
      Provider<Bus> mBusProvider) {
    return new CheckoutProcessManagerImpl_MembersInjector(
        mCheckoutServiceProvider,
        mContentServiceProvider,
        mFormServiceProvider,
        mConfigurationManagerProvider,
        mErrorControllerProvider,
        mUrlProvider,
        mBusProvider);
  }

  @Override
  public void injectMembers(CheckoutProcessManagerImpl instance) {
    // A null target is rejected with a descriptive message instead of failing at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of assignment does not matter to the target: its constructor does no work, and
    // nothing reads these fields until its methods are called.
    instance.mCheckoutService = mCheckoutServiceProvider.get();
    instance.mContentService = mContentServiceProvider.get();
    instance.mFormService = mFormServiceProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mUrlProvider = mUrlProvider.get();
    instance.mBus = mBusProvider.get();
  }

  /**
   * Each static helper resolves one provider and overwrites only that field, leaving the others
   * untouched.
   */
  public static void injectMCheckoutService(
      CheckoutProcessManagerImpl instance, Provider<CheckoutService> mCheckoutServiceProvider) {
    instance.mCheckoutService = mCheckoutServiceProvider.get();
  }

  public static void injectMContentService(
      CheckoutProcessManagerImpl instance, Provider<ContentService> mContentServiceProvider) {
    instance.mContentService = mContentServiceProvider.get();
  }

  public static void injectMFormService(
      CheckoutProcessManagerImpl instance, Provider<FormService> mFormServiceProvider) {
    instance.mFormService = mFormServiceProvider.get();
  }

  public static void injectMConfigurationManager(
      CheckoutProcessManagerImpl instance,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMErrorController(
      CheckoutProcessManagerImpl instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMUrlProvider(
      CheckoutProcessManagerImpl instance, Provider<UrlProvider> mUrlProvider) {
    instance.mUrlProvider = mUrlProvider.get();
  }

  public static void injectMBus(CheckoutProcessManagerImpl instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
