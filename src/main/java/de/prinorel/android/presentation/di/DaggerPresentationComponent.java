/*
 * Builds and holds the app's object graph. The Builder collects five modules, the constructor
 * wires a chain of providers in two passes, and each getter returns the object at the end of one
 * chain. Most bindings are wrapped in DoubleCheck, so the first get() creates the object and later
 * calls on the same component return that instance; the rest go back to their factory on every
 * call. One family of services reaches the network through OkHttpClient, RequestQueue,
 * AppServerConnector and AppServerService, while a second family uses RemoteApiServiceFactory.
 * Most services and managers share one Otto Bus instance, and each provider must be assigned
 * before a later one captures it.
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
import dagger.internal.Preconditions;

import de.prinorel.android.application.di.modules.ApplicationModule;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideAccountServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideAddressSuggestionServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideAnalyticsServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideAuthenticationServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideAvailabilityTranslationServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideBonusCardServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideCartServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideCategoryServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideCheckoutServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideConfigurationServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideConradPayPalServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideContentServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideCustomerCardServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideCustomerServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideFirebaseDBServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideFormServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideI18nServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideLocaleAwarenessServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideLoggingServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideModelMapperFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideModelMapperWrapperFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvidePriceAndAvailabilityServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideProductServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideRegistrationServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideRemoteApiServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideReportSenderFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideReviewServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideSearchServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideSearchSuggestionServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideStoreServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideUrlMappingServiceFactory;
import de.prinorel.android.application.di.modules.ApplicationModule_ProvideWarmupServiceFactory;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.implementation.AccountServiceImpl;
import de.prinorel.android.application.service.implementation.AccountServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.AccountServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.AddressSuggestionServiceRImpl;
import de.prinorel.android.application.service.implementation.AddressSuggestionServiceRImpl_Factory;
import de.prinorel.android.application.service.implementation.AddressSuggestionServiceRImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.AuthenticationServiceImpl;
import de.prinorel.android.application.service.implementation.AuthenticationServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.AuthenticationServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.AvailabilityTranslationServiceRImpl;
import de.prinorel.android.application.service.implementation.AvailabilityTranslationServiceRImpl_Factory;
import de.prinorel.android.application.service.implementation.AvailabilityTranslationServiceRImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.BonusCardServiceImpl;
import de.prinorel.android.application.service.implementation.BonusCardServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.BonusCardServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.CartServiceImpl;
import de.prinorel.android.application.service.implementation.CartServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.CartServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.CategoryServiceRImpl;
import de.prinorel.android.application.service.implementation.CategoryServiceRImpl_Factory;
import de.prinorel.android.application.service.implementation.CategoryServiceRImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.CheckoutServiceImpl;
import de.prinorel.android.application.service.implementation.CheckoutServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.CheckoutServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.ConfigurationServiceImpl;
import de.prinorel.android.application.service.implementation.ConfigurationServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.ConfigurationServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.ConradPayPalServiceImpl;
import de.prinorel.android.application.service.implementation.ConradPayPalServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.ConradPayPalServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.ContentServiceImpl;
import de.prinorel.android.application.service.implementation.ContentServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.ContentServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.CrashReportServiceImpl;
import de.prinorel.android.application.service.implementation.CrashReportServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.CustomerCardServiceImpl;
import de.prinorel.android.application.service.implementation.CustomerCardServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.CustomerCardServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.CustomerServiceImpl;
import de.prinorel.android.application.service.implementation.CustomerServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.CustomerServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.FirebaseDBServiceImpl;
import de.prinorel.android.application.service.implementation.FirebaseDBServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.FirebaseDBServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.FormServiceImpl;
import de.prinorel.android.application.service.implementation.FormServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.FormServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.I18nServiceRImpl;
import de.prinorel.android.application.service.implementation.I18nServiceRImpl_Factory;
import de.prinorel.android.application.service.implementation.I18nServiceRImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.LocaleAwarenessServiceImpl;
import de.prinorel.android.application.service.implementation.LocaleAwarenessServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.LoggingServiceImpl;
import de.prinorel.android.application.service.implementation.LoggingServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.LoggingServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.PAAServiceRImpl;
import de.prinorel.android.application.service.implementation.PAAServiceRImpl_Factory;
import de.prinorel.android.application.service.implementation.PAAServiceRImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.ProductServiceImpl;
import de.prinorel.android.application.service.implementation.ProductServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.ProductServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.RegistrationServiceImpl;
import de.prinorel.android.application.service.implementation.RegistrationServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.RegistrationServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.RemoteApiServiceFactoryImpl;
import de.prinorel.android.application.service.implementation.RemoteApiServiceFactoryImpl_Factory;
import de.prinorel.android.application.service.implementation.RemoteApiServiceFactoryImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.SearchServiceRImpl;
import de.prinorel.android.application.service.implementation.SearchServiceRImpl_Factory;
import de.prinorel.android.application.service.implementation.SearchServiceRImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.SearchSuggestionServiceRImpl;
import de.prinorel.android.application.service.implementation.SearchSuggestionServiceRImpl_Factory;
import de.prinorel.android.application.service.implementation.SearchSuggestionServiceRImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.StoreServiceImpl;
import de.prinorel.android.application.service.implementation.StoreServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.StoreServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.UrlMappingServiceImpl;
import de.prinorel.android.application.service.implementation.UrlMappingServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.UrlMappingServiceImpl_MembersInjector;
import de.prinorel.android.application.service.implementation.WarmupServiceImpl;
import de.prinorel.android.application.service.implementation.WarmupServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.review.BazaarVoiceReviewServiceImpl;
import de.prinorel.android.application.service.implementation.review.BazaarVoiceReviewServiceImpl_Factory;
import de.prinorel.android.application.service.implementation.review.BazaarVoiceReviewServiceImpl_MembersInjector;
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
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.AppServerServiceImpl;
import de.prinorel.android.data.AppServerServiceImpl_Factory;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.di.modules.DataModule;
import de.prinorel.android.data.di.modules.DataModule_ProvideApiServiceClientFactory;
import de.prinorel.android.data.di.modules.DataModule_ProvideUrlProviderFactory;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.ConradApplication_MembersInjector;
import de.prinorel.android.presentation.di.modules.PresentationModule;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideApplicationFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideAuthenticationManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideBonusCardManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideCartServiceManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideConfigurationManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideConradApplicationFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideDownloadsManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideFingerprintSensorManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideI18nManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideImageLoaderFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideLastSeenItemsManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideOrdersManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvidePDPCookieManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvidePicassoFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideRefWatcherFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideSearchTrackerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideSharedPreferencesAuthListenerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideStoreManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideUrlMappingManagerFactory;
import de.prinorel.android.presentation.di.modules.PresentationModule_ProvideWishListManagerFactory;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.BonusCardManager;
import de.prinorel.android.presentation.manager.BonusCardManagerImpl_Factory;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.CartServiceManagerImpl;
import de.prinorel.android.presentation.manager.CartServiceManagerImpl_Factory;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.ConfigurationManagerImpl;
import de.prinorel.android.presentation.manager.ConfigurationManagerImpl_Factory;
import de.prinorel.android.presentation.manager.DownloadsManager;
import de.prinorel.android.presentation.manager.DownloadsManagerImpl;
import de.prinorel.android.presentation.manager.DownloadsManagerImpl_Factory;
import de.prinorel.android.presentation.manager.FingerprintSensorManager;
import de.prinorel.android.presentation.manager.FingerprintSensorManagerImpl;
import de.prinorel.android.presentation.manager.FingerprintSensorManagerImpl_Factory;
import de.prinorel.android.presentation.manager.I18nManager;
import de.prinorel.android.presentation.manager.I18nManagerImpl;
import de.prinorel.android.presentation.manager.I18nManagerImpl_Factory;
import de.prinorel.android.presentation.manager.LastSeenItemsManager;
import de.prinorel.android.presentation.manager.LastSeenItemsManagerImpl_Factory;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.manager.OrdersManagerImpl;
import de.prinorel.android.presentation.manager.OrdersManagerImpl_Factory;
import de.prinorel.android.presentation.manager.OrdersManagerImpl_MembersInjector;
import de.prinorel.android.presentation.manager.PDPCookieManager;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.manager.StoreManagerImpl;
import de.prinorel.android.presentation.manager.StoreManagerImpl_Factory;
import de.prinorel.android.presentation.manager.UrlMappingManager;
import de.prinorel.android.presentation.manager.UrlMappingManagerImpl;
import de.prinorel.android.presentation.manager.UrlMappingManagerImpl_Factory;
import de.prinorel.android.presentation.manager.UrlMappingManagerImpl_MembersInjector;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.manager.WishListManagerImpl;
import de.prinorel.android.presentation.manager.WishListManagerImpl_Factory;
import de.prinorel.android.presentation.manager.WishListManagerImpl_MembersInjector;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.presentation.utils.SearchTrackerImpl_Factory;
import de.prinorel.android.process.di.module.ProcessModule;
import de.prinorel.android.process.di.module.ProcessModule_ProvideAppContextFactory;
import de.prinorel.android.process.di.module.ProcessModule_ProvideLocationServiceFactory;
import de.prinorel.android.process.di.module.ProcessModule_ProvideNotificationManagerFactory;
import de.prinorel.android.process.service.location.LocationService;
import de.prinorel.android.process.service.location.SmartLocationServiceImpl;
import de.prinorel.android.process.service.location.SmartLocationServiceImpl_Factory;
import de.prinorel.android.transport.AppServerConnector;
import de.prinorel.android.transport.AppServerConnectorImpl;
import de.prinorel.android.transport.AppServerConnectorImpl_Factory;
import de.prinorel.android.transport.HttpBasicAuthProvider;
import de.prinorel.android.transport.HttpUserAgentProvider;
import de.prinorel.android.transport.di.module.TransportModule;
import de.prinorel.android.transport.di.module.TransportModule_ProvideAppServerConnectorFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideBasicAuthProviderFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideBusFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideIsDebugFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideObjectMapperFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideOkHttpClientFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideRequestQueueFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideUserAgentProviderFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.modelmapper.ModelMapper;

/**
 * Implements PresentationComponent with one Provider or MembersInjector field per binding. The
 * fields are written only during construction and are read afterwards by the getters and by
 * inject, so once build returns, the graph's shape never changes.
 */
public final class DaggerPresentationComponent implements PresentationComponent {
  /**
   * The single scoped Bus. The services, managers, the connector, the app-server service and the
   * location service built below all receive this provider, so they post to and subscribe on the
   * same instance.
   */
  private Provider<Bus> provideBusProvider;

  /**
   * The raw mapper. It is handed both directly and through the wrapper to most app-server-backed
   * services, and also to the warmup service and the application injector.
   */
  private Provider<ModelMapper> provideModelMapperProvider;

  /**
   * Built on top of the scoped ModelMapper provider rather than on a mapper of its own.
   */
  private Provider<ModelMapperWrapper> provideModelMapperWrapperProvider;

  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  /**
   * A members injector fills the injected fields of an instance after its constructor has run. The
   * matching Impl factory receives it, so each new instance is completed before it is handed out,
   * but those fields are still unset while the constructor body runs.
   */
  private MembersInjector<ProductServiceImpl> productServiceImplMembersInjector;

  /**
   * Unscoped, so every get() calls the transport module's debug method again. It feeds the
   * connector and the locale awareness service.
   */
  private Provider<Boolean> provideIsDebugProvider;

  /**
   * Impl providers like this one are unscoped, and each get() builds a new object. Only the
   * interface binding on the next field wraps it in DoubleCheck, so callers that go through the
   * interface share one instance per component.
   */
  private Provider<AppServerConnectorImpl> appServerConnectorImplProvider;

  private Provider<AppServerConnector> provideAppServerConnectorProvider;

  private Provider<AppServerServiceImpl> appServerServiceImplProvider;

  /**
   * The AppServerService binding. It is the network client for the product, content, customer,
   * logging, review, store, crash report, cart, card, configuration, checkout, form, payment,
   * URL-mapping, authentication, account and registration services.
   */
  private Provider<AppServerService> provideApiServiceClientProvider;

  private Provider<ProductServiceImpl> productServiceImplProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private MembersInjector<CategoryServiceRImpl> categoryServiceRImplMembersInjector;

  /**
   * Scoped URL source. The app-server service receives it in its constructor, and the remote-API
   * factory, the authentication service and every remote-API-backed service receive it by member
   * injection.
   */
  private Provider<UrlProvider> provideUrlProvider;

  private MembersInjector<RemoteApiServiceFactoryImpl> remoteApiServiceFactoryImplMembersInjector;

  /**
   * Scoped HTTP client. It is shared by the Volley RequestQueue, the remote-API factory and
   * Picasso.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<RemoteApiServiceFactoryImpl> remoteApiServiceFactoryImplProvider;

  /**
   * The remote-API binding used by the category, address suggestion, search suggestion, search,
   * database, price-and-availability, availability translation and i18n services.
   */
  private Provider<RemoteApiServiceFactory> provideRemoteApiServiceProvider;

  private Provider<CategoryServiceRImpl> categoryServiceRImplProvider;

  private Provider<CategoryService> provideCategoryServiceProvider;

  private MembersInjector<ContentServiceImpl> contentServiceImplMembersInjector;

  private Provider<ContentServiceImpl> contentServiceImplProvider;

  private Provider<ContentService> provideContentServiceProvider;

  private MembersInjector<CustomerServiceImpl> customerServiceImplMembersInjector;

  private Provider<CustomerServiceImpl> customerServiceImplProvider;

  private Provider<CustomerService> provideCustomerServiceProvider;

  private MembersInjector<LoggingServiceImpl> loggingServiceImplMembersInjector;

  private Provider<LoggingServiceImpl> loggingServiceImplProvider;

  private Provider<LoggingService> provideLoggingServiceProvider;

  private MembersInjector<BazaarVoiceReviewServiceImpl> bazaarVoiceReviewServiceImplMembersInjector;

  /**
   * Scoped Jackson ObjectMapper. It is shared by the connector, the app-server service, the review
   * service and the configuration manager.
   */
  private Provider<ObjectMapper> provideObjectMapperProvider;

  /**
   * Unlike the other service Impl providers, this one is scoped itself, so even the Impl-level
   * provider yields a single instance.
   */
  private Provider<BazaarVoiceReviewServiceImpl> bazaarVoiceReviewServiceImplProvider;

  private Provider<ReviewService> provideReviewServiceProvider;

  private MembersInjector<StoreServiceImpl> storeServiceImplMembersInjector;

  private Provider<StoreServiceImpl> storeServiceImplProvider;

  private Provider<StoreService> provideStoreServiceProvider;

  private Provider<CrashReportServiceImpl> crashReportServiceImplProvider;

  /**
   * Returned by getCrashReportService. Despite its name, it holds the crash report binding.
   */
  private Provider<CrashReportService> provideReportSenderProvider;

  private MembersInjector<CartServiceImpl> cartServiceImplMembersInjector;

  private Provider<CartServiceImpl> cartServiceImplProvider;

  private Provider<CartService> provideCartServiceProvider;

  private MembersInjector<BonusCardServiceImpl> bonusCardServiceImplMembersInjector;

  private Provider<BonusCardServiceImpl> bonusCardServiceImplProvider;

  private Provider<BonusCardService> provideBonusCardServiceProvider;

  private MembersInjector<CustomerCardServiceImpl> customerCardServiceImplMembersInjector;

  private Provider<CustomerCardServiceImpl> customerCardServiceImplProvider;

  private Provider<CustomerCardService> provideCustomerCardServiceProvider;

  private MembersInjector<ConfigurationServiceImpl> configurationServiceImplMembersInjector;

  private Provider<ConfigurationServiceImpl> configurationServiceImplProvider;

  private Provider<ConfigurationService> provideConfigurationServiceProvider;

  private MembersInjector<AddressSuggestionServiceRImpl> addressSuggestionServiceRImplMembersInjector;

  private Provider<AddressSuggestionServiceRImpl> addressSuggestionServiceRImplProvider;

  private Provider<AddressSuggestionService> provideAddressSuggestionServiceProvider;

  private MembersInjector<SearchSuggestionServiceRImpl> searchSuggestionServiceRImplMembersInjector;

  private Provider<SearchSuggestionServiceRImpl> searchSuggestionServiceRImplProvider;

  private Provider<SearchSuggestionService> provideSearchSuggestionServiceProvider;

  private MembersInjector<CheckoutServiceImpl> checkoutServiceImplMembersInjector;

  private Provider<CheckoutServiceImpl> checkoutServiceImplProvider;

  private Provider<CheckoutService> provideCheckoutServiceProvider;

  private MembersInjector<FormServiceImpl> formServiceImplMembersInjector;

  private Provider<FormServiceImpl> formServiceImplProvider;

  private Provider<FormService> provideFormServiceProvider;

  private MembersInjector<ConradPayPalServiceImpl> conradPayPalServiceImplMembersInjector;

  private Provider<ConradPayPalServiceImpl> conradPayPalServiceImplProvider;

  private Provider<ConradPayPalService> provideConradPayPalServiceProvider;

  private MembersInjector<UrlMappingServiceImpl> urlMappingServiceImplMembersInjector;

  private Provider<UrlMappingServiceImpl> urlMappingServiceImplProvider;

  private Provider<UrlMappingService> provideUrlMappingServiceProvider;

  private MembersInjector<AuthenticationServiceImpl> authenticationServiceImplMembersInjector;

  private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

  private Provider<AuthenticationService> provideAuthenticationServiceProvider;

  private Provider<WarmupServiceImpl> warmupServiceImplProvider;

  private Provider<WarmupService> provideWarmupServiceProvider;

  private MembersInjector<AccountServiceImpl> accountServiceImplMembersInjector;

  private Provider<AccountServiceImpl> accountServiceImplProvider;

  private Provider<AccountService> provideAccountServiceProvider;

  private MembersInjector<SearchServiceRImpl> searchServiceRImplMembersInjector;

  private Provider<SearchServiceRImpl> searchServiceRImplProvider;

  private Provider<SearchService> provideSearchServiceProvider;

  private MembersInjector<FirebaseDBServiceImpl> firebaseDBServiceImplMembersInjector;

  private Provider<FirebaseDBServiceImpl> firebaseDBServiceImplProvider;

  private Provider<FirebaseDBService> provideFirebaseDBServiceProvider;

  private MembersInjector<RegistrationServiceImpl> registrationServiceImplMembersInjector;

  private Provider<RegistrationServiceImpl> registrationServiceImplProvider;

  private Provider<RegistrationService> provideRegistrationServiceProvider;

  private Provider<LocaleAwarenessServiceImpl> localeAwarenessServiceImplProvider;

  private Provider<LocaleAwarenessService> provideLocaleAwarenessServiceProvider;

  private MembersInjector<PAAServiceRImpl> pAAServiceRImplMembersInjector;

  private Provider<PAAServiceRImpl> pAAServiceRImplProvider;

  private Provider<PAAService> providePriceAndAvailabilityServiceProvider;

  private MembersInjector<AvailabilityTranslationServiceRImpl> availabilityTranslationServiceRImplMembersInjector;

  private Provider<AvailabilityTranslationServiceRImpl> availabilityTranslationServiceRImplProvider;

  private Provider<AvailabilityTranslationService> provideAvailabilityTranslationServiceProvider;

  private MembersInjector<I18nServiceRImpl> i18nServiceRImplMembersInjector;

  private Provider<I18nServiceRImpl> i18nServiceRImplProvider;

  private Provider<I18nService> provideI18nServiceProvider;

  /**
   * Scoped NotificationManager from the process module. Nothing else in this graph depends on it,
   * so it is only reachable through its getter.
   */
  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<SmartLocationServiceImpl> smartLocationServiceImplProvider;

  private Provider<LocationService> provideLocationServiceProvider;

  /**
   * Used only by inject. It is built last in the second pass because it reads providers assigned
   * in both passes.
   */
  private MembersInjector<ConradApplication> conradApplicationMembersInjector;

  /**
   * The presentation module offers the application under two types. This field holds the concrete
   * application class, and the next holds the plain Application that the configuration manager
   * receives.
   */
  private Provider<ConradApplication> provideConradApplicationProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<RequestQueue> provideRequestQueueProvider;

  /**
   * Not wrapped in DoubleCheck, unlike most bindings here. The component keeps no Picasso instance
   * of its own.
   */
  private Provider<Picasso> providePicassoProvider;

  private Provider<RefWatcher> provideRefWatcherProvider;

  private Provider<ConfigurationManagerImpl> configurationManagerImplProvider;

  private Provider<ConfigurationManager> provideConfigurationManagerProvider;

  private Provider<DownloadsManagerImpl> downloadsManagerImplProvider;

  private Provider<DownloadsManager> provideDownloadsManagerProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  /**
   * Unscoped. Each consumer and each getter call runs the presentation module's method again, and
   * whether those calls share an object is up to that method.
   */
  private Provider<SharedPreferencesAuth> provideSharedPreferencesAuthListenerProvider;

  private Provider<CartServiceManagerImpl> cartServiceManagerImplProvider;

  private Provider<CartServiceManager> provideCartServiceManagerProvider;

  private MembersInjector<UrlMappingManagerImpl> urlMappingManagerImplMembersInjector;

  private Provider<UrlMappingManagerImpl> urlMappingManagerImplProvider;

  /**
   * Not wrapped in DoubleCheck either. Each get() goes back to the module method, and that method
   * is fed by an unscoped Impl provider.
   */
  private Provider<UrlMappingManager> provideUrlMappingManagerProvider;

  private MembersInjector<WishListManagerImpl> wishListManagerImplMembersInjector;

  private Provider<WishListManagerImpl> wishListManagerImplProvider;

  private Provider<WishListManager> provideWishListManagerProvider;

  private MembersInjector<OrdersManagerImpl> ordersManagerImplMembersInjector;

  private Provider<OrdersManagerImpl> ordersManagerImplProvider;

  private Provider<OrdersManager> provideOrdersManagerProvider;

  private Provider<StoreManagerImpl> storeManagerImplProvider;

  private Provider<StoreManager> provideStoreManagerProvider;

  private Provider<FingerprintSensorManagerImpl> fingerprintSensorManagerImplProvider;

  private Provider<FingerprintSensorManager> provideFingerprintSensorManagerProvider;

  private Provider<SearchTracker> provideSearchTrackerProvider;

  private Provider<I18nManagerImpl> i18nManagerImplProvider;

  private Provider<I18nManager> provideI18nManagerProvider;

  private Provider<BonusCardManager> provideBonusCardManagerProvider;

  private Provider<PDPCookieManager> providePDPCookieManagerProvider;

  private Provider<LastSeenItemsManager> provideLastSeenItemsManagerProvider;

  /**
   * Both auth-related transport providers are assigned early in the first pass because the
   * OkHttpClient provider captures them.
   */
  private Provider<HttpBasicAuthProvider> provideBasicAuthProvider;

  private Provider<HttpUserAgentProvider> provideUserAgentProvider;

  /**
   * The two wiring passes must run in this order, because the second reads bus, service and
   * network providers that only the first assigns.
   */
  private DaggerPresentationComponent(Builder builder) {
    // A Java assert only runs when assertions are enabled. Here builder cannot be null anyway,
    // since build is the only caller and it passes this.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for creating a component. Set the modules on the returned Builder, then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * First wiring pass: it covers the transport basics, the mappers, the network stack and every
   * application-module service, and it ends with the notification manager. Each assignment may
   * only read fields set above it. A field read too early is still null, and the factory would
   * capture that null.
   */
  private void initialize(final Builder builder) {
    // Assigned first because most later factories capture this provider.
    this.provideBusProvider =
        DoubleCheck.provider(
            TransportModule_ProvideBusFactory.create(builder.transportModule));

    // Scoped, so the wrapper, the services' injected mapper, the warmup service and the
    // application all see one ModelMapper.
    this.provideModelMapperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideModelMapperFactory.create(builder.applicationModule));

    // The wrapper's module method is given the scoped mapper provider above. The mapper therefore
    // has to be assigned before this line.
    this.provideModelMapperWrapperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideModelMapperWrapperFactory.create(
                builder.applicationModule, provideModelMapperProvider));

    // One Jackson mapper for the whole graph. It is assigned before the connector and the
    // app-server service, which both take it in their constructors.
    this.provideObjectMapperProvider =
        DoubleCheck.provider(TransportModule_ProvideObjectMapperFactory.create(builder.transportModule));

    // The OkHttpClient factory below captures this provider, so it has to exist before that
    // factory is created.
    this.provideBasicAuthProvider = DoubleCheck.provider(
            TransportModule_ProvideBasicAuthProviderFactory.create(builder.transportModule));

    this.provideUserAgentProvider = DoubleCheck.provider(
            TransportModule_ProvideUserAgentProviderFactory.create(builder.transportModule));

    // The HTTP client is built from the basic-auth and user-agent providers. Because it is scoped,
    // the request queue, the remote-API factory and Picasso all use one client with the same
    // settings.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            TransportModule_ProvideOkHttpClientFactory.create(
                builder.transportModule, provideBasicAuthProvider, provideUserAgentProvider));

    // The data module's UrlProvider is scoped. Every consumer, whether it receives it by
    // constructor or by member injection, reads the same instance.
    this.provideUrlProvider =
        DoubleCheck.provider(DataModule_ProvideUrlProviderFactory.create(builder.dataModule));

    // Scoped analytics service from the application module. It reaches most services only by
    // member injection, so none of them can use it inside their constructor.
    this.provideAnalyticsServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAnalyticsServiceFactory.create(builder.applicationModule));

    // The product service receives the mapper wrapper, the raw mapper and analytics by member
    // injection. Most app-server-backed services below repeat this same trio.
    this.productServiceImplMembersInjector =
        ProductServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    // The Volley queue sits on top of the scoped OkHttpClient. It is shared by the connector and
    // the image loader.
    this.provideRequestQueueProvider =
        DoubleCheck.provider(
            TransportModule_ProvideRequestQueueFactory.create(
                builder.transportModule, provideOkHttpClientProvider));

    this.provideIsDebugProvider =
        TransportModule_ProvideIsDebugFactory.create(builder.transportModule);

    // The connector takes the ObjectMapper, the RequestQueue, the Bus and the unscoped debug flag.
    // All four providers must be assigned above this line.
    this.appServerConnectorImplProvider =
        AppServerConnectorImpl_Factory.create(
            provideObjectMapperProvider,
            provideRequestQueueProvider,
            provideBusProvider,
            provideIsDebugProvider);

    // Scoped at the interface level. However many services ask for a connector, the Impl factory
    // above runs only once per component.
    this.provideAppServerConnectorProvider =
        DoubleCheck.provider(
            TransportModule_ProvideAppServerConnectorFactory.create(
                builder.transportModule, appServerConnectorImplProvider));

    // The app-server service is built from the connector, the ObjectMapper, the Bus and the
    // UrlProvider.
    this.appServerServiceImplProvider =
        AppServerServiceImpl_Factory.create(
            provideAppServerConnectorProvider,
            provideObjectMapperProvider,
            provideBusProvider,
            provideUrlProvider);

    // Every service built with this provider shares one AppServerService, and through it one
    // connector and one request queue.
    this.provideApiServiceClientProvider =
        DoubleCheck.provider(
            DataModule_ProvideApiServiceClientFactory.create(
                builder.dataModule, appServerServiceImplProvider));

    // The constructor gets the Bus and the AppServerService, and the members injector then fills
    // the trio. Content, customer, logging, store, cart, bonus card, customer card, configuration,
    // checkout, form, payment, URL-mapping, authentication, account and registration services
    // follow the same injector, bus and client shape.
    this.productServiceImplProvider =
        ProductServiceImpl_Factory.create(
            productServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    // Scoping happens here, not on the Impl provider. A product service is therefore created on
    // the first getProductService call or the first cart manager creation, whichever comes first,
    // and reused afterwards.
    this.provideProductServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProductServiceFactory.create(
                builder.applicationModule, productServiceImplProvider));

    // Remote-API-backed services receive only the UrlProvider by member injection, not the mapper
    // and analytics trio. The search service is the one exception, shown further down.
    this.categoryServiceRImplMembersInjector =
        CategoryServiceRImpl_MembersInjector.create(provideUrlProvider);

    // All of the remote-API factory's dependencies, the HTTP client and the URL source, arrive by
    // member injection. Its Impl factory below takes the injector and no constructor arguments.
    this.remoteApiServiceFactoryImplMembersInjector =
        RemoteApiServiceFactoryImpl_MembersInjector.create(
            provideOkHttpClientProvider, provideUrlProvider);

    this.remoteApiServiceFactoryImplProvider =
        RemoteApiServiceFactoryImpl_Factory.create(remoteApiServiceFactoryImplMembersInjector);

    // Scoped, so every remote-API-backed service shares one factory object.
    this.provideRemoteApiServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRemoteApiServiceFactory.create(
                builder.applicationModule, remoteApiServiceFactoryImplProvider));

    // The category service is built from the Bus and the remote-API factory. Address suggestion,
    // search suggestion, search, database, price-and-availability, availability translation and
    // i18n services follow the same pattern.
    this.categoryServiceRImplProvider =
        CategoryServiceRImpl_Factory.create(
            categoryServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideCategoryServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCategoryServiceFactory.create(
                builder.applicationModule, categoryServiceRImplProvider));

    // The content service gets the standard trio by member injection. Its scoped binding below
    // must be assigned before the store service injector, which depends on it.
    this.contentServiceImplMembersInjector =
        ContentServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.contentServiceImplProvider =
        ContentServiceImpl_Factory.create(
            contentServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    // This scoped content service is the instance that the store service later receives by member
    // injection.
    this.provideContentServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContentServiceFactory.create(
                builder.applicationModule, contentServiceImplProvider));

    // The customer service uses the standard trio by member injection, plus the shared Bus and
    // app-server client in its constructor.
    this.customerServiceImplMembersInjector =
        CustomerServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.customerServiceImplProvider =
        CustomerServiceImpl_Factory.create(
            customerServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideCustomerServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCustomerServiceFactory.create(
                builder.applicationModule, customerServiceImplProvider));

    // The logging service uses the same trio, so it goes through the mappers and analytics in the
    // same way as the other app-server services.
    this.loggingServiceImplMembersInjector =
        LoggingServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.loggingServiceImplProvider =
        LoggingServiceImpl_Factory.create(
            loggingServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideLoggingServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLoggingServiceFactory.create(
                builder.applicationModule, loggingServiceImplProvider));

    // The review service receives the standard trio by member injection.
    this.bazaarVoiceReviewServiceImplMembersInjector =
        BazaarVoiceReviewServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    // Scoped at the Impl level as well as at the interface level below. It is the only
    // application-module service whose constructor also takes the ObjectMapper.
    this.bazaarVoiceReviewServiceImplProvider =
        DoubleCheck.provider(
            BazaarVoiceReviewServiceImpl_Factory.create(
                bazaarVoiceReviewServiceImplMembersInjector,
                provideBusProvider,
                provideObjectMapperProvider,
                provideApiServiceClientProvider));

    // Wraps an already scoped provider, so the review binding and its Impl provider both resolve
    // to the same single object.
    this.provideReviewServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideReviewServiceFactory.create(
                builder.applicationModule, bazaarVoiceReviewServiceImplProvider));

    // Adds the content service to the usual trio. The content binding above must therefore be
    // assigned first, and the store service always receives the content service's single instance.
    this.storeServiceImplMembersInjector =
        StoreServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider,
            provideContentServiceProvider);

    // The store service's constructor has the usual Bus and app-server shape. Its extra content
    // dependency arrives only through the injector.
    this.storeServiceImplProvider =
        StoreServiceImpl_Factory.create(
            storeServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideStoreServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideStoreServiceFactory.create(
                builder.applicationModule, storeServiceImplProvider));

    // The crash report service needs nothing but the app-server client, so it has no members
    // injector.
    this.crashReportServiceImplProvider =
        CrashReportServiceImpl_Factory.create(provideApiServiceClientProvider);

    // Bound through the report-sender module method. getCrashReportService returns this binding.
    this.provideReportSenderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideReportSenderFactory.create(
                builder.applicationModule, crashReportServiceImplProvider));

    // The cart service receives the standard trio. Its scoped binding below is later shared with
    // the cart manager.
    this.cartServiceImplMembersInjector =
        CartServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.cartServiceImplProvider =
        CartServiceImpl_Factory.create(
            cartServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    // The cart manager in the second pass captures this provider, so both the manager and
    // getCartService reach the same cart service.
    this.provideCartServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCartServiceFactory.create(
                builder.applicationModule, cartServiceImplProvider));

    // The bonus card service receives the standard trio by member injection.
    this.bonusCardServiceImplMembersInjector =
        BonusCardServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.bonusCardServiceImplProvider =
        BonusCardServiceImpl_Factory.create(
            bonusCardServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideBonusCardServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideBonusCardServiceFactory.create(
                builder.applicationModule, bonusCardServiceImplProvider));

    // The customer card service uses the same trio-plus-client arrangement as the bonus card
    // service.
    this.customerCardServiceImplMembersInjector =
        CustomerCardServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.customerCardServiceImplProvider =
        CustomerCardServiceImpl_Factory.create(
            customerCardServiceImplMembersInjector,
            provideBusProvider,
            provideApiServiceClientProvider);

    this.provideCustomerCardServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCustomerCardServiceFactory.create(
                builder.applicationModule, customerCardServiceImplProvider));

    // This wires the configuration service. It is separate from the configuration manager built in
    // the second pass, which does not depend on it.
    this.configurationServiceImplMembersInjector =
        ConfigurationServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.configurationServiceImplProvider =
        ConfigurationServiceImpl_Factory.create(
            configurationServiceImplMembersInjector,
            provideBusProvider,
            provideApiServiceClientProvider);

    this.provideConfigurationServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideConfigurationServiceFactory.create(
                builder.applicationModule, configurationServiceImplProvider));

    // The address suggestion service takes only the UrlProvider by member injection. It reaches
    // the network through the remote-API factory.
    this.addressSuggestionServiceRImplMembersInjector =
        AddressSuggestionServiceRImpl_MembersInjector.create(provideUrlProvider);

    this.addressSuggestionServiceRImplProvider =
        AddressSuggestionServiceRImpl_Factory.create(
            addressSuggestionServiceRImplMembersInjector,
            provideBusProvider,
            provideRemoteApiServiceProvider);

    this.provideAddressSuggestionServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAddressSuggestionServiceFactory.create(
                builder.applicationModule, addressSuggestionServiceRImplProvider));

    // The search suggestion service is wired like the address suggestion service: UrlProvider by
    // member injection, with the Bus and the remote-API factory in its constructor.
    this.searchSuggestionServiceRImplMembersInjector =
        SearchSuggestionServiceRImpl_MembersInjector.create(provideUrlProvider);

    this.searchSuggestionServiceRImplProvider =
        SearchSuggestionServiceRImpl_Factory.create(
            searchSuggestionServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideSearchSuggestionServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSearchSuggestionServiceFactory.create(
                builder.applicationModule, searchSuggestionServiceRImplProvider));

    // The checkout service receives the standard trio and, in its constructor, the shared
    // app-server client.
    this.checkoutServiceImplMembersInjector =
        CheckoutServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.checkoutServiceImplProvider =
        CheckoutServiceImpl_Factory.create(
            checkoutServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideCheckoutServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCheckoutServiceFactory.create(
                builder.applicationModule, checkoutServiceImplProvider));

    // The form service is wired in the same way as the checkout service.
    this.formServiceImplMembersInjector =
        FormServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.formServiceImplProvider =
        FormServiceImpl_Factory.create(
            formServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideFormServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFormServiceFactory.create(
                builder.applicationModule, formServiceImplProvider));

    // The payment service receives the standard trio and is backed by the app-server client.
    this.conradPayPalServiceImplMembersInjector =
        ConradPayPalServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.conradPayPalServiceImplProvider =
        ConradPayPalServiceImpl_Factory.create(
            conradPayPalServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideConradPayPalServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideConradPayPalServiceFactory.create(
                builder.applicationModule, conradPayPalServiceImplProvider));

    // The URL-mapping service's scoped binding is later captured by the URL-mapping manager in the
    // second pass.
    this.urlMappingServiceImplMembersInjector =
        UrlMappingServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.urlMappingServiceImplProvider =
        UrlMappingServiceImpl_Factory.create(
            urlMappingServiceImplMembersInjector,
            provideBusProvider,
            provideApiServiceClientProvider);

    this.provideUrlMappingServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUrlMappingServiceFactory.create(
                builder.applicationModule, urlMappingServiceImplProvider));

    // The authentication service receives the UrlProvider on top of the standard trio, making it
    // the only app-server service that also gets the URL source.
    this.authenticationServiceImplMembersInjector =
        AuthenticationServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider,
            provideUrlProvider);

    this.authenticationServiceImplProvider =
        AuthenticationServiceImpl_Factory.create(
            authenticationServiceImplMembersInjector,
            provideBusProvider,
            provideApiServiceClientProvider);

    this.provideAuthenticationServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAuthenticationServiceFactory.create(
                builder.applicationModule, authenticationServiceImplProvider));

    // The warmup service depends only on the scoped ModelMapper. It has neither a members injector
    // nor a network client.
    this.warmupServiceImplProvider = WarmupServiceImpl_Factory.create(provideModelMapperProvider);

    this.provideWarmupServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideWarmupServiceFactory.create(
                builder.applicationModule, warmupServiceImplProvider));

    // The account service's scoped binding below is later given to both the wish list manager and
    // the orders manager by member injection.
    this.accountServiceImplMembersInjector =
        AccountServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.accountServiceImplProvider =
        AccountServiceImpl_Factory.create(
            accountServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideAccountServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAccountServiceFactory.create(
                builder.applicationModule, accountServiceImplProvider));

    // The search service is the only remote-API service that also receives analytics. It gets it
    // by member injection together with the UrlProvider.
    this.searchServiceRImplMembersInjector =
        SearchServiceRImpl_MembersInjector.create(provideUrlProvider, provideAnalyticsServiceProvider);

    this.searchServiceRImplProvider =
        SearchServiceRImpl_Factory.create(
            searchServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideSearchServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSearchServiceFactory.create(
                builder.applicationModule, searchServiceRImplProvider));

    // The database service receives only the UrlProvider by member injection. Its scoped binding
    // is one of the providers read by the application injector.
    this.firebaseDBServiceImplMembersInjector =
        FirebaseDBServiceImpl_MembersInjector.create(provideUrlProvider);

    this.firebaseDBServiceImplProvider =
        FirebaseDBServiceImpl_Factory.create(
            firebaseDBServiceImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideFirebaseDBServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFirebaseDBServiceFactory.create(
                builder.applicationModule, firebaseDBServiceImplProvider));

    // The registration service receives the standard trio and uses the shared app-server client.
    this.registrationServiceImplMembersInjector =
        RegistrationServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);

    this.registrationServiceImplProvider =
        RegistrationServiceImpl_Factory.create(
            registrationServiceImplMembersInjector,
            provideBusProvider,
            provideApiServiceClientProvider);

    this.provideRegistrationServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRegistrationServiceFactory.create(
                builder.applicationModule, registrationServiceImplProvider));

    // The locale awareness service depends only on the unscoped debug flag. The scoped binding
    // below means the flag is read when that single instance is built.
    this.localeAwarenessServiceImplProvider =
        LocaleAwarenessServiceImpl_Factory.create(provideIsDebugProvider);

    this.provideLocaleAwarenessServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLocaleAwarenessServiceFactory.create(
                builder.applicationModule, localeAwarenessServiceImplProvider));

    // The price-and-availability service receives the UrlProvider by member injection and is bound
    // under the price-and-availability module method.
    this.pAAServiceRImplMembersInjector = PAAServiceRImpl_MembersInjector.create(provideUrlProvider);

    this.pAAServiceRImplProvider =
        PAAServiceRImpl_Factory.create(
            pAAServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.providePriceAndAvailabilityServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePriceAndAvailabilityServiceFactory.create(
                builder.applicationModule, pAAServiceRImplProvider));

    // The availability translation service follows the same remote-API pattern as the
    // price-and-availability service.
    this.availabilityTranslationServiceRImplMembersInjector =
        AvailabilityTranslationServiceRImpl_MembersInjector.create(provideUrlProvider);

    this.availabilityTranslationServiceRImplProvider =
        AvailabilityTranslationServiceRImpl_Factory.create(
            availabilityTranslationServiceRImplMembersInjector,
            provideBusProvider,
            provideRemoteApiServiceProvider);

    this.provideAvailabilityTranslationServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAvailabilityTranslationServiceFactory.create(
                builder.applicationModule, availabilityTranslationServiceRImplProvider));

    // The i18n service takes the UrlProvider by member injection. Its scoped binding feeds the
    // i18n manager in the second pass.
    this.i18nServiceRImplMembersInjector = I18nServiceRImpl_MembersInjector.create(provideUrlProvider);

    this.i18nServiceRImplProvider =
        I18nServiceRImpl_Factory.create(
            i18nServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideI18nServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideI18nServiceFactory.create(
                builder.applicationModule, i18nServiceRImplProvider));

    // The last step of the first pass. The process module's remaining bindings start the second
    // pass.
    this.provideNotificationManagerProvider =
        DoubleCheck.provider(
            ProcessModule_ProvideNotificationManagerFactory.create(builder.processModule));
  }

  /**
   * Second wiring pass: it sets up the process-level context and location, the presentation-module
   * objects, and the managers, and finishes with the application members injector. It captures the
   * bus, the services, the OkHttpClient and the RequestQueue from the first pass.
   */
  private void initialize2(final Builder builder) {
    // Scoped app Context. It is shared by the location service, the downloads, URL-mapping, wish
    // list, orders and fingerprint managers.
    this.provideAppContextProvider =
        DoubleCheck.provider(
            ProcessModule_ProvideAppContextFactory.create(builder.processModule));

    // The location service is built from the app Context and the shared Bus.
    this.smartLocationServiceImplProvider =
        SmartLocationServiceImpl_Factory.create(provideAppContextProvider, provideBusProvider);

    this.provideLocationServiceProvider =
        DoubleCheck.provider(
            ProcessModule_ProvideLocationServiceFactory.create(
                builder.processModule, smartLocationServiceImplProvider));

    // Scoped, so getConradApplication returns the same object on every call.
    this.provideConradApplicationProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideConradApplicationFactory.create(
                builder.presentationModule));

    this.provideApplicationProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideApplicationFactory.create(builder.presentationModule));

    // The image loader sits on the same scoped RequestQueue as the connector, so image requests
    // and app-server requests go through one Volley queue.
    this.provideImageLoaderProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideImageLoaderFactory.create(
                builder.presentationModule, provideRequestQueueProvider));

    // Has no DoubleCheck wrapper, so each getPicasso call invokes the module method again with the
    // shared OkHttpClient provider.
    this.providePicassoProvider =
        PresentationModule_ProvidePicassoFactory.create(
            builder.presentationModule, provideOkHttpClientProvider);

    // Scoped RefWatcher from the presentation module. No other binding in this graph uses it.
    this.provideRefWatcherProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideRefWatcherFactory.create(builder.presentationModule));

    // Scoped at the Impl level and again at the interface level. It is built from the Application
    // and the ObjectMapper, and the URL-mapping manager and the application both end up with this
    // single instance.
    this.configurationManagerImplProvider =
        DoubleCheck.provider(
            ConfigurationManagerImpl_Factory.create(
                provideApplicationProvider, provideObjectMapperProvider));

    this.provideConfigurationManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideConfigurationManagerFactory.create(
                builder.presentationModule, configurationManagerImplProvider));

    // The downloads manager takes the Bus and the app Context. Its scoped binding is later passed
    // into the URL-mapping manager.
    this.downloadsManagerImplProvider =
        DownloadsManagerImpl_Factory.create(provideBusProvider, provideAppContextProvider);

    this.provideDownloadsManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideDownloadsManagerFactory.create(
                builder.presentationModule, downloadsManagerImplProvider));

    // The authentication manager comes from the presentation module with no graph dependencies,
    // and it is scoped. The application receives it through inject.
    this.provideAuthenticationManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideAuthenticationManagerFactory.create(
                builder.presentationModule));

    this.provideSharedPreferencesAuthListenerProvider =
        PresentationModule_ProvideSharedPreferencesAuthListenerFactory.create(
            builder.presentationModule);

    // The cart manager takes the Bus, the scoped cart and product services, and the unscoped
    // SharedPreferencesAuth. It therefore depends on three providers from the first pass.
    this.cartServiceManagerImplProvider =
        CartServiceManagerImpl_Factory.create(
            provideBusProvider,
            provideCartServiceProvider,
            provideProductServiceProvider,
            provideSharedPreferencesAuthListenerProvider);

    // Scoped, so the SharedPreferencesAuth inside the single cart manager is fixed when that
    // manager is first built.
    this.provideCartServiceManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideCartServiceManagerFactory.create(
                builder.presentationModule, cartServiceManagerImplProvider));

    // The URL-mapping manager receives the configuration manager by member injection. That binding
    // has to be assigned before this line.
    this.urlMappingManagerImplMembersInjector =
        UrlMappingManagerImpl_MembersInjector.create(provideConfigurationManagerProvider);

    // The constructor takes the Context, the Bus, the URL-mapping service and the downloads
    // manager. The configuration manager is injected after construction.
    this.urlMappingManagerImplProvider =
        UrlMappingManagerImpl_Factory.create(
            urlMappingManagerImplMembersInjector,
            provideAppContextProvider,
            provideBusProvider,
            provideUrlMappingServiceProvider,
            provideDownloadsManagerProvider);

    // Unscoped, unlike the other managers. The component holds no single URL-mapping manager, and
    // each get() runs the module method again.
    this.provideUrlMappingManagerProvider =
        PresentationModule_ProvideUrlMappingManagerFactory.create(
            builder.presentationModule, urlMappingManagerImplProvider);

    // The wish list manager receives the scoped account service and SharedPreferencesAuth by
    // member injection. The orders manager below uses the same pair.
    this.wishListManagerImplMembersInjector =
        WishListManagerImpl_MembersInjector.create(
            provideAccountServiceProvider, provideSharedPreferencesAuthListenerProvider);

    // The wish list manager's constructor takes the app Context and the Bus. Its scoped binding is
    // also read by the application injector.
    this.wishListManagerImplProvider =
        WishListManagerImpl_Factory.create(
            wishListManagerImplMembersInjector, provideAppContextProvider, provideBusProvider);

    this.provideWishListManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideWishListManagerFactory.create(
                builder.presentationModule, wishListManagerImplProvider));

    // The orders manager receives the same account service and preferences pair as the wish list
    // manager, each filled after its constructor.
    this.ordersManagerImplMembersInjector =
        OrdersManagerImpl_MembersInjector.create(
            provideAccountServiceProvider, provideSharedPreferencesAuthListenerProvider);

    this.ordersManagerImplProvider =
        OrdersManagerImpl_Factory.create(
            ordersManagerImplMembersInjector, provideAppContextProvider, provideBusProvider);

    this.provideOrdersManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideOrdersManagerFactory.create(
                builder.presentationModule, ordersManagerImplProvider));

    // The store manager is built from the scoped store service and the shared Bus.
    this.storeManagerImplProvider =
        StoreManagerImpl_Factory.create(provideStoreServiceProvider, provideBusProvider);

    this.provideStoreManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideStoreManagerFactory.create(
                builder.presentationModule, storeManagerImplProvider));

    // The fingerprint manager depends only on the app Context.
    this.fingerprintSensorManagerImplProvider =
        FingerprintSensorManagerImpl_Factory.create(provideAppContextProvider);

    this.provideFingerprintSensorManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideFingerprintSensorManagerFactory.create(
                builder.presentationModule, fingerprintSensorManagerImplProvider));

    // The search tracker Impl factory takes no dependencies. The module binding adds the scoping.
    this.provideSearchTrackerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideSearchTrackerFactory.create(
                builder.presentationModule, SearchTrackerImpl_Factory.create()));

    // The i18n manager pairs the shared Bus with the scoped i18n service from the first pass.
    this.i18nManagerImplProvider =
        I18nManagerImpl_Factory.create(provideBusProvider, provideI18nServiceProvider);

    this.provideI18nManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideI18nManagerFactory.create(
                builder.presentationModule, i18nManagerImplProvider));

    // The bonus card manager is built with no dependencies and does not receive the bonus card
    // service from the first pass.
    this.provideBonusCardManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideBonusCardManagerFactory.create(
                builder.presentationModule, BonusCardManagerImpl_Factory.create()));

    // The cookie manager comes straight from the presentation module with no inputs, and it is
    // scoped.
    this.providePDPCookieManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvidePDPCookieManagerFactory.create(builder.presentationModule));

    // Like the search tracker, the last-seen-items manager has a dependency-free Impl factory
    // wrapped in a scoped module binding.
    this.provideLastSeenItemsManagerProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideLastSeenItemsManagerFactory.create(
                builder.presentationModule, LastSeenItemsManagerImpl_Factory.create()));

    // Assigned last because it reads the authentication, configuration and wish list managers, the
    // mapper, the preferences and the database service, which come from both passes.
    this.conradApplicationMembersInjector =
        ConradApplication_MembersInjector.create(
            provideAuthenticationManagerProvider,
            provideConfigurationManagerProvider,
            provideModelMapperProvider,
            provideSharedPreferencesAuthListenerProvider,
            provideWishListManagerProvider,
            provideFirebaseDBServiceProvider);
  }

  @Override
  public Bus getBus() {
    // The scoped Bus, so repeated calls on this component return the same object.
    return provideBusProvider.get();
  }

  @Override
  public ModelMapperWrapper getModelMapperWrapper() {
    // The scoped wrapper. It is the same instance that the app-server services receive by member
    // injection.
    return provideModelMapperWrapperProvider.get();
  }

  @Override
  public ModelMapper getModelMapper() {
    // The same ModelMapper instance that the wrapper and the warmup service were built with.
    return provideModelMapperProvider.get();
  }

  @Override
  public ObjectMapper getObjectMapper() {
    // The single Jackson mapper that is shared with the connector and the configuration manager.
    return provideObjectMapperProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    // The shared client. Requests made with it carry the same basic-auth and user-agent setup as
    // the request queue's.
    return provideOkHttpClientProvider.get();
  }

  @Override
  public HttpBasicAuthProvider getBasicAuthProvider() {
    // The scoped instance that the OkHttpClient was built with.
    return provideBasicAuthProvider.get();
  }

  @Override
  public HttpUserAgentProvider getUserAgentProvider() {
    // Also the instance captured by the client factory, so changes made through it reach the same
    // object the client holds.
    return provideUserAgentProvider.get();
  }

  @Override
  public UrlProvider getUrlProvider() {
    // The UrlProvider that the remote-API services and the app-server service hold.
    return provideUrlProvider.get();
  }

  @Override
  public ProductService getProductService() {
    // Triggers construction of the product service, the app-server client and the connector chain
    // on first call.
    return provideProductServiceProvider.get();
  }

  @Override
  public CategoryService getCategoryService() {
    // The first call also builds the remote-API factory if no other remote-API service has done so
    // yet.
    return provideCategoryServiceProvider.get();
  }

  @Override
  public ContentService getContentService() {
    return provideContentServiceProvider.get();
  }

  @Override
  public CustomerService getCustomerService() {
    return provideCustomerServiceProvider.get();
  }

  @Override
  public LoggingService getLoggingService() {
    // The logging service is created on first request, then reused.
    return provideLoggingServiceProvider.get();
  }

  @Override
  public ReviewService getReviewService() {
    // Both scoping layers resolve to the same single review service.
    return provideReviewServiceProvider.get();
  }

  @Override
  public StoreService getStoreService() {
    // The first call also forces the content service to be created, because the store service's
    // injector needs it.
    return provideStoreServiceProvider.get();
  }

  @Override
  public CrashReportService getCrashReportService() {
    // Reads the report-sender binding, which is where the crash report service is bound.
    return provideReportSenderProvider.get();
  }

  @Override
  public CartService getCartService() {
    // The same cart service instance that the cart manager uses.
    return provideCartServiceProvider.get();
  }

  @Override
  public AnalyticsService getAnalyticsService() {
    // The analytics instance that was injected into most services.
    return provideAnalyticsServiceProvider.get();
  }

  @Override
  public BonusCardService getBonusCardService() {
    return provideBonusCardServiceProvider.get();
  }

  @Override
  public CustomerCardService getCustomerCardService() {
    return provideCustomerCardServiceProvider.get();
  }

  @Override
  public ConfigurationService getConfigurationService() {
    // Only the configuration service, not the configuration manager.
    return provideConfigurationServiceProvider.get();
  }

  @Override
  public AddressSuggestionService getAddressSuggestionService() {
    return provideAddressSuggestionServiceProvider.get();
  }

  @Override
  public SearchSuggestionService getSearchSuggestionService() {
    return provideSearchSuggestionServiceProvider.get();
  }

  @Override
  public CheckoutService getCheckoutService() {
    return provideCheckoutServiceProvider.get();
  }

  @Override
  public FormService getFormService() {
    return provideFormServiceProvider.get();
  }

  @Override
  public ConradPayPalService getConradPayPalService() {
    return provideConradPayPalServiceProvider.get();
  }

  @Override
  public UrlMappingService getUrlMappingService() {
    return provideUrlMappingServiceProvider.get();
  }

  @Override
  public AuthenticationService getAuthenticationService() {
    // The authentication service, which is separate from the authentication manager returned
    // further down.
    return provideAuthenticationServiceProvider.get();
  }

  @Override
  public WarmupService getWarmupService() {
    // The scoped warmup service, built from the ModelMapper alone.
    return provideWarmupServiceProvider.get();
  }

  @Override
  public AccountService getAccountService() {
    // The account service shared by the wish list and orders managers.
    return provideAccountServiceProvider.get();
  }

  @Override
  public SearchService getSearchService() {
    return provideSearchServiceProvider.get();
  }

  @Override
  public FirebaseDBService getFirebaseDBService() {
    // The same instance that inject hands to the application.
    return provideFirebaseDBServiceProvider.get();
  }

  @Override
  public RemoteApiServiceFactory getRemoteApiService() {
    // The factory that all remote-API-backed services share.
    return provideRemoteApiServiceProvider.get();
  }

  @Override
  public RegistrationService getRegistrationService() {
    return provideRegistrationServiceProvider.get();
  }

  @Override
  public LocaleAwarenessService getLocaleAwarenessService() {
    // The debug flag was read once, when this scoped instance was first built.
    return provideLocaleAwarenessServiceProvider.get();
  }

  @Override
  public PAAService getPriceAndAvailabilityService() {
    // Returns the binding registered under the price-and-availability module method.
    return providePriceAndAvailabilityServiceProvider.get();
  }

  @Override
  public AvailabilityTranslationService getAvailabilityTranslationService() {
    return provideAvailabilityTranslationServiceProvider.get();
  }

  @Override
  public I18nService getI18nService() {
    return provideI18nServiceProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    // Resolved lazily on first call from the process module.
    return provideNotificationManagerProvider.get();
  }

  @Override
  public LocationService getLocationService() {
    // The location service's Impl receives the scoped Context and the Bus on first creation.
    return provideLocationServiceProvider.get();
  }

  @Override
  public ConradApplication getConradApplication() {
    return provideConradApplicationProvider.get();
  }

  @Override
  public Application getApplication() {
    // The same Application that the configuration manager was built with.
    return provideApplicationProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    // Shares the scoped RequestQueue with the app-server connector.
    return provideImageLoaderProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    // May not return the same object each time, since this binding has no DoubleCheck.
    return providePicassoProvider.get();
  }

  @Override
  public RequestQueue getRequestQueue() {
    // The single Volley queue that the connector and the image loader both use.
    return provideRequestQueueProvider.get();
  }

  @Override
  public RefWatcher getRefWatcher() {
    return provideRefWatcherProvider.get();
  }

  @Override
  public ConfigurationManager getConfigurationManager() {
    // The same configuration manager that the URL-mapping manager gets by injection.
    return provideConfigurationManagerProvider.get();
  }

  @Override
  public DownloadsManager getDownloadsManager() {
    return provideDownloadsManagerProvider.get();
  }

  @Override
  public AuthenticationManager getAuthenticationManager() {
    return provideAuthenticationManagerProvider.get();
  }

  @Override
  public SharedPreferencesAuth getSharedPreferencesAuthListener() {
    // Each call invokes the module method again. Do not assume it matches the instance held by a
    // manager unless that method itself returns a shared object.
    return provideSharedPreferencesAuthListenerProvider.get();
  }

  @Override
  public CartServiceManager getCartServiceManager() {
    // The first call builds the cart manager, pulling in the cart service, the product service and
    // a preferences instance.
    return provideCartServiceManagerProvider.get();
  }

  @Override
  public UrlMappingManager getUrlMappingManager() {
    // Unscoped, so a caller that needs one shared URL-mapping manager must keep the returned
    // reference itself.
    return provideUrlMappingManagerProvider.get();
  }

  @Override
  public WishListManager getWishListManager() {
    // The scoped wish list manager that the application also receives through inject.
    return provideWishListManagerProvider.get();
  }

  @Override
  public OrdersManager getOrdersManager() {
    return provideOrdersManagerProvider.get();
  }

  @Override
  public StoreManager getStoreManager() {
    // The first call also forces the store service, and with it the content service, into
    // existence.
    return provideStoreManagerProvider.get();
  }

  @Override
  public FingerprintSensorManager getFingerprintSensorManager() {
    return provideFingerprintSensorManagerProvider.get();
  }

  @Override
  public SearchTracker getSearchTracker() {
    return provideSearchTrackerProvider.get();
  }

  @Override
  public I18nManager getI18nManager() {
    // Built from the shared Bus and the scoped i18n service.
    return provideI18nManagerProvider.get();
  }

  @Override
  public BonusCardManager getBonusCardManager() {
    return provideBonusCardManagerProvider.get();
  }

  @Override
  public PDPCookieManager getPDPCookieManager() {
    return providePDPCookieManagerProvider.get();
  }

  @Override
  public LastSeenItemsManager getLastSeenItemsManager() {
    return provideLastSeenItemsManagerProvider.get();
  }

  @Override
  public void inject(ConradApplication conradApplication) {
    // Fills the application's injected members from six providers. The scoped ones give shared
    // instances, while SharedPreferencesAuth comes fresh from its module method. The application's
    // fields stay unset until this is called.
    conradApplicationMembersInjector.injectMembers(conradApplication);
  }

  /**
   * Collects the modules the component needs. Only ApplicationModule may be omitted, because build
   * creates one itself.
   */
  public static final class Builder {
    private TransportModule transportModule;

    private ApplicationModule applicationModule;

    private DataModule dataModule;

    private ProcessModule processModule;

    private PresentationModule presentationModule;

    private Builder() {}

    /**
     * Checks the required modules in a fixed order and throws IllegalStateException on the first
     * missing one. Each call builds a new component with its own scoped instances, while reusing
     * the same module objects.
     */
    public PresentationComponent build() {
      // Checked first, so when several modules are missing, only the transport module is reported.
      if (transportModule == null) {
        throw new IllegalStateException(TransportModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        // ApplicationModule has a no-argument constructor, so a default instance is used when none
        // was set.
        this.applicationModule = new ApplicationModule();
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if (processModule == null) {
        throw new IllegalStateException(ProcessModule.class.getCanonicalName() + " must be set");
      }
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      // The constructor runs both wiring passes. No provider is asked for an object until a getter
      // or inject is called.
      return new DaggerPresentationComponent(this);
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      // Passing null throws NullPointerException right away. Calling the method again replaces the
      // earlier module.
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder processModule(ProcessModule processModule) {
      // The process module supplies the Context, the notification manager and the location
      // binding. A null argument is rejected with NullPointerException.
      this.processModule = Preconditions.checkNotNull(processModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Optional setter. A module given here replaces the default one that build would otherwise
      // create.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      // The data module supplies the UrlProvider and the app-server client binding. A null
      // argument is rejected right away.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder transportModule(TransportModule transportModule) {
      // The transport module supplies the Bus, the mappers, the network stack and the debug flag.
      // build refuses to proceed without it.
      this.transportModule = Preconditions.checkNotNull(transportModule);
      return this;
    }
  }
}
