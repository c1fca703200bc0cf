/*
 * Fills the dependency fields of an existing ViewFactory from twelve javax.inject providers. The
 * providers are passed in once, through create or the constructor, and stored. Each later
 * injectMembers call asks every stored provider for a value and writes it straight into the
 * matching ViewFactory field, so those fields must be visible from this package. The static
 * injectM methods fill one field at a time, using a provider passed as an argument instead of the
 * stored ones.
 */
package de.prinorel.android.presentation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.CartService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.StoreService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.LastSeenItemsManager;
import de.prinorel.android.presentation.manager.UrlMappingManager;
import de.prinorel.android.presentation.provider.TextProvider;

import javax.inject.Provider;

/**
 * Implements the Dagger MembersInjector contract for ViewFactory; it never constructs a
 * ViewFactory, it only populates one that already exists.
 */
public final class ViewFactory_MembersInjector implements MembersInjector<ViewFactory>
{
  /**
   * There is one provider per ViewFactory field, and none of them is called until injectMembers
   * runs, so building the injector creates no dependency.
   */
  private final Provider<ProgressController> mProgressControllerProvider;
  private final Provider<UrlProvider> mUrlProvider;
  private final Provider<StoreService> mStoreServiceProvider;
  private final Provider<ProductService> mProductServiceProvider;
  private final Provider<ConfigurationManager> mConfigurationManagerProvider;
  private final Provider<TextProvider> mTextProvider;
  private final Provider<ContentService> mContentServiceProvider;
  private final Provider<CartService> mCartServiceProvider;
  private final Provider<ErrorController> mErrorControllerProvider;
  private final Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider;
  private final Provider<UrlMappingManager> mUrlMappingManagerProvider;
  private final Provider<Bus> mBusProvider;

  /**
   * Each provider is stored after an assert that it is non-null. Asserts only run when the JVM has
   * assertions enabled, so with them off a null provider is accepted here and fails later with a
   * NullPointerException on get.
   */
  public ViewFactory_MembersInjector(
      Provider<ProgressController> mProgressControllerProvider,
      Provider<UrlProvider> mUrlProvider,
      Provider<StoreService> mStoreServiceProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<TextProvider> mTextProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<CartService> mCartServiceProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider,
      Provider<UrlMappingManager> mUrlMappingManagerProvider,
      Provider<Bus> mBusProvider) {  
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
    assert mStoreServiceProvider != null;
    this.mStoreServiceProvider = mStoreServiceProvider;
    assert mProductServiceProvider != null;
    this.mProductServiceProvider = mProductServiceProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mTextProvider != null;
    this.mTextProvider = mTextProvider;
    assert mContentServiceProvider != null;
    this.mContentServiceProvider = mContentServiceProvider;
    assert mCartServiceProvider != null;
    this.mCartServiceProvider = mCartServiceProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mLastSeenItemsManagerProvider != null;
    this.mLastSeenItemsManagerProvider = mLastSeenItemsManagerProvider;
    assert mUrlMappingManagerProvider != null;
    this.mUrlMappingManagerProvider = mUrlMappingManagerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  /**
   * This static factory forwards the twelve providers, in the same order, to the constructor and
   * returns the result typed as MembersInjector<ViewFactory>.
   */
  public static MembersInjector<ViewFactory> create(
      Provider<ProgressController> mProgressControllerProvider,
      Provider<UrlProvider> mUrlProvider,
      Provider<StoreService> mStoreServiceProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<TextProvider> mTextProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<CartService> mCartServiceProvider,
      Provider<ErrorController> mErrorControllerProvider,
      Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider,
      Provider<UrlMappingManager> mUrlMappingManagerProvider,
      Provider<Bus> mBusProvider) {  
    return new ViewFactory_MembersInjector(
        mProgressControllerProvider, 
        mUrlProvider, 
        mStoreServiceProvider, 
        mProductServiceProvider, 
        mConfigurationManagerProvider, 
        mTextProvider, 
        mContentServiceProvider, 
        mCartServiceProvider, 
        mErrorControllerProvider, 
        mLastSeenItemsManagerProvider, 
        mUrlMappingManagerProvider, 
        mBusProvider);
  }

  /**
   * Every call asks each provider again, so whether the ViewFactory receives a fresh object or a
   * shared one depends on the provider, not on this class.
   */
  @Override
  public void injectMembers(ViewFactory instance) {  
    // A null target is rejected with an explicit message before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a provider's get throws, the fields before it
    // are already set and the fields after it keep their previous values.
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mUrlProvider = mUrlProvider.get();
    instance.mStoreService = mStoreServiceProvider.get();
    instance.mProductService = mProductServiceProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mTextProvider = mTextProvider.get();
    instance.mContentService = mContentServiceProvider.get();
    instance.mCartService = mCartServiceProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mLastSeenItemsManager = mLastSeenItemsManagerProvider.get();
    instance.mUrlMappingManager = mUrlMappingManagerProvider.get();
    instance.mBus = mBusProvider.get();
  }

  /**
   * Sets only mProgressController, from the provider passed in; the stored providers are ignored.
   * There is no null check here: with a null instance the provider is still asked for its value,
   * and then the field write throws a NullPointerException.
   */
  public static void injectMProgressController(ViewFactory instance, 
      Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  /**
   * This and the following static methods repeat the same single-field pattern for one ViewFactory
   * field each.
   */
  public static void injectMUrlProvider(ViewFactory instance, 
      Provider<UrlProvider> mUrlProvider) {
    instance.mUrlProvider = mUrlProvider.get();
  }

  public static void injectMStoreService(ViewFactory instance, 
      Provider<StoreService> mStoreServiceProvider) {
    instance.mStoreService = mStoreServiceProvider.get();
  }

  public static void injectMProductService(ViewFactory instance, 
      Provider<ProductService> mProductServiceProvider) {
    instance.mProductService = mProductServiceProvider.get();
  }

  public static void injectMConfigurationManager(ViewFactory instance, 
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  /**
   * The parameter is named like the field, but it is the Provider wrapping the TextProvider, not
   * the TextProvider itself.
   */
  public static void injectMTextProvider(ViewFactory instance, 
      Provider<TextProvider> mTextProvider) {
    instance.mTextProvider = mTextProvider.get();
  }

  public static void injectMContentService(ViewFactory instance, 
      Provider<ContentService> mContentServiceProvider) {
    instance.mContentService = mContentServiceProvider.get();
  }

  public static void injectMCartService(ViewFactory instance, 
      Provider<CartService> mCartServiceProvider) {
    instance.mCartService = mCartServiceProvider.get();
  }

  public static void injectMErrorController(ViewFactory instance, 
      Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMLastSeenItemsManager(ViewFactory instance, 
      Provider<LastSeenItemsManager> mLastSeenItemsManagerProvider) {
    instance.mLastSeenItemsManager = mLastSeenItemsManagerProvider.get();
  }

  public static void injectMUrlMappingManager(ViewFactory instance, 
      Provider<UrlMappingManager> mUrlMappingManagerProvider) {
    instance.mUrlMappingManager = mUrlMappingManagerProvider.get();
  }

  /**
   * Assigns only the Bus field, with the same evaluation order as above: the provider's get runs
   * before the instance is dereferenced.
   */
  public static void injectMBus(ViewFactory instance, 
      Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
