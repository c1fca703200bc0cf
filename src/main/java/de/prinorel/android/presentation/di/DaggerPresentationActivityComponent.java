/*
 * Assembles the object graph for one activity. A Builder takes a parent PresentationComponent and
 * a PresentationActivityModule, and the private constructor turns them into Provider and
 * MembersInjector fields that the public getters and inject methods read later. Objects held by
 * the parent are fetched from it each time they are requested, and a null result is rejected.
 * Objects tied to the activity come from the module, and only the activity, its Context and the
 * ExceptionHandler are memoized, once per component. initialize must run before initialize2, and
 * each create call captures the provider fields as they stand at that moment, so assignment order
 * matters; a nested view subcomponent reuses the same fields for views and adapters.
 */
package de.prinorel.android.presentation.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.application.service.interfaces.AddressSuggestionService;
import de.prinorel.android.application.service.interfaces.AuthenticationService;
import de.prinorel.android.application.service.interfaces.AvailabilityTranslationService;
import de.prinorel.android.application.service.interfaces.BonusCardService;
import de.prinorel.android.application.service.interfaces.CartService;
import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.CheckoutService;
import de.prinorel.android.application.service.interfaces.ConfigurationService;
import de.prinorel.android.application.service.interfaces.ConradPayPalService;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.CrashReportService;
import de.prinorel.android.application.service.interfaces.CustomerCardService;
import de.prinorel.android.application.service.interfaces.CustomerService;
import de.prinorel.android.application.service.interfaces.FirebaseDBService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.application.service.interfaces.I18nService;
import de.prinorel.android.application.service.interfaces.LocaleAwarenessService;
import de.prinorel.android.application.service.interfaces.LoggingService;
import de.prinorel.android.application.service.interfaces.PAAService;
import de.prinorel.android.application.service.interfaces.ProductService;
import de.prinorel.android.application.service.interfaces.RegistrationService;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.application.service.interfaces.ReviewService;
import de.prinorel.android.application.service.interfaces.SearchService;
import de.prinorel.android.application.service.interfaces.SearchSuggestionService;
import de.prinorel.android.application.service.interfaces.StoreService;
import de.prinorel.android.application.service.interfaces.UrlMappingService;
import de.prinorel.android.application.service.interfaces.WarmupService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.ConradApplication_MembersInjector;
import de.prinorel.android.presentation.FormViewFactory;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.ViewFactory_MembersInjector;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.AccountActivity;
import de.prinorel.android.presentation.activity.AccountActivity_MembersInjector;
import de.prinorel.android.presentation.activity.AccountManageActivity;
import de.prinorel.android.presentation.activity.AccountManageActivity_MembersInjector;
import de.prinorel.android.presentation.activity.AllReviewsActivity;
import de.prinorel.android.presentation.activity.AllReviewsActivity_MembersInjector;
import de.prinorel.android.presentation.activity.AppShutdownScreenActivity;
import de.prinorel.android.presentation.activity.AuthenticationActivity;
import de.prinorel.android.presentation.activity.AuthenticationActivity_MembersInjector;
import de.prinorel.android.presentation.activity.BarcodeScannerActivity;
import de.prinorel.android.presentation.activity.BarcodeScannerActivity_MembersInjector;
import de.prinorel.android.presentation.activity.BonusCardEditActivity;
import de.prinorel.android.presentation.activity.BonusCardOrderActivity;
import de.prinorel.android.presentation.activity.BonusCardOrderActivity_MembersInjector;
import de.prinorel.android.presentation.activity.CategoryBrowsingActivity;
import de.prinorel.android.presentation.activity.CategoryBrowsingActivity_MembersInjector;
import de.prinorel.android.presentation.activity.CategoryProductSearchResultActivity;
import de.prinorel.android.presentation.activity.CategoryProductSearchResultActivity_MembersInjector;
import de.prinorel.android.presentation.activity.CheckoutActivity;
import de.prinorel.android.presentation.activity.CheckoutActivity_MembersInjector;
import de.prinorel.android.presentation.activity.CreateReviewActivity;
import de.prinorel.android.presentation.activity.ErrorActivity;
import de.prinorel.android.presentation.activity.ErrorActivity_MembersInjector;
import de.prinorel.android.presentation.activity.MainActivity;
import de.prinorel.android.presentation.activity.MainActivity_MembersInjector;
import de.prinorel.android.presentation.activity.OrderActivity;
import de.prinorel.android.presentation.activity.OrderActivity_MembersInjector;
import de.prinorel.android.presentation.activity.OrdersListActivity;
import de.prinorel.android.presentation.activity.OrdersListActivity_MembersInjector;
import de.prinorel.android.presentation.activity.PasswordForgottenActivity;
import de.prinorel.android.presentation.activity.PasswordForgottenActivity_MembersInjector;
import de.prinorel.android.presentation.activity.ProductDescriptionActivity;
import de.prinorel.android.presentation.activity.ProductDescriptionActivity_MembersInjector;
import de.prinorel.android.presentation.activity.ProductDetailActivity;
import de.prinorel.android.presentation.activity.ProductDetailActivity_MembersInjector;
import de.prinorel.android.presentation.activity.ProductListActivity;
import de.prinorel.android.presentation.activity.ProductListActivity_MembersInjector;
import de.prinorel.android.presentation.activity.ProductSearchResultActivity;
import de.prinorel.android.presentation.activity.ProductSearchResultActivity_MembersInjector;
import de.prinorel.android.presentation.activity.RecommendationsListActivity;
import de.prinorel.android.presentation.activity.RecommendationsListActivity_MembersInjector;
import de.prinorel.android.presentation.activity.RegistrationActivity;
import de.prinorel.android.presentation.activity.RegistrationActivity_MembersInjector;
import de.prinorel.android.presentation.activity.ServerOfflineScreenActivity;
import de.prinorel.android.presentation.activity.SettingsActivity;
import de.prinorel.android.presentation.activity.SettingsActivity_MembersInjector;
import de.prinorel.android.presentation.activity.SignUpActivity;
import de.prinorel.android.presentation.activity.SignUpActivity_MembersInjector;
import de.prinorel.android.presentation.activity.SimpleContentActivity;
import de.prinorel.android.presentation.activity.SimpleContentActivity_MembersInjector;
import de.prinorel.android.presentation.activity.SingleReviewActivity;
import de.prinorel.android.presentation.activity.SingleReviewActivity_MembersInjector;
import de.prinorel.android.presentation.activity.SplashScreenActivity;
import de.prinorel.android.presentation.activity.SplashScreenActivity_MembersInjector;
import de.prinorel.android.presentation.activity.StoreSelectionActivity;
import de.prinorel.android.presentation.activity.StoreSelectionActivity_MembersInjector;
import de.prinorel.android.presentation.activity.WebActivity;
import de.prinorel.android.presentation.activity.WishListActivity;
import de.prinorel.android.presentation.activity.WishListActivity_MembersInjector;
import de.prinorel.android.presentation.adapter.stores.StoreAdapter;
import de.prinorel.android.presentation.adapter.stores.StoreAdapter_MembersInjector;
import de.prinorel.android.presentation.controller.BarcodeScannerController;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingController;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingControllerImpl;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingControllerImpl_Factory;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingControllerImpl_MembersInjector;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.controller.search.SearchViewController;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideAbstractFragmentActivityFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideAppIndexingControllerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideBarcodeScannerControllerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideCheckoutProcessManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideContextFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideCredentialManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideDialogErrorControllerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideExceptionHandlerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideLocationHandlerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvidePermissionControllerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideProgressControllerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideProgressControllerMiddleBottomFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideSearchViewControllerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideShadowApplierFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideSharedPreferencesStoreListenerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideSnackBarErrorControllerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideStateHandlerFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideTextProviderFactory;
import de.prinorel.android.presentation.di.modules.PresentationActivityModule_ProvideToastErrorControllerFactory;
import de.prinorel.android.presentation.handler.ExceptionHandler;
import de.prinorel.android.presentation.handler.ExceptionHandlerImpl;
import de.prinorel.android.presentation.handler.ExceptionHandlerImpl_Factory;
import de.prinorel.android.presentation.handler.ExceptionHandlerImpl_MembersInjector;
import de.prinorel.android.presentation.handler.LocationHandler;
import de.prinorel.android.presentation.handler.LocationHandlerImpl_Factory;
import de.prinorel.android.presentation.handler.StateHandler;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.AuthenticationManagerImpl;
import de.prinorel.android.presentation.manager.AuthenticationManagerImpl_MembersInjector;
import de.prinorel.android.presentation.manager.BonusCardManager;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.CheckoutProcessManager;
import de.prinorel.android.presentation.manager.CheckoutProcessManagerImpl;
import de.prinorel.android.presentation.manager.CheckoutProcessManagerImpl_Factory;
import de.prinorel.android.presentation.manager.CheckoutProcessManagerImpl_MembersInjector;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.manager.CredentialStoreManagerImpl;
import de.prinorel.android.presentation.manager.CredentialStoreManagerImpl_Factory;
import de.prinorel.android.presentation.manager.DownloadsManager;
import de.prinorel.android.presentation.manager.FingerprintSensorManager;
import de.prinorel.android.presentation.manager.I18nManager;
import de.prinorel.android.presentation.manager.LastSeenItemsManager;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.manager.PDPCookieManager;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.manager.UrlMappingManager;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.preferences.SharedPreferencesStore;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.view.CartOrderView;
import de.prinorel.android.presentation.view.CartOrderView_MembersInjector;
import de.prinorel.android.presentation.view.CartSummaryView;
import de.prinorel.android.presentation.view.CartSummaryView_MembersInjector;
import de.prinorel.android.presentation.view.CartView;
import de.prinorel.android.presentation.view.CartView_MembersInjector;
import de.prinorel.android.presentation.view.CheckoutDetailsView;
import de.prinorel.android.presentation.view.DirectPayPalView;
import de.prinorel.android.presentation.view.DirectPayPalView_MembersInjector;
import de.prinorel.android.presentation.view.ExpandableLinearLayout;
import de.prinorel.android.presentation.view.OrderDetailsView;
import de.prinorel.android.presentation.view.OrderDetailsView_MembersInjector;
import de.prinorel.android.presentation.view.ProductInfoView;
import de.prinorel.android.presentation.view.ProductInfoView_MembersInjector;
import de.prinorel.android.presentation.view.ProductPriceView;
import de.prinorel.android.presentation.view.ProductPriceView_MembersInjector;
import de.prinorel.android.presentation.view.ProductView;
import de.prinorel.android.presentation.view.ProductView_MembersInjector;
import de.prinorel.android.presentation.view.RecommendationsBundle;
import de.prinorel.android.presentation.view.RecommendationsBundle_MembersInjector;
import de.prinorel.android.presentation.view.webview.ConradWebView;
import de.prinorel.android.presentation.view.webview.ConradWebView_MembersInjector;
import de.prinorel.android.process.service.location.LocationService;
import de.prinorel.android.transport.HttpBasicAuthProvider;
import de.prinorel.android.transport.HttpUserAgentProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.modelmapper.ModelMapper;

/**
 * Implements every PresentationActivityComponent method by reading a field that the constructor
 * assigns. Fields are assigned only in initialize and initialize2 and are never reassigned, so one
 * component keeps one fixed wiring for its whole life.
 */
public final class DaggerPresentationActivityComponent implements PresentationActivityComponent {
  /**
   * Every field from here down to getLastSeenItemsManagerProvider holds an anonymous Factory over
   * the parent component. None of them caches, so each get() asks the parent again for whatever it
   * currently returns.
   */
  private Provider<Bus> getBusProvider;
  private Provider<ModelMapperWrapper> getModelMapperWrapperProvider;
  private Provider<ModelMapper> getModelMapperProvider;
  private Provider<ObjectMapper> getObjectMapperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<HttpBasicAuthProvider> getBasicAuthProvider;
  private Provider<HttpUserAgentProvider> getUserAgentProvider;
  private Provider<UrlProvider> getUrlProvider;
  private Provider<ProductService> getProductServiceProvider;
  private Provider<CategoryService> getCategoryServiceProvider;
  private Provider<ContentService> getContentServiceProvider;
  private Provider<CustomerService> getCustomerServiceProvider;
  private Provider<LoggingService> getLoggingServiceProvider;
  private Provider<ReviewService> getReviewServiceProvider;
  private Provider<StoreService> getStoreServiceProvider;
  private Provider<CrashReportService> getCrashReportServiceProvider;
  private Provider<CartService> getCartServiceProvider;
  private Provider<AnalyticsService> getAnalyticsServiceProvider;
  private Provider<BonusCardService> getBonusCardServiceProvider;
  private Provider<CustomerCardService> getCustomerCardServiceProvider;
  private Provider<ConfigurationService> getConfigurationServiceProvider;
  private Provider<AddressSuggestionService> getAddressSuggestionServiceProvider;
  private Provider<SearchSuggestionService> getSearchSuggestionServiceProvider;
  private Provider<CheckoutService> getCheckoutServiceProvider;
  private Provider<FormService> getFormServiceProvider;
  private Provider<ConradPayPalService> getConradPayPalServiceProvider;
  private Provider<UrlMappingService> getUrlMappingServiceProvider;
  private Provider<AuthenticationService> getAuthenticationServiceProvider;
  private Provider<WarmupService> getWarmupServiceProvider;
  private Provider<AccountService> getAccountServiceProvider;
  private Provider<SearchService> getSearchServiceProvider;
  private Provider<FirebaseDBService> getFirebaseDBServiceProvider;
  private Provider<RemoteApiServiceFactory> getRemoteApiServiceProvider;
  private Provider<RegistrationService> getRegistrationServiceProvider;
  private Provider<LocaleAwarenessService> getLocaleAwarenessServiceProvider;
  private Provider<PAAService> getPriceAndAvailabilityServiceProvider;
  private Provider<AvailabilityTranslationService> getAvailabilityTranslationServiceProvider;
  private Provider<I18nService> getI18nServiceProvider;
  private Provider<NotificationManager> getNotificationManagerProvider;
  private Provider<LocationService> getLocationServiceProvider;
  private Provider<ConradApplication> getConradApplicationProvider;
  private Provider<Application> getApplicationProvider;
  private Provider<ImageLoader> getImageLoaderProvider;
  private Provider<Picasso> getPicassoProvider;
  private Provider<RequestQueue> getRequestQueueProvider;
  private Provider<RefWatcher> getRefWatcherProvider;
  private Provider<ConfigurationManager> getConfigurationManagerProvider;
  private Provider<DownloadsManager> getDownloadsManagerProvider;
  private Provider<AuthenticationManager> getAuthenticationManagerProvider;
  private Provider<SharedPreferencesAuth> getSharedPreferencesAuthListenerProvider;
  private Provider<CartServiceManager> getCartServiceManagerProvider;
  private Provider<UrlMappingManager> getUrlMappingManagerProvider;
  private Provider<WishListManager> getWishListManagerProvider;
  private Provider<OrdersManager> getOrdersManagerProvider;
  private Provider<StoreManager> getStoreManagerProvider;
  private Provider<FingerprintSensorManager> getFingerprintSensorManagerProvider;
  private Provider<SearchTracker> getSearchTrackerProvider;
  private Provider<I18nManager> getI18nManagerProvider;
  private Provider<BonusCardManager> getBonusCardManagerProvider;
  private Provider<PDPCookieManager> getPDPCookieManagerProvider;
  private Provider<LastSeenItemsManager> getLastSeenItemsManagerProvider;
  /**
   * Fills the ConradApplication's injected fields from six parent-backed providers when
   * inject(ConradApplication) is called; values are looked up at injection time, not when this
   * field is assigned.
   */
  private MembersInjector<ConradApplication> conradApplicationMembersInjector;
  /**
   * From here on the fields hold module-backed providers, or objects wired from them. Only the
   * three wrapped by DoubleCheck.provider keep a single instance per component; the rest go back
   * to the module on every get().
   */
  private Provider<SharedPreferencesStore> provideSharedPreferencesStoreListenerProvider;
  /**
   * Memoized, so getActivity() and every CredentialStoreManagerImpl made here see the same
   * activity object for the life of this component.
   */
  private Provider<AbstractFragmentActivity> provideAbstractFragmentActivityProvider;
  private Provider<PermissionController> providePermissionControllerProvider;
  private Provider<StateHandler> provideStateHandlerProvider;
  private Provider<ProgressController> provideProgressControllerProvider;
  /**
   * Has the same type as provideProgressControllerProvider and differs only in which module method
   * feeds it. Passing one where the other is expected would still compile, so wiring must be
   * checked by name.
   */
  private Provider<ProgressController> provideProgressControllerMiddleBottomProvider;
  /**
   * One of three Provider<ErrorController> fields (toast, dialog, snackbar). Each members injector
   * in this class that takes an ErrorController is handed this toast variant; the dialog and
   * snackbar ones are read through their getters.
   */
  private Provider<ErrorController> provideToastErrorControllerProvider;
  private Provider<ErrorController> provideDialogErrorControllerProvider;
  private Provider<ErrorController> provideSnackBarErrorControllerProvider;
  /**
   * Sets the ErrorController field of an ExceptionHandlerImpl after its factory has constructed it
   * with the Bus.
   */
  private MembersInjector<ExceptionHandlerImpl> exceptionHandlerImplMembersInjector;
  /**
   * Unscoped: every get() constructs and injects a fresh ExceptionHandlerImpl. Reuse comes only
   * from the memoized provider in the next field.
   */
  private Provider<ExceptionHandlerImpl> exceptionHandlerImplProvider;
  private Provider<ExceptionHandler> provideExceptionHandlerProvider;
  private MembersInjector<AppIndexingControllerImpl> appIndexingControllerImplMembersInjector;
  /**
   * Memoized Context from the module; AppIndexingControllerImpl receives it through its
   * constructor, so every such controller from this component shares it.
   */
  private Provider<Context> provideContextProvider;
  private Provider<AppIndexingControllerImpl> appIndexingControllerImplProvider;
  private Provider<AppIndexingController> provideAppIndexingControllerProvider;
  private Provider<LocationHandler> provideLocationHandlerProvider;
  private Provider<TextProvider> provideTextProvider;
  private MembersInjector<CheckoutProcessManagerImpl> checkoutProcessManagerImplMembersInjector;
  private Provider<CheckoutProcessManagerImpl> checkoutProcessManagerImplProvider;
  private Provider<CheckoutProcessManager> provideCheckoutProcessManagerProvider;
  /**
   * Built over the memoized activity provider, so every CredentialStoreManagerImpl produced by
   * this component is bound to the same activity.
   */
  private Provider<CredentialStoreManagerImpl> credentialStoreManagerImplProvider;
  private Provider<CredentialStoreManager> provideCredentialManagerProvider;
  private Provider<BarcodeScannerController> provideBarcodeScannerControllerProvider;
  private Provider<ShadowApplier> provideShadowApplierProvider;
  private Provider<SearchViewController> provideSearchViewControllerProvider;
  private MembersInjector<AuthenticationManagerImpl> authenticationManagerImplMembersInjector;
  /**
   * One members injector per activity type. Each is created once during construction and reused
   * for every inject call of that type, fetching fresh values from its providers each time.
   */
  private MembersInjector<ProductDetailActivity> productDetailActivityMembersInjector;
  private MembersInjector<ProductDescriptionActivity> productDescriptionActivityMembersInjector;
  private MembersInjector<StoreSelectionActivity> storeSelectionActivityMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private MembersInjector<SimpleContentActivity> simpleContentActivityMembersInjector;
  private MembersInjector<WishListActivity> wishListActivityMembersInjector;
  private MembersInjector<OrdersListActivity> ordersListActivityMembersInjector;
  private MembersInjector<OrderActivity> orderActivityMembersInjector;
  private MembersInjector<PasswordForgottenActivity> passwordForgottenActivityMembersInjector;
  private MembersInjector<BonusCardOrderActivity> bonusCardOrderActivityMembersInjector;
  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
  private MembersInjector<ProductListActivity> productListActivityMembersInjector;
  private MembersInjector<RecommendationsListActivity> recommendationsListActivityMembersInjector;
  private MembersInjector<ErrorActivity> errorActivityMembersInjector;
  private MembersInjector<BarcodeScannerActivity> barcodeScannerActivityMembersInjector;
  private MembersInjector<ProductSearchResultActivity> productSearchResultActivityMembersInjector;
  private MembersInjector<CategoryProductSearchResultActivity> categoryProductSearchResultActivityMembersInjector;
  private MembersInjector<CategoryBrowsingActivity> categoryBrowsingActivityMembersInjector;
  private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;
  private MembersInjector<CheckoutActivity> checkoutActivityMembersInjector;
  private MembersInjector<AuthenticationActivity> authenticationActivityMembersInjector;
  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;
  private MembersInjector<AccountManageActivity> accountManageActivityMembersInjector;
  private MembersInjector<AccountActivity> accountActivityMembersInjector;
  private MembersInjector<RegistrationActivity> registrationActivityMembersInjector;
  private MembersInjector<SingleReviewActivity> singleReviewActivityMembersInjector;
  private MembersInjector<AllReviewsActivity> allReviewsActivityMembersInjector;

  /**
   * Reachable only from Builder.build(), which has already rejected missing inputs. The assert
   * adds a check only when the runtime has assertions enabled.
   */
  private DaggerPresentationActivityComponent(Builder builder) {  
    assert builder != null;
    // initialize must come first, because initialize2 passes fields such as
    // provideSearchViewControllerProvider and getBusProvider that only initialize assigns.
    // Swapping the two calls would hand null providers to every injector in the second batch.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * The only way to get a Builder from outside, because the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the parent-backed factories first and the module-backed providers and injectors after
   * them. Each later create call copies the current value of the fields it names, so a field read
   * before its assignment would be captured as null.
   */
  private void initialize(final Builder builder) {  
    // Calls presentationComponent.getBus() on every get() and keeps nothing, so consumers see
    // whatever the parent returns at that moment. A null from the parent becomes a
    // NullPointerException here instead of a null stored in a consumer. Every parent-backed
    // factory below has this same shape.
    this.getBusProvider = new Factory<Bus>() { 
      // Copies the builder's component reference once, while initialize runs. Calling
      // presentationComponent(...) on the same builder afterwards does not change what this
      // factory asks.
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public Bus get() {    
        Bus provided = presentationComponent.getBus();
        // Enforces the non-null contract of the parent's method. The exception surfaces from
        // whichever get() asked, including get() calls made in the middle of injecting an activity
        // or view.
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Feeds getModelMapperWrapper(); none of the members injectors in this class takes a
    // ModelMapperWrapper.
    this.getModelMapperWrapperProvider = new Factory<ModelMapperWrapper>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public ModelMapperWrapper get() {    
        ModelMapperWrapper provided = presentationComponent.getModelMapperWrapper();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Passed to the ConradApplication, StoreSelectionActivity, PasswordForgottenActivity and
    // CheckoutActivity injectors; each lookup goes to the parent at injection time.
    this.getModelMapperProvider = new Factory<ModelMapper>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public ModelMapper get() {    
        ModelMapper provided = presentationComponent.getModelMapper();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // This factory and the next three (OkHttpClient, HttpBasicAuthProvider, HttpUserAgentProvider)
    // are read in this class only by their own getters; no members injector here takes them.
    this.getObjectMapperProvider = new Factory<ObjectMapper>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public ObjectMapper get() {    
        ObjectMapper provided = presentationComponent.getObjectMapper();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getOkHttpClientProvider = new Factory<OkHttpClient>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public OkHttpClient get() {    
        OkHttpClient provided = presentationComponent.getOkHttpClient();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getBasicAuthProvider = new Factory<HttpBasicAuthProvider>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public HttpBasicAuthProvider get() {    
        HttpBasicAuthProvider provided = presentationComponent.getBasicAuthProvider();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getUserAgentProvider = new Factory<HttpUserAgentProvider>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public HttpUserAgentProvider get() {    
        HttpUserAgentProvider provided = presentationComponent.getUserAgentProvider();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Handed to the CheckoutProcessManagerImpl and AuthenticationManagerImpl injectors, to the
    // four product list and search result activities, to SplashScreenActivity and
    // CheckoutActivity, and in the view subcomponent to ViewFactory and ConradWebView.
    this.getUrlProvider = new Factory<UrlProvider>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public UrlProvider get() {    
        UrlProvider provided = presentationComponent.getUrlProvider();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by ProductDetailActivity, MainActivity, the six activities that share the
    // SimpleContentActivity wiring, the four product list and search result activities, and
    // ViewFactory.
    this.getProductServiceProvider = new Factory<ProductService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public ProductService get() {    
        ProductService provided = presentationComponent.getProductService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by MainActivity, the SimpleContentActivity family, the four list and search result
    // activities and CategoryBrowsingActivity.
    this.getCategoryServiceProvider = new Factory<CategoryService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public CategoryService get() {    
        CategoryService provided = presentationComponent.getCategoryService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by the CheckoutProcessManagerImpl and AuthenticationManagerImpl injectors,
    // MainActivity, the SimpleContentActivity family and ViewFactory.
    this.getContentServiceProvider = new Factory<ContentService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public ContentService get() {    
        ContentService provided = presentationComponent.getContentService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Like the LoggingService factory that follows, this one is read in this class only by its
    // getter.
    this.getCustomerServiceProvider = new Factory<CustomerService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public CustomerService get() {    
        CustomerService provided = presentationComponent.getCustomerService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getLoggingServiceProvider = new Factory<LoggingService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public LoggingService get() {    
        LoggingService provided = presentationComponent.getLoggingService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Feeds exactly two injectors, SingleReviewActivity and AllReviewsActivity, each as the last
    // argument.
    this.getReviewServiceProvider = new Factory<ReviewService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public ReviewService get() {    
        ReviewService provided = presentationComponent.getReviewService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by ProductDetailActivity, StoreSelectionActivity and ViewFactory, and returned directly
    // by the view subcomponent's getStoreService().
    this.getStoreServiceProvider = new Factory<StoreService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public StoreService get() {    
        StoreService provided = presentationComponent.getStoreService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getCrashReportServiceProvider = new Factory<CrashReportService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public CrashReportService get() {    
        CrashReportService provided = presentationComponent.getCrashReportService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // ViewFactory is the only injector here that takes the CartService; other cart views receive
    // CartServiceManager instead.
    this.getCartServiceProvider = new Factory<CartService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public CartService get() {    
        CartService provided = presentationComponent.getCartService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by the AppIndexingControllerImpl injector, ProductDetailActivity and CheckoutActivity.
    this.getAnalyticsServiceProvider = new Factory<AnalyticsService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public AnalyticsService get() {    
        AnalyticsService provided = presentationComponent.getAnalyticsService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // BonusCardOrderActivity is the only injector here that receives this service.
    this.getBonusCardServiceProvider = new Factory<BonusCardService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public BonusCardService get() {    
        BonusCardService provided = presentationComponent.getBonusCardService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getCustomerCardServiceProvider = new Factory<CustomerCardService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public CustomerCardService get() {    
        CustomerCardService provided = presentationComponent.getCustomerCardService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Passed only to SettingsActivity, which takes no ConfigurationManager; every other
    // configuration-aware injector here receives ConfigurationManager instead.
    this.getConfigurationServiceProvider = new Factory<ConfigurationService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public ConfigurationService get() {    
        ConfigurationService provided = presentationComponent.getConfigurationService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by CheckoutActivity and AccountManageActivity.
    this.getAddressSuggestionServiceProvider = new Factory<AddressSuggestionService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public AddressSuggestionService get() {    
        AddressSuggestionService provided = presentationComponent.getAddressSuggestionService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by MainActivity, the SimpleContentActivity family and the four product list and search
    // result activities.
    this.getSearchSuggestionServiceProvider = new Factory<SearchSuggestionService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public SearchSuggestionService get() {    
        SearchSuggestionService provided = presentationComponent.getSearchSuggestionService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Passed only to the CheckoutProcessManagerImpl injector, so CheckoutActivity reaches checkout
    // operations through the checkout process manager rather than receiving this service itself.
    this.getCheckoutServiceProvider = new Factory<CheckoutService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public CheckoutService get() {    
        CheckoutService provided = presentationComponent.getCheckoutService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by CheckoutProcessManagerImpl, the SimpleContentActivity family,
    // BonusCardOrderActivity, CheckoutActivity and ConradWebView.
    this.getFormServiceProvider = new Factory<FormService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public FormService get() {    
        FormService provided = presentationComponent.getFormService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by CheckoutActivity and, in the view subcomponent, by DirectPayPalView.
    this.getConradPayPalServiceProvider = new Factory<ConradPayPalService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public ConradPayPalService get() {    
        ConradPayPalService provided = presentationComponent.getConradPayPalService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getUrlMappingServiceProvider = new Factory<UrlMappingService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public UrlMappingService get() {    
        UrlMappingService provided = presentationComponent.getUrlMappingService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by the AuthenticationManagerImpl injector, MainActivity and CheckoutActivity.
    this.getAuthenticationServiceProvider = new Factory<AuthenticationService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public AuthenticationService get() {    
        AuthenticationService provided = presentationComponent.getAuthenticationService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getWarmupServiceProvider = new Factory<WarmupService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public WarmupService get() {    
        WarmupService provided = presentationComponent.getWarmupService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by the SimpleContentActivity family and AccountManageActivity.
    this.getAccountServiceProvider = new Factory<AccountService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public AccountService get() {    
        AccountService provided = presentationComponent.getAccountService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by MainActivity, the four product list and search result activities and
    // CategoryBrowsingActivity.
    this.getSearchServiceProvider = new Factory<SearchService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public SearchService get() {    
        SearchService provided = presentationComponent.getSearchService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by the ConradApplication injector and CheckoutActivity.
    this.getFirebaseDBServiceProvider = new Factory<FirebaseDBService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public FirebaseDBService get() {    
        FirebaseDBService provided = presentationComponent.getFirebaseDBService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Returns the parent's RemoteApiServiceFactory through a method named getRemoteApiService;
    // SplashScreenActivity is the only injector here that takes it.
    this.getRemoteApiServiceProvider = new Factory<RemoteApiServiceFactory>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public RemoteApiServiceFactory get() {    
        RemoteApiServiceFactory provided = presentationComponent.getRemoteApiService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // RegistrationActivity is the only injector here that receives this service.
    this.getRegistrationServiceProvider = new Factory<RegistrationService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public RegistrationService get() {    
        RegistrationService provided = presentationComponent.getRegistrationService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getLocaleAwarenessServiceProvider = new Factory<LocaleAwarenessService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public LocaleAwarenessService get() {    
        LocaleAwarenessService provided = presentationComponent.getLocaleAwarenessService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Passed, together with the availability translation factory below, to the same four
    // activities: ProductList, RecommendationsList, ProductSearchResult and
    // CategoryProductSearchResult.
    this.getPriceAndAvailabilityServiceProvider = new Factory<PAAService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public PAAService get() {    
        PAAService provided = presentationComponent.getPriceAndAvailabilityService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getAvailabilityTranslationServiceProvider = new Factory<AvailabilityTranslationService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public AvailabilityTranslationService get() {    
        AvailabilityTranslationService provided = presentationComponent.getAvailabilityTranslationService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getI18nServiceProvider = new Factory<I18nService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public I18nService get() {    
        I18nService provided = presentationComponent.getI18nService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getNotificationManagerProvider = new Factory<NotificationManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public NotificationManager get() {    
        NotificationManager provided = presentationComponent.getNotificationManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getLocationServiceProvider = new Factory<LocationService>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public LocationService get() {    
        LocationService provided = presentationComponent.getLocationService();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by the AuthenticationManagerImpl injector; the plain Application factory below is read
    // only by its getter.
    this.getConradApplicationProvider = new Factory<ConradApplication>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public ConradApplication get() {    
        ConradApplication provided = presentationComponent.getConradApplication();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getApplicationProvider = new Factory<Application>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public Application get() {    
        Application provided = presentationComponent.getApplication();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getImageLoaderProvider = new Factory<ImageLoader>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public ImageLoader get() {    
        ImageLoader provided = presentationComponent.getImageLoader();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getPicassoProvider = new Factory<Picasso>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public Picasso get() {    
        Picasso provided = presentationComponent.getPicasso();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getRequestQueueProvider = new Factory<RequestQueue>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public RequestQueue get() {    
        RequestQueue provided = presentationComponent.getRequestQueue();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getRefWatcherProvider = new Factory<RefWatcher>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public RefWatcher get() {    
        RefWatcher provided = presentationComponent.getRefWatcher();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The most widely shared manager: ConradApplication, CheckoutProcessManagerImpl, MainActivity,
    // the SimpleContentActivity family, AuthenticationActivity, and in the view subcomponent
    // ViewFactory, ProductPriceView, ProductInfoView, RecommendationsBundle, CartView,
    // CartOrderView and StoreAdapter.
    this.getConfigurationManagerProvider = new Factory<ConfigurationManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public ConfigurationManager get() {    
        ConfigurationManager provided = presentationComponent.getConfigurationManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getDownloadsManagerProvider = new Factory<DownloadsManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public DownloadsManager get() {    
        DownloadsManager provided = presentationComponent.getDownloadsManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Injected into ConradApplication; activities here do not receive AuthenticationManager
    // directly.
    this.getAuthenticationManagerProvider = new Factory<AuthenticationManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public AuthenticationManager get() {    
        AuthenticationManager provided = presentationComponent.getAuthenticationManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by ConradApplication, AuthenticationManagerImpl, MainActivity, the
    // SimpleContentActivity family, the four list activities, SplashScreenActivity,
    // AuthenticationActivity and ProductView.
    this.getSharedPreferencesAuthListenerProvider = new Factory<SharedPreferencesAuth>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public SharedPreferencesAuth get() {    
        SharedPreferencesAuth provided = presentationComponent.getSharedPreferencesAuthListener();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by RecommendationsBundle, CartView and CartOrderView in the view subcomponent.
    this.getCartServiceManagerProvider = new Factory<CartServiceManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public CartServiceManager get() {    
        CartServiceManager provided = presentationComponent.getCartServiceManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by ViewFactory and OrderDetailsView in the view subcomponent.
    this.getUrlMappingManagerProvider = new Factory<UrlMappingManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public UrlMappingManager get() {    
        UrlMappingManager provided = presentationComponent.getUrlMappingManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by ConradApplication, WishListActivity (as its fifteenth argument) and ProductView.
    this.getWishListManagerProvider = new Factory<WishListManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public WishListManager get() {    
        WishListManager provided = presentationComponent.getWishListManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by OrdersListActivity and CheckoutActivity.
    this.getOrdersManagerProvider = new Factory<OrdersManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public OrdersManager get() {    
        OrdersManager provided = presentationComponent.getOrdersManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by StoreSelectionActivity, the four product list and search result activities and
    // SplashScreenActivity.
    this.getStoreManagerProvider = new Factory<StoreManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public StoreManager get() {    
        StoreManager provided = presentationComponent.getStoreManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getFingerprintSensorManagerProvider = new Factory<FingerprintSensorManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public FingerprintSensorManager get() {    
        FingerprintSensorManager provided = presentationComponent.getFingerprintSensorManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by MainActivity, the SimpleContentActivity family and the four list activities, always
    // right after the SharedPreferencesAuth provider.
    this.getSearchTrackerProvider = new Factory<SearchTracker>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public SearchTracker get() {    
        SearchTracker provided = presentationComponent.getSearchTracker();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used only by the four product list and search result activities.
    this.getI18nManagerProvider = new Factory<I18nManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public I18nManager get() {    
        I18nManager provided = presentationComponent.getI18nManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // MainActivity is the only injector here that receives this manager.
    this.getBonusCardManagerProvider = new Factory<BonusCardManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public BonusCardManager get() {    
        BonusCardManager provided = presentationComponent.getBonusCardManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // ProductDetailActivity is the only injector here that receives this manager.
    this.getPDPCookieManagerProvider = new Factory<PDPCookieManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public PDPCookieManager get() {    
        PDPCookieManager provided = presentationComponent.getPDPCookieManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Used by ProductDetailActivity and by ViewFactory; both read it at their own injection time
    // from the parent.
    this.getLastSeenItemsManagerProvider = new Factory<LastSeenItemsManager>() { 
      private final PresentationComponent presentationComponent = builder.presentationComponent;
    
      @Override 
      public LastSeenItemsManager get() {    
        LastSeenItemsManager provided = presentationComponent.getLastSeenItemsManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Placed after all parent factories because it captures six of them; by this point each is
    // already assigned, so none is captured as null.
    this.conradApplicationMembersInjector = ConradApplication_MembersInjector.create(getAuthenticationManagerProvider, getConfigurationManagerProvider, getModelMapperProvider, getSharedPreferencesAuthListenerProvider, getWishListManagerProvider, getFirebaseDBServiceProvider);
    // Not memoized: each getSharedPreferencesStoreListener() call runs the module method again.
    this.provideSharedPreferencesStoreListenerProvider = PresentationActivityModule_ProvideSharedPreferencesStoreListenerFactory.create(builder.presentationActivityModule);
    // DoubleCheck runs the module's activity method at most once per component, using locking on
    // the first call, and returns that first result from every later get().
    this.provideAbstractFragmentActivityProvider = DoubleCheck.provider(PresentationActivityModule_ProvideAbstractFragmentActivityFactory.create(builder.presentationActivityModule));
    // Used by BarcodeScannerActivity, SplashScreenActivity and AuthenticationActivity; each
    // injection asks the module anew.
    this.providePermissionControllerProvider = PresentationActivityModule_ProvidePermissionControllerFactory.create(builder.presentationActivityModule);
    this.provideStateHandlerProvider = PresentationActivityModule_ProvideStateHandlerFactory.create(builder.presentationActivityModule);
    // The default progress controller, passed to most activity and view injectors; not memoized,
    // so each injection asks the module again.
    this.provideProgressControllerProvider = PresentationActivityModule_ProvideProgressControllerFactory.create(builder.presentationActivityModule);
    this.provideProgressControllerMiddleBottomProvider = PresentationActivityModule_ProvideProgressControllerMiddleBottomFactory.create(builder.presentationActivityModule);
    // Must be assigned before the ExceptionHandlerImpl and CheckoutProcessManagerImpl injectors
    // further down, which capture it.
    this.provideToastErrorControllerProvider = PresentationActivityModule_ProvideToastErrorControllerFactory.create(builder.presentationActivityModule);
    this.provideDialogErrorControllerProvider = PresentationActivityModule_ProvideDialogErrorControllerFactory.create(builder.presentationActivityModule);
    this.provideSnackBarErrorControllerProvider = PresentationActivityModule_ProvideSnackBarErrorControllerFactory.create(builder.presentationActivityModule);
    // Depends on provideToastErrorControllerProvider from three lines above; moving this line
    // above it would capture null.
    this.exceptionHandlerImplMembersInjector = ExceptionHandlerImpl_MembersInjector.create(provideToastErrorControllerProvider);
    // Supplies the Bus to the ExceptionHandlerImpl constructor, then runs the members injector to
    // set its error controller.
    this.exceptionHandlerImplProvider = ExceptionHandlerImpl_Factory.create(exceptionHandlerImplMembersInjector, getBusProvider);
    // Memoized: the first getExceptionHandler() call builds an ExceptionHandlerImpl through the
    // chain above and hands it to the module; every later call returns that same handler.
    this.provideExceptionHandlerProvider = DoubleCheck.provider(PresentationActivityModule_ProvideExceptionHandlerFactory.create(builder.presentationActivityModule, exceptionHandlerImplProvider));
    // Sets the AnalyticsService field of an AppIndexingControllerImpl after construction.
    this.appIndexingControllerImplMembersInjector = AppIndexingControllerImpl_MembersInjector.create(getAnalyticsServiceProvider);
    // Assigned before the AppIndexingControllerImpl factory on the next line, which needs it for
    // its constructor.
    this.provideContextProvider = DoubleCheck.provider(PresentationActivityModule_ProvideContextFactory.create(builder.presentationActivityModule));
    // Each get() constructs an AppIndexingControllerImpl with the memoized Context and then
    // injects its analytics service.
    this.appIndexingControllerImplProvider = AppIndexingControllerImpl_Factory.create(appIndexingControllerImplMembersInjector, provideContextProvider);
    // Not memoized here: ProductDetailActivity and SplashScreenActivity each call get() during
    // injection, and any reuse between calls is up to the module method.
    this.provideAppIndexingControllerProvider = PresentationActivityModule_ProvideAppIndexingControllerFactory.create(builder.presentationActivityModule, appIndexingControllerImplProvider);
    // LocationHandlerImpl_Factory.create() takes no providers, so the handler given to the module
    // draws nothing from this graph.
    this.provideLocationHandlerProvider = PresentationActivityModule_ProvideLocationHandlerFactory.create(builder.presentationActivityModule, LocationHandlerImpl_Factory.create());
    // Consumed by ViewFactory, ProductPriceView, CartSummaryView, RecommendationsBundle, CartView
    // and CartOrderView in the view subcomponent.
    this.provideTextProvider = PresentationActivityModule_ProvideTextProviderFactory.create(builder.presentationActivityModule);
    // All seven dependencies of CheckoutProcessManagerImpl are set as fields, including the toast
    // error controller and the Bus.
    this.checkoutProcessManagerImplMembersInjector = CheckoutProcessManagerImpl_MembersInjector.create(getCheckoutServiceProvider, getContentServiceProvider, getFormServiceProvider, getConfigurationManagerProvider, provideToastErrorControllerProvider, getUrlProvider, getBusProvider);
    // Receives only the members injector, so the CheckoutProcessManagerImpl constructor takes
    // nothing from this graph; each get() makes a new instance and then fills its fields.
    this.checkoutProcessManagerImplProvider = CheckoutProcessManagerImpl_Factory.create(checkoutProcessManagerImplMembersInjector);
    // Unmemoized: each get(), such as one per CheckoutActivity injection, pulls a fresh
    // implementation from the provider above before passing it to the module.
    this.provideCheckoutProcessManagerProvider = PresentationActivityModule_ProvideCheckoutProcessManagerFactory.create(builder.presentationActivityModule, checkoutProcessManagerImplProvider);
    // Constructor receives the memoized activity provider, so credential managers built here
    // always act on this component's activity.
    this.credentialStoreManagerImplProvider = CredentialStoreManagerImpl_Factory.create(provideAbstractFragmentActivityProvider);
    // Used by the AuthenticationManagerImpl injector, SplashScreenActivity and
    // AuthenticationActivity.
    this.provideCredentialManagerProvider = PresentationActivityModule_ProvideCredentialManagerFactory.create(builder.presentationActivityModule, credentialStoreManagerImplProvider);
    this.provideBarcodeScannerControllerProvider = PresentationActivityModule_ProvideBarcodeScannerControllerFactory.create(builder.presentationActivityModule);
    this.provideShadowApplierProvider = PresentationActivityModule_ProvideShadowApplierFactory.create(builder.presentationActivityModule);
    this.provideSearchViewControllerProvider = PresentationActivityModule_ProvideSearchViewControllerFactory.create(builder.presentationActivityModule);
    // An AuthenticationManagerImpl injected through this component gets a credential manager bound
    // to this component's activity, while its other six dependencies come from the parent.
    this.authenticationManagerImplMembersInjector = AuthenticationManagerImpl_MembersInjector.create(getConradApplicationProvider, getBusProvider, getContentServiceProvider, getAuthenticationServiceProvider, provideCredentialManagerProvider, getSharedPreferencesAuthListenerProvider, getUrlProvider);
    // Nine providers passed by position. The order must match the parameter order of
    // ProductDetailActivity_MembersInjector.create, because a mismatch between same-typed
    // providers would compile and inject the wrong object.
    this.productDetailActivityMembersInjector = ProductDetailActivity_MembersInjector.create(provideAppIndexingControllerProvider, provideProgressControllerProvider, getProductServiceProvider, getStoreServiceProvider, getBusProvider, provideToastErrorControllerProvider, getPDPCookieManagerProvider, getAnalyticsServiceProvider, getLastSeenItemsManagerProvider);
    // ProductDescriptionActivity receives only the ShadowApplier; ErrorActivity and SignUpActivity
    // are wired the same way.
    this.productDescriptionActivityMembersInjector = ProductDescriptionActivity_MembersInjector.create(provideShadowApplierProvider);
    this.storeSelectionActivityMembersInjector = StoreSelectionActivity_MembersInjector.create(getModelMapperProvider, provideProgressControllerProvider, getStoreServiceProvider, getStoreManagerProvider, getBusProvider);
    // Fifteen providers, the widest activity wiring here. MainActivity is the only activity that
    // also receives the BonusCardManager and the AuthenticationService among its search and
    // content dependencies.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(provideSearchViewControllerProvider, getSharedPreferencesAuthListenerProvider, getSearchTrackerProvider, getProductServiceProvider, getBusProvider, provideProgressControllerProvider, provideToastErrorControllerProvider, provideShadowApplierProvider, getSearchSuggestionServiceProvider, getCategoryServiceProvider, getContentServiceProvider, getAuthenticationServiceProvider, getConfigurationManagerProvider, getSearchServiceProvider, getBonusCardManagerProvider);
    // SimpleContentActivity, OrderActivity and AccountActivity receive the same fourteen providers
    // in the same order. WishListActivity, OrdersListActivity and PasswordForgottenActivity take
    // those fourteen plus one more at the end.
    this.simpleContentActivityMembersInjector = SimpleContentActivity_MembersInjector.create(provideSearchViewControllerProvider, getSharedPreferencesAuthListenerProvider, getSearchTrackerProvider, getSearchSuggestionServiceProvider, getCategoryServiceProvider, getContentServiceProvider, getFormServiceProvider, getAccountServiceProvider, getConfigurationManagerProvider, getProductServiceProvider, getBusProvider, provideShadowApplierProvider, provideProgressControllerProvider, provideToastErrorControllerProvider);
    // The fifteenth argument is the WishListManager; the first fourteen match
    // SimpleContentActivity's.
    this.wishListActivityMembersInjector = WishListActivity_MembersInjector.create(provideSearchViewControllerProvider, getSharedPreferencesAuthListenerProvider, getSearchTrackerProvider, getSearchSuggestionServiceProvider, getCategoryServiceProvider, getContentServiceProvider, getFormServiceProvider, getAccountServiceProvider, getConfigurationManagerProvider, getProductServiceProvider, getBusProvider, provideShadowApplierProvider, provideProgressControllerProvider, provideToastErrorControllerProvider, getWishListManagerProvider);
    // The fifteenth argument is the OrdersManager, which CheckoutActivity also receives.
    this.ordersListActivityMembersInjector = OrdersListActivity_MembersInjector.create(provideSearchViewControllerProvider, getSharedPreferencesAuthListenerProvider, getSearchTrackerProvider, getSearchSuggestionServiceProvider, getCategoryServiceProvider, getContentServiceProvider, getFormServiceProvider, getAccountServiceProvider, getConfigurationManagerProvider, getProductServiceProvider, getBusProvider, provideShadowApplierProvider, provideProgressControllerProvider, provideToastErrorControllerProvider, getOrdersManagerProvider);
    this.orderActivityMembersInjector = OrderActivity_MembersInjector.create(provideSearchViewControllerProvider, getSharedPreferencesAuthListenerProvider, getSearchTrackerProvider, getSearchSuggestionServiceProvider, getCategoryServiceProvider, getContentServiceProvider, getFormServiceProvider, getAccountServiceProvider, getConfigurationManagerProvider, getProductServiceProvider, getBusProvider, provideShadowApplierProvider, provideProgressControllerProvider, provideToastErrorControllerProvider);
    // The fifteenth argument is the ModelMapper rather than a manager.
    this.passwordForgottenActivityMembersInjector = PasswordForgottenActivity_MembersInjector.create(provideSearchViewControllerProvider, getSharedPreferencesAuthListenerProvider, getSearchTrackerProvider, getSearchSuggestionServiceProvider, getCategoryServiceProvider, getContentServiceProvider, getFormServiceProvider, getAccountServiceProvider, getConfigurationManagerProvider, getProductServiceProvider, getBusProvider, provideShadowApplierProvider, provideProgressControllerProvider, provideToastErrorControllerProvider, getModelMapperProvider);
    // Five providers with no Bus; the BonusCardService reaches no other injector.
    this.bonusCardOrderActivityMembersInjector = BonusCardOrderActivity_MembersInjector.create(provideShadowApplierProvider, provideToastErrorControllerProvider, provideProgressControllerProvider, getFormServiceProvider, getBonusCardServiceProvider);
    this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(provideShadowApplierProvider, provideToastErrorControllerProvider, getConfigurationServiceProvider, getBusProvider);
  }

  /**
   * Holds only activity injector assignments and assigns no provider, so nothing in initialize
   * reads anything set here; all the providers it passes already exist.
   */
  private void initialize2(final Builder builder) {  
    // ProductListActivity and RecommendationsListActivity receive the same sixteen providers.
    // ProductSearchResultActivity and CategoryProductSearchResultActivity take the first fifteen
    // of them and no ShadowApplier.
    this.productListActivityMembersInjector = ProductListActivity_MembersInjector.create(provideSearchViewControllerProvider, getSharedPreferencesAuthListenerProvider, getSearchTrackerProvider, getBusProvider, getUrlProvider, getI18nManagerProvider, getProductServiceProvider, getSearchServiceProvider, getSearchSuggestionServiceProvider, getCategoryServiceProvider, provideProgressControllerProvider, provideToastErrorControllerProvider, getStoreManagerProvider, getPriceAndAvailabilityServiceProvider, getAvailabilityTranslationServiceProvider, provideShadowApplierProvider);
    this.recommendationsListActivityMembersInjector = RecommendationsListActivity_MembersInjector.create(provideSearchViewControllerProvider, getSharedPreferencesAuthListenerProvider, getSearchTrackerProvider, getBusProvider, getUrlProvider, getI18nManagerProvider, getProductServiceProvider, getSearchServiceProvider, getSearchSuggestionServiceProvider, getCategoryServiceProvider, provideProgressControllerProvider, provideToastErrorControllerProvider, getStoreManagerProvider, getPriceAndAvailabilityServiceProvider, getAvailabilityTranslationServiceProvider, provideShadowApplierProvider);
    this.errorActivityMembersInjector = ErrorActivity_MembersInjector.create(provideShadowApplierProvider);
    // Only the PermissionController is set on BarcodeScannerActivity; its other needs are not
    // wired through this component.
    this.barcodeScannerActivityMembersInjector = BarcodeScannerActivity_MembersInjector.create(providePermissionControllerProvider);
    this.productSearchResultActivityMembersInjector = ProductSearchResultActivity_MembersInjector.create(provideSearchViewControllerProvider, getSharedPreferencesAuthListenerProvider, getSearchTrackerProvider, getBusProvider, getUrlProvider, getI18nManagerProvider, getProductServiceProvider, getSearchServiceProvider, getSearchSuggestionServiceProvider, getCategoryServiceProvider, provideProgressControllerProvider, provideToastErrorControllerProvider, getStoreManagerProvider, getPriceAndAvailabilityServiceProvider, getAvailabilityTranslationServiceProvider);
    this.categoryProductSearchResultActivityMembersInjector = CategoryProductSearchResultActivity_MembersInjector.create(provideSearchViewControllerProvider, getSharedPreferencesAuthListenerProvider, getSearchTrackerProvider, getBusProvider, getUrlProvider, getI18nManagerProvider, getProductServiceProvider, getSearchServiceProvider, getSearchSuggestionServiceProvider, getCategoryServiceProvider, provideProgressControllerProvider, provideToastErrorControllerProvider, getStoreManagerProvider, getPriceAndAvailabilityServiceProvider, getAvailabilityTranslationServiceProvider);
    this.categoryBrowsingActivityMembersInjector = CategoryBrowsingActivity_MembersInjector.create(getCategoryServiceProvider, provideProgressControllerProvider, provideToastErrorControllerProvider, getBusProvider, getSearchServiceProvider);
    // Eight providers, among them two module-backed ones that are not memoized (app indexing and
    // permissions) and the credential manager bound to this activity.
    this.splashScreenActivityMembersInjector = SplashScreenActivity_MembersInjector.create(provideAppIndexingControllerProvider, getUrlProvider, providePermissionControllerProvider, provideCredentialManagerProvider, getSharedPreferencesAuthListenerProvider, provideToastErrorControllerProvider, getRemoteApiServiceProvider, getStoreManagerProvider);
    // Fourteen providers. The CheckoutProcessManager is unmemoized, so each injection builds a new
    // one, and the parent-backed ones may throw NullPointerException if the parent returns null.
    this.checkoutActivityMembersInjector = CheckoutActivity_MembersInjector.create(getBusProvider, getAnalyticsServiceProvider, getFirebaseDBServiceProvider, getOrdersManagerProvider, provideCheckoutProcessManagerProvider, getAuthenticationServiceProvider, getFormServiceProvider, provideProgressControllerProvider, provideToastErrorControllerProvider, provideShadowApplierProvider, getModelMapperProvider, getUrlProvider, getAddressSuggestionServiceProvider, getConradPayPalServiceProvider);
    // Receives the credential manager and the permission controller together, both module-backed.
    this.authenticationActivityMembersInjector = AuthenticationActivity_MembersInjector.create(getConfigurationManagerProvider, provideCredentialManagerProvider, provideProgressControllerProvider, providePermissionControllerProvider, provideToastErrorControllerProvider, provideShadowApplierProvider, getSharedPreferencesAuthListenerProvider);
    this.signUpActivityMembersInjector = SignUpActivity_MembersInjector.create(provideShadowApplierProvider);
    this.accountManageActivityMembersInjector = AccountManageActivity_MembersInjector.create(getAddressSuggestionServiceProvider, provideShadowApplierProvider, getAccountServiceProvider, provideToastErrorControllerProvider, getBusProvider, provideProgressControllerProvider);
    this.accountActivityMembersInjector = AccountActivity_MembersInjector.create(provideSearchViewControllerProvider, getSharedPreferencesAuthListenerProvider, getSearchTrackerProvider, getSearchSuggestionServiceProvider, getCategoryServiceProvider, getContentServiceProvider, getFormServiceProvider, getAccountServiceProvider, getConfigurationManagerProvider, getProductServiceProvider, getBusProvider, provideShadowApplierProvider, provideProgressControllerProvider, provideToastErrorControllerProvider);
    this.registrationActivityMembersInjector = RegistrationActivity_MembersInjector.create(provideShadowApplierProvider, provideToastErrorControllerProvider, getRegistrationServiceProvider);
    // SingleReviewActivity and AllReviewsActivity take the same four providers in a different
    // order, because each create method has its own parameter order.
    this.singleReviewActivityMembersInjector = SingleReviewActivity_MembersInjector.create(getBusProvider, provideProgressControllerProvider, provideToastErrorControllerProvider, getReviewServiceProvider);
    this.allReviewsActivityMembersInjector = AllReviewsActivity_MembersInjector.create(provideProgressControllerProvider, provideToastErrorControllerProvider, getBusProvider, getReviewServiceProvider);
  }

  @Override
  public Bus getBus() {
    // Delegates to the parent-backed factory, so each call asks the parent afresh and throws
    // NullPointerException on null. The other parent-backed getters down to
    // getLastSeenItemsManager behave the same way.
    return getBusProvider.get();
  }

  @Override
  public ModelMapperWrapper getModelMapperWrapper() {
    return getModelMapperWrapperProvider.get();
  }

  @Override
  public ModelMapper getModelMapper() {
    return getModelMapperProvider.get();
  }

  @Override
  public ObjectMapper getObjectMapper() {
    return getObjectMapperProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return getOkHttpClientProvider.get();
  }

  @Override
  public HttpBasicAuthProvider getBasicAuthProvider() {
    return getBasicAuthProvider.get();
  }

  @Override
  public HttpUserAgentProvider getUserAgentProvider() {
    return getUserAgentProvider.get();
  }

  @Override
  public UrlProvider getUrlProvider() {
    return getUrlProvider.get();
  }

  @Override
  public ProductService getProductService() {
    return getProductServiceProvider.get();
  }

  @Override
  public CategoryService getCategoryService() {
    return getCategoryServiceProvider.get();
  }

  @Override
  public ContentService getContentService() {
    return getContentServiceProvider.get();
  }

  @Override
  public CustomerService getCustomerService() {
    return getCustomerServiceProvider.get();
  }

  @Override
  public LoggingService getLoggingService() {
    return getLoggingServiceProvider.get();
  }

  @Override
  public ReviewService getReviewService() {
    return getReviewServiceProvider.get();
  }

  @Override
  public StoreService getStoreService() {
    return getStoreServiceProvider.get();
  }

  @Override
  public CrashReportService getCrashReportService() {
    return getCrashReportServiceProvider.get();
  }

  @Override
  public CartService getCartService() {
    return getCartServiceProvider.get();
  }

  @Override
  public AnalyticsService getAnalyticsService() {
    return getAnalyticsServiceProvider.get();
  }

  @Override
  public BonusCardService getBonusCardService() {
    return getBonusCardServiceProvider.get();
  }

  @Override
  public CustomerCardService getCustomerCardService() {
    return getCustomerCardServiceProvider.get();
  }

  @Override
  public ConfigurationService getConfigurationService() {
    return getConfigurationServiceProvider.get();
  }

  @Override
  public AddressSuggestionService getAddressSuggestionService() {
    return getAddressSuggestionServiceProvider.get();
  }

  @Override
  public SearchSuggestionService getSearchSuggestionService() {
    return getSearchSuggestionServiceProvider.get();
  }

  @Override
  public CheckoutService getCheckoutService() {
    return getCheckoutServiceProvider.get();
  }

  @Override
  public FormService getFormService() {
    return getFormServiceProvider.get();
  }

  @Override
  public ConradPayPalService getConradPayPalService() {
    return getConradPayPalServiceProvider.get();
  }

  @Override
  public UrlMappingService getUrlMappingService() {
    return getUrlMappingServiceProvider.get();
  }

  @Override
  public AuthenticationService getAuthenticationService() {
    return getAuthenticationServiceProvider.get();
  }

  @Override
  public WarmupService getWarmupService() {
    return getWarmupServiceProvider.get();
  }

  @Override
  public AccountService getAccountService() {
    return getAccountServiceProvider.get();
  }

  @Override
  public SearchService getSearchService() {
    return getSearchServiceProvider.get();
  }

  @Override
  public FirebaseDBService getFirebaseDBService() {
    return getFirebaseDBServiceProvider.get();
  }

  @Override
  public RemoteApiServiceFactory getRemoteApiService() {
    // Named getRemoteApiService, yet it returns the RemoteApiServiceFactory supplied by the
    // parent's method of the same name.
    return getRemoteApiServiceProvider.get();
  }

  @Override
  public RegistrationService getRegistrationService() {
    return getRegistrationServiceProvider.get();
  }

  @Override
  public LocaleAwarenessService getLocaleAwarenessService() {
    return getLocaleAwarenessServiceProvider.get();
  }

  @Override
  public PAAService getPriceAndAvailabilityService() {
    return getPriceAndAvailabilityServiceProvider.get();
  }

  @Override
  public AvailabilityTranslationService getAvailabilityTranslationService() {
    return getAvailabilityTranslationServiceProvider.get();
  }

  @Override
  public I18nService getI18nService() {
    return getI18nServiceProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    return getNotificationManagerProvider.get();
  }

  @Override
  public LocationService getLocationService() {
    return getLocationServiceProvider.get();
  }

  @Override
  public ConradApplication getConradApplication() {
    return getConradApplicationProvider.get();
  }

  @Override
  public Application getApplication() {
    return getApplicationProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    return getImageLoaderProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return getPicassoProvider.get();
  }

  @Override
  public RequestQueue getRequestQueue() {
    return getRequestQueueProvider.get();
  }

  @Override
  public RefWatcher getRefWatcher() {
    return getRefWatcherProvider.get();
  }

  @Override
  public ConfigurationManager getConfigurationManager() {
    return getConfigurationManagerProvider.get();
  }

  @Override
  public DownloadsManager getDownloadsManager() {
    return getDownloadsManagerProvider.get();
  }

  @Override
  public AuthenticationManager getAuthenticationManager() {
    return getAuthenticationManagerProvider.get();
  }

  @Override
  public SharedPreferencesAuth getSharedPreferencesAuthListener() {
    return getSharedPreferencesAuthListenerProvider.get();
  }

  @Override
  public CartServiceManager getCartServiceManager() {
    return getCartServiceManagerProvider.get();
  }

  @Override
  public UrlMappingManager getUrlMappingManager() {
    return getUrlMappingManagerProvider.get();
  }

  @Override
  public WishListManager getWishListManager() {
    return getWishListManagerProvider.get();
  }

  @Override
  public OrdersManager getOrdersManager() {
    return getOrdersManagerProvider.get();
  }

  @Override
  public StoreManager getStoreManager() {
    return getStoreManagerProvider.get();
  }

  @Override
  public FingerprintSensorManager getFingerprintSensorManager() {
    return getFingerprintSensorManagerProvider.get();
  }

  @Override
  public SearchTracker getSearchTracker() {
    return getSearchTrackerProvider.get();
  }

  @Override
  public I18nManager getI18nManager() {
    return getI18nManagerProvider.get();
  }

  @Override
  public BonusCardManager getBonusCardManager() {
    return getBonusCardManagerProvider.get();
  }

  @Override
  public PDPCookieManager getPDPCookieManager() {
    return getPDPCookieManagerProvider.get();
  }

  @Override
  public LastSeenItemsManager getLastSeenItemsManager() {
    return getLastSeenItemsManagerProvider.get();
  }

  @Override
  public void inject(ConradApplication conradApplication) {
    // Looks up the six values from the parent at this moment and sets them on the given
    // application; calling it again re-reads and reassigns them.
    conradApplicationMembersInjector.injectMembers(conradApplication);
  }

  @Override
  public SharedPreferencesStore getSharedPreferencesStoreListener() {
    // Runs the module method on every call, since this provider is not memoized.
    return provideSharedPreferencesStoreListenerProvider.get();
  }

  @Override
  public AbstractFragmentActivity getActivity() {
    // The first call runs the module's activity method; every later call on this component returns
    // that same object.
    return provideAbstractFragmentActivityProvider.get();
  }

  @Override
  public PermissionController getPermissionController() {
    return providePermissionControllerProvider.get();
  }

  @Override
  public StateHandler getStateHandler() {
    // Not memoized; each call asks the module again.
    return provideStateHandlerProvider.get();
  }

  @Override
  public ProgressController getProgressController() {
    return provideProgressControllerProvider.get();
  }

  @Override
  public ProgressController getProgressControllerMiddleBottom() {
    // The alternate progress controller; callers pick between the two by getter name, since both
    // have the same type.
    return provideProgressControllerMiddleBottomProvider.get();
  }

  @Override
  public ErrorController getToastErrorController() {
    // The same toast variant that all members injectors here receive.
    return provideToastErrorControllerProvider.get();
  }

  @Override
  public ErrorController getDialogErrorController() {
    // Comes from its own module method and is not passed to any injector in this class.
    return provideDialogErrorControllerProvider.get();
  }

  @Override
  public ErrorController getSnackBarErrorController() {
    return provideSnackBarErrorControllerProvider.get();
  }

  @Override
  public ExceptionHandler getExceptionHandler() {
    // Memoized: the first call builds the handler chain and every later call returns the same
    // ExceptionHandler.
    return provideExceptionHandlerProvider.get();
  }

  @Override
  public AppIndexingController getAppIndexingController() {
    // Not memoized here; whether repeated calls return the same controller depends on the module
    // method.
    return provideAppIndexingControllerProvider.get();
  }

  @Override
  public LocationHandler getLocationHandler() {
    return provideLocationHandlerProvider.get();
  }

  @Override
  public TextProvider getTextProvider() {
    return provideTextProvider.get();
  }

  @Override
  public CheckoutProcessManager getCheckoutProcessManager() {
    // Each call pulls a freshly constructed and field-injected CheckoutProcessManagerImpl from the
    // unscoped provider and hands it to the module method.
    return provideCheckoutProcessManagerProvider.get();
  }

  @Override
  public CredentialStoreManager getCredentialManager() {
    // Each call may yield a new CredentialStoreManagerImpl, but every one is built on the same
    // memoized activity.
    return provideCredentialManagerProvider.get();
  }

  @Override
  public BarcodeScannerController getBarcodeScannerController() {
    return provideBarcodeScannerControllerProvider.get();
  }

  @Override
  public ShadowApplier getShadowApplier() {
    return provideShadowApplierProvider.get();
  }

  @Override
  public SearchViewController getSearchViewController() {
    return provideSearchViewControllerProvider.get();
  }

  @Override
  public void inject(AuthenticationManagerImpl authenticationManager) {
    // Sets the seven fields of the given AuthenticationManagerImpl, tying its credential manager
    // to this component's activity.
    authenticationManagerImplMembersInjector.injectMembers(authenticationManager);
  }

  @Override
  public void inject(ProductDetailActivity activity) {
    // Each call fetches fresh values from all nine providers, so injecting a second activity can
    // receive different unmemoized objects than the first.
    productDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductDescriptionActivity activity) {
    productDescriptionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StoreSelectionActivity activity) {
    storeSelectionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateReviewActivity activity) {
    // The no-op injector returns without touching the activity, so a CreateReviewActivity keeps
    // whatever field values it already had. The same holds for BonusCardEditActivity, WebActivity,
    // AppShutdownScreenActivity and ServerOfflineScreenActivity below.
    MembersInjectors.<CreateReviewActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SimpleContentActivity activity) {
    simpleContentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WishListActivity activity) {
    wishListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrdersListActivity activity) {
    ordersListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderActivity activity) {
    orderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PasswordForgottenActivity activity) {
    passwordForgottenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BonusCardOrderActivity activity) {
    bonusCardOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BonusCardEditActivity activity) {
    MembersInjectors.<BonusCardEditActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(WebActivity activity) {
    MembersInjectors.<WebActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    settingsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductListActivity activity) {
    productListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RecommendationsListActivity activity) {
    recommendationsListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ErrorActivity activity) {
    errorActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BarcodeScannerActivity activity) {
    barcodeScannerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppShutdownScreenActivity activity) {
    MembersInjectors.<AppShutdownScreenActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(ProductSearchResultActivity activity) {
    productSearchResultActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CategoryProductSearchResultActivity activity) {
    categoryProductSearchResultActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CategoryBrowsingActivity activity) {
    categoryBrowsingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashScreenActivity activity) {
    splashScreenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ServerOfflineScreenActivity activity) {
    MembersInjectors.<ServerOfflineScreenActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(CheckoutActivity activity) {
    // Triggers fourteen lookups, including construction of a new CheckoutProcessManager; any
    // parent-backed lookup returning null aborts the injection with NullPointerException.
    checkoutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthenticationActivity activity) {
    authenticationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    signUpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccountManageActivity activity) {
    accountManageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccountActivity activity) {
    accountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegistrationActivity activity) {
    registrationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SingleReviewActivity activity) {
    singleReviewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AllReviewsActivity activity) {
    allReviewsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public PresentationViewSubComponent getPresentationViewSubComponent() {
    // Returns a new subcomponent on every call, and each builds its own twelve view injectors. All
    // of them read this component's provider fields, so memoized objects such as the activity and
    // Context are shared across the subcomponents.
    return new PresentationViewSubComponentImpl();
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once through
   * Preconditions.checkNotNull, and build() rejects an input that was never set.
   */
  public static final class Builder {
    private PresentationActivityModule presentationActivityModule;
    private PresentationComponent presentationComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks the module first and then the parent component, throwing IllegalStateException with
     * the missing type's canonical name. Calling build() again on the same builder yields a
     * separate component with its own memoized instances.
     */
    public PresentationActivityComponent build() {  
      if (presentationActivityModule == null) {
        throw new IllegalStateException(PresentationActivityModule.class.getCanonicalName() + " must be set");
      }
      if (presentationComponent == null) {
        throw new IllegalStateException(PresentationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPresentationActivityComponent(this);
    }
  
    public Builder presentationActivityModule(PresentationActivityModule presentationActivityModule) {  
      // A second call replaces the earlier module; only the value present when build() runs is
      // used.
      this.presentationActivityModule = Preconditions.checkNotNull(presentationActivityModule);
      return this;
    }
  
    public Builder presentationComponent(PresentationComponent presentationComponent) {  
      // Components built later read this reference in initialize; components already built keep
      // the one they copied.
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }
  }

  /**
   * An inner, non-static class, so it reads the outer component's provider fields directly. It is
   * created only through getPresentationViewSubComponent(), after the outer constructor has
   * assigned every field.
   */
  private final class PresentationViewSubComponentImpl implements PresentationViewSubComponent {
    private MembersInjector<ProductPriceView> productPriceViewMembersInjector;
    private MembersInjector<CartSummaryView> cartSummaryViewMembersInjector;
    private MembersInjector<ProductInfoView> productInfoViewMembersInjector;
    private MembersInjector<ProductView> productViewMembersInjector;
    private MembersInjector<RecommendationsBundle> recommendationsBundleMembersInjector;
    private MembersInjector<ConradWebView> conradWebViewMembersInjector;
    private MembersInjector<CartView> cartViewMembersInjector;
    private MembersInjector<DirectPayPalView> directPayPalViewMembersInjector;
    private MembersInjector<CartOrderView> cartOrderViewMembersInjector;
    private MembersInjector<OrderDetailsView> orderDetailsViewMembersInjector;
    private MembersInjector<ViewFactory> viewFactoryMembersInjector;
    private MembersInjector<StoreAdapter> storeAdapterMembersInjector;
  
    private PresentationViewSubComponentImpl() {  
      initialize();
    }
  
    /**
     * The order of these assignments does not matter: each reads only outer fields that are
     * already set, and none reads another field of this subcomponent.
     */
    private void initialize() {  
      // Twelve providers, the widest view wiring here, mixing parent-backed services and managers
      // with module-backed progress, text and toast providers.
      this.viewFactoryMembersInjector = ViewFactory_MembersInjector.create(provideProgressControllerProvider, getUrlProvider, getStoreServiceProvider, getProductServiceProvider, getConfigurationManagerProvider, provideTextProvider, getContentServiceProvider, getCartServiceProvider, provideToastErrorControllerProvider, getLastSeenItemsManagerProvider, getUrlMappingManagerProvider, getBusProvider);
      this.productPriceViewMembersInjector = ProductPriceView_MembersInjector.create(getConfigurationManagerProvider, provideTextProvider);
      this.cartSummaryViewMembersInjector = CartSummaryView_MembersInjector.create(provideTextProvider);
      this.productInfoViewMembersInjector = ProductInfoView_MembersInjector.create(getConfigurationManagerProvider);
      // The only view injector here that takes the WishListManager and SharedPreferencesAuth.
      this.productViewMembersInjector = ProductView_MembersInjector.create(provideToastErrorControllerProvider, getSharedPreferencesAuthListenerProvider, getWishListManagerProvider, provideProgressControllerProvider);
      this.recommendationsBundleMembersInjector = RecommendationsBundle_MembersInjector.create(provideProgressControllerProvider, getConfigurationManagerProvider, provideToastErrorControllerProvider, getCartServiceManagerProvider, provideTextProvider);
      this.conradWebViewMembersInjector = ConradWebView_MembersInjector.create(getFormServiceProvider, getUrlProvider, provideProgressControllerProvider, provideToastErrorControllerProvider);
      this.cartViewMembersInjector = CartView_MembersInjector.create(getConfigurationManagerProvider, getCartServiceManagerProvider, provideTextProvider);
      // Gets the progress controller and the PayPal service that CheckoutActivity also receives.
      this.directPayPalViewMembersInjector = DirectPayPalView_MembersInjector.create(provideProgressControllerProvider, getConradPayPalServiceProvider);
      this.cartOrderViewMembersInjector = CartOrderView_MembersInjector.create(getConfigurationManagerProvider, getCartServiceManagerProvider, provideTextProvider);
      this.orderDetailsViewMembersInjector = OrderDetailsView_MembersInjector.create(getUrlMappingManagerProvider);
      this.storeAdapterMembersInjector = StoreAdapter_MembersInjector.create(getConfigurationManagerProvider);
    }
  
    @Override
    public StoreService getStoreService() {
      // Returns the same parent-backed store service as the outer component, with the same null
      // check.
      return getStoreServiceProvider.get();
    }
  
    @Override
    public void inject(ViewFactory viewFactory) {
      viewFactoryMembersInjector.injectMembers(viewFactory);
    }
  
    @Override
    public void inject(FormViewFactory formViewFactory) {
      // The no-op injector leaves the FormViewFactory unchanged; ExpandableLinearLayout and
      // CheckoutDetailsView below follow the same no-op path.
      MembersInjectors.<FormViewFactory>noOp().injectMembers(formViewFactory);
    }
  
    @Override
    public void inject(ProductPriceView view) {
      productPriceViewMembersInjector.injectMembers(view);
    }
  
    @Override
    public void inject(ExpandableLinearLayout view) {
      MembersInjectors.<ExpandableLinearLayout>noOp().injectMembers(view);
    }
  
    @Override
    public void inject(CartSummaryView view) {
      cartSummaryViewMembersInjector.injectMembers(view);
    }
  
    @Override
    public void inject(ProductInfoView view) {
      productInfoViewMembersInjector.injectMembers(view);
    }
  
    @Override
    public void inject(ProductView view) {
      productViewMembersInjector.injectMembers(view);
    }
  
    @Override
    public void inject(RecommendationsBundle view) {
      recommendationsBundleMembersInjector.injectMembers(view);
    }
  
    @Override
    public void inject(ConradWebView view) {
      conradWebViewMembersInjector.injectMembers(view);
    }
  
    @Override
    public void inject(CartView view) {
      cartViewMembersInjector.injectMembers(view);
    }
  
    @Override
    public void inject(DirectPayPalView view) {
      directPayPalViewMembersInjector.injectMembers(view);
    }
  
    @Override
    public void inject(CartOrderView view) {
      cartOrderViewMembersInjector.injectMembers(view);
    }
  
    @Override
    public void inject(CheckoutDetailsView view) {
      MembersInjectors.<CheckoutDetailsView>noOp().injectMembers(view);
    }
  
    @Override
    public void inject(OrderDetailsView view) {
      orderDetailsViewMembersInjector.injectMembers(view);
    }
  
    @Override
    public void inject(StoreAdapter adapter) {
      // Sets only the ConfigurationManager on the adapter, read from the parent at the moment of
      // the call.
      storeAdapterMembersInjector.injectMembers(adapter);
    }
  }
}
