/*
 * Fills fourteen dependency fields of a CheckoutActivity from javax.inject Provider objects, among
 * them the event Bus, analytics, order and checkout managers, form and authentication services,
 * and a ModelMapper. The constructor, reached through create, stores the providers once.
 * injectMembers then pulls one value from each provider with get() and writes it into the
 * activity's field of the same role. Besides that all-at-once path, there is a static inject
 * method for each field that sets just that field from a provider the caller passes in, without
 * using any stored provider. The direct field writes mean the activity's fields must stay
 * non-private and in this package.
 */
package de.prinorel.android.presentation.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.prinorel.android.application.service.interfaces.AddressSuggestionService;
import de.prinorel.android.application.service.interfaces.AuthenticationService;
import de.prinorel.android.application.service.interfaces.ConradPayPalService;
import de.prinorel.android.application.service.interfaces.FirebaseDBService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.CheckoutProcessManager;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<Bus> mBusProvider;

  /**
   * Named after analytics rather than after its type. Its value goes to the activity's mAnalytics
   * field, both in injectMembers and in injectMAnalytics.
   */
  private final Provider<AnalyticsService> mAnalyticsProvider;

  private final Provider<FirebaseDBService> mFirebaseDBServiceProvider;

  private final Provider<OrdersManager> mOrdersManagerProvider;

  private final Provider<CheckoutProcessManager> mCheckoutProcessManagerProvider;

  private final Provider<AuthenticationService> mAuthenticationServiceProvider;

  private final Provider<FormService> mFormServiceProvider;

  private final Provider<ProgressController> mProgressControllerProvider;

  private final Provider<ErrorController> mErrorControllerProvider;

  private final Provider<ShadowApplier> mShadowApplierProvider;

  private final Provider<ModelMapper> mModelMapperProvider;

  /**
   * Holds the Provider, not the UrlProvider itself. The shared name with the activity's field is
   * why injectMembers and injectMUrlProvider read mUrlProvider.get() into instance.mUrlProvider.
   */
  private final Provider<UrlProvider> mUrlProvider;

  private final Provider<AddressSuggestionService> mAddressSuggestionServiceProvider;

  private final Provider<ConradPayPalService> mConradPayPalServiceProvider;

  /**
   * Each argument has a different Provider type argument, so putting two in the wrong order is a
   * compile error. The order must still match create, which forwards its arguments by position.
   */
  public CheckoutActivity_MembersInjector(Provider<Bus> mBusProvider, Provider<AnalyticsService> mAnalyticsProvider, Provider<FirebaseDBService> mFirebaseDBServiceProvider, Provider<OrdersManager> mOrdersManagerProvider, Provider<CheckoutProcessManager> mCheckoutProcessManagerProvider, Provider<AuthenticationService> mAuthenticationServiceProvider, Provider<FormService> mFormServiceProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<ShadowApplier> mShadowApplierProvider, Provider<ModelMapper> mModelMapperProvider, Provider<UrlProvider> mUrlProvider, Provider<AddressSuggestionService> mAddressSuggestionServiceProvider, Provider<ConradPayPalService> mConradPayPalServiceProvider) {  
    // The assert checks only run with assertions enabled. With them off, a null provider is kept
    // and fails as a NullPointerException at its get() when injectMembers runs.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
    assert mFirebaseDBServiceProvider != null;
    this.mFirebaseDBServiceProvider = mFirebaseDBServiceProvider;
    assert mOrdersManagerProvider != null;
    this.mOrdersManagerProvider = mOrdersManagerProvider;
    assert mCheckoutProcessManagerProvider != null;
    this.mCheckoutProcessManagerProvider = mCheckoutProcessManagerProvider;
    assert mAuthenticationServiceProvider != null;
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    assert mFormServiceProvider != null;
    this.mFormServiceProvider = mFormServiceProvider;
    assert mProgressControllerProvider != null;
    this.mProgressControllerProvider = mProgressControllerProvider;
    assert mErrorControllerProvider != null;
    this.mErrorControllerProvider = mErrorControllerProvider;
    assert mShadowApplierProvider != null;
    this.mShadowApplierProvider = mShadowApplierProvider;
    assert mModelMapperProvider != null;
    this.mModelMapperProvider = mModelMapperProvider;
    assert mUrlProvider != null;
    this.mUrlProvider = mUrlProvider;
    assert mAddressSuggestionServiceProvider != null;
    this.mAddressSuggestionServiceProvider = mAddressSuggestionServiceProvider;
    assert mConradPayPalServiceProvider != null;
    this.mConradPayPalServiceProvider = mConradPayPalServiceProvider;
  }

  /**
   * Static factory that forwards all fourteen providers, unchanged and in the same order, to the
   * constructor.
   */
  public static MembersInjector<CheckoutActivity> create(Provider<Bus> mBusProvider, Provider<AnalyticsService> mAnalyticsProvider, Provider<FirebaseDBService> mFirebaseDBServiceProvider, Provider<OrdersManager> mOrdersManagerProvider, Provider<CheckoutProcessManager> mCheckoutProcessManagerProvider, Provider<AuthenticationService> mAuthenticationServiceProvider, Provider<FormService> mFormServiceProvider, Provider<ProgressController> mProgressControllerProvider, Provider<ErrorController> mErrorControllerProvider, Provider<ShadowApplier> mShadowApplierProvider, Provider<ModelMapper> mModelMapperProvider, Provider<UrlProvider> mUrlProvider, Provider<AddressSuggestionService> mAddressSuggestionServiceProvider, Provider<ConradPayPalService> mConradPayPalServiceProvider) {  
      return new CheckoutActivity_MembersInjector(mBusProvider, mAnalyticsProvider, mFirebaseDBServiceProvider, mOrdersManagerProvider, mCheckoutProcessManagerProvider, mAuthenticationServiceProvider, mFormServiceProvider, mProgressControllerProvider, mErrorControllerProvider, mShadowApplierProvider, mModelMapperProvider, mUrlProvider, mAddressSuggestionServiceProvider, mConradPayPalServiceProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // The null check comes first, so for a null activity no provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order with one get() each. If a get() throws, earlier
    // fields stay set and later ones keep what they held before. A second call replaces every
    // field with newly fetched values, which may or may not be the same objects depending on the
    // provider.
    instance.mBus = mBusProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mFirebaseDBService = mFirebaseDBServiceProvider.get();
    instance.mOrdersManager = mOrdersManagerProvider.get();
    instance.mCheckoutProcessManager = mCheckoutProcessManagerProvider.get();
    instance.mAuthenticationService = mAuthenticationServiceProvider.get();
    instance.mFormService = mFormServiceProvider.get();
    instance.mProgressController = mProgressControllerProvider.get();
    instance.mErrorController = mErrorControllerProvider.get();
    instance.mShadowApplier = mShadowApplierProvider.get();
    instance.mModelMapper = mModelMapperProvider.get();
    instance.mUrlProvider = mUrlProvider.get();
    instance.mAddressSuggestionService = mAddressSuggestionServiceProvider.get();
    instance.mConradPayPalService = mConradPayPalServiceProvider.get();
  }

  /**
   * Sets only mBus, using the provider given here rather than one stored in an injector. Unlike
   * injectMembers it has no null check, so a null activity fails with a NullPointerException on
   * the field write, and a null provider fails at get().
   */
  public static void injectMBus(CheckoutActivity instance, Provider<Bus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  /**
   * Follows the same single-field pattern: one get() on the passed provider, with the result
   * written to mAnalytics and nothing else on the activity touched.
   */
  public static void injectMAnalytics(CheckoutActivity instance, Provider<AnalyticsService> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static void injectMFirebaseDBService(CheckoutActivity instance, Provider<FirebaseDBService> mFirebaseDBServiceProvider) {
    instance.mFirebaseDBService = mFirebaseDBServiceProvider.get();
  }

  public static void injectMOrdersManager(CheckoutActivity instance, Provider<OrdersManager> mOrdersManagerProvider) {
    instance.mOrdersManager = mOrdersManagerProvider.get();
  }

  public static void injectMCheckoutProcessManager(CheckoutActivity instance, Provider<CheckoutProcessManager> mCheckoutProcessManagerProvider) {
    instance.mCheckoutProcessManager = mCheckoutProcessManagerProvider.get();
  }

  public static void injectMAuthenticationService(CheckoutActivity instance, Provider<AuthenticationService> mAuthenticationServiceProvider) {
    instance.mAuthenticationService = mAuthenticationServiceProvider.get();
  }

  public static void injectMFormService(CheckoutActivity instance, Provider<FormService> mFormServiceProvider) {
    instance.mFormService = mFormServiceProvider.get();
  }

  /**
   * Useful when only the progress controller must be swapped, since every other field keeps
   * whatever injectMembers or an earlier setter put there.
   */
  public static void injectMProgressController(CheckoutActivity instance, Provider<ProgressController> mProgressControllerProvider) {
    instance.mProgressController = mProgressControllerProvider.get();
  }

  public static void injectMErrorController(CheckoutActivity instance, Provider<ErrorController> mErrorControllerProvider) {
    instance.mErrorController = mErrorControllerProvider.get();
  }

  public static void injectMShadowApplier(CheckoutActivity instance, Provider<ShadowApplier> mShadowApplierProvider) {
    instance.mShadowApplier = mShadowApplierProvider.get();
  }

  /**
   * Replaces only the ModelMapper; fields set earlier by injectMembers are left as they are.
   */
  public static void injectMModelMapper(CheckoutActivity instance, Provider<ModelMapper> mModelMapperProvider) {
    instance.mModelMapper = mModelMapperProvider.get();
  }

  public static void injectMUrlProvider(CheckoutActivity instance, Provider<UrlProvider> mUrlProvider) {
    instance.mUrlProvider = mUrlProvider.get();
  }

  public static void injectMAddressSuggestionService(CheckoutActivity instance, Provider<AddressSuggestionService> mAddressSuggestionServiceProvider) {
    instance.mAddressSuggestionService = mAddressSuggestionServiceProvider.get();
  }

  /**
   * Last of the single-field setters. Like the others it can be called any number of times, and
   * each call fetches a fresh value from the provider and overwrites the field.
   */
  public static void injectMConradPayPalService(CheckoutActivity instance, Provider<ConradPayPalService> mConradPayPalServiceProvider) {
    instance.mConradPayPalService = mConradPayPalServiceProvider.get();
  }
}
