/*
 * Fills the dependency fields of a ShopLandingPageFragment from six javax.inject providers,
 * implementing Dagger's MembersInjector interface. The providers are captured once, through the
 * constructor or create. Each injectMembers call then pulls one value from every provider and
 * writes it straight into the fragment's fields, so those fields must stay visible within this
 * package. The static inject methods do the same for a single field when only one dependency needs
 * setting.
 */
package de.prinorel.android.presentation.fragment.main;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.LastSeenItemsManager;

import javax.inject.Provider;

public final class ShopLandingPageFragment_MembersInjector implements MembersInjector<ShopLandingPageFragment> {
  /**
   * Each provider is queried on every injection rather than once, so whether two fragments share
   * an instance depends on how the provider was bound.
   */
  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<UrlProvider> mUrlProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  private final Provider<Bus> mBusProvider;

  public ShopLandingPageFragment_MembersInjector(
      Provider<ContentService> mContentServiceProvider,
      Provider<UrlProvider> mUrlProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<Bus> mBusProvider) {  
    // These assert checks run only when the JVM has assertions enabled; otherwise a null provider
    // is stored and fails with a NullPointerException later, at get().
    assert mContentServiceProvider != null;
    this.mContentServiceProvider = mContentServiceProvider;
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mLastSeenItemsManagerProvider != null;
    this.mLastSeenItemsManagerProvider = mLastSeenItemsManagerProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  /**
   * Static factory that forwards the six providers to the constructor in the same order and
   * returns the result as the MembersInjector interface type.
   */
  public static MembersInjector<ShopLandingPageFragment> create(
      Provider<ContentService> mContentServiceProvider,
      Provider<UrlProvider> mUrlProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<Bus> mBusProvider) {
    return new ShopLandingPageFragment_MembersInjector(
        mContentServiceProvider,
        mUrlProvider,
        mErrorControllerProvider,
        mLastSeenItemsManagerProvider,
        mConfigurationManagerProvider,
        mBusProvider);
  }

  @Override
  public void injectMembers(ShopLandingPageFragment instance) {
    // A null target is rejected with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider's get throws, the fields before it
    // are already set while the later ones keep their previous values.
    instance.mContentService = mContentServiceProvider.get();
    instance.mUrlProvider = mUrlProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mLastSeenItemsManager = mLastSeenItemsManagerProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mBus = mBusProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do no null check, so a null instance fails
   * with a plain NullPointerException at the field write.
   */
  public static void injectMContentService(
      ShopLandingPageFragment instance, Provider<ContentService> mContentServiceProvider) {
    instance.mContentService = mContentServiceProvider.get();
  }

  public static void injectMUrlProvider(
      ShopLandingPageFragment instance, Provider<UrlProvider> mUrlProvider) {
    instance.mUrlProvider = mUrlProvider.get();
  }

  public static void injectMErrorController(
      ShopLandingPageFragment instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMLastSeenItemsManager(
      ShopLandingPageFragment instance, Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider) {
    instance.mLastSeenItemsManager = mLastSeenItemsManagerProvider.get();
  }

  public static void injectMConfigurationManager(
      ShopLandingPageFragment instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMBus(ShopLandingPageFragment instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
