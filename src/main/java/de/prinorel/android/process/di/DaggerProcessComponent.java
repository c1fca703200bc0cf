/*
 * Builds the object graph for the app process with Dagger and hands out services through the
 * ProcessComponent getters. Builder.build() checks or supplies the four modules. The constructor
 * then links one Provider per binding, in dependency order, across initialize and initialize2.
 * Most providers are wrapped in DoubleCheck, so the first get() creates the object and every later
 * get() on the same component returns that same instance. Services sit on one of two paths. One is
 * the Bus plus the app-server client, which runs through the connector, the request queue and
 * OkHttp. The other is the Bus plus the remote API factory, which shares the same OkHttpClient and
 * UrlProvider.
 */
package de.prinorel.android.process.di;

import android.app.NotificationManager;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.otto.Bus;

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
 * Implements ProcessComponent with one Provider field per binding. A provider must be assigned
 * before any later create call that takes it as a dependency, because create captures the field's
 * value at that moment. A field that is still null at that point stays null inside the dependent
 * provider.
 */
public final class DaggerProcessComponent implements ProcessComponent {
  /**
   * One cached Bus per component. Every service factory, the connector, the app-server client and
   * the location service are handed this same provider, so all of them receive the same Bus
   * object.
   */
  private Provider<Bus> provideBusProvider;

  /**
   * Cached ModelMapper. It feeds the wrapper, most members injectors and the warmup service, so
   * all of them share one mapper instance.
   */
  private Provider<ModelMapper> provideModelMapperProvider;

  /**
   * Cached wrapper built on the cached ModelMapper provider. The wrapper and getModelMapper()
   * therefore work with the same mapper object.
   */
  private Provider<ModelMapperWrapper> provideModelMapperWrapperProvider;

  /**
   * Cached ObjectMapper shared by the connector, the app-server client and the review service
   * implementation.
   */
  private Provider<ObjectMapper> provideObjectMapperProvider;

  /**
   * Cached basic-auth provider. It is passed into the OkHttpClient binding and also returned by
   * getBasicAuthProvider(), so the client and callers see one instance.
   */
  private Provider<HttpBasicAuthProvider> provideBasicAuthProvider;

  /**
   * Cached user-agent provider. Like the auth provider, one instance is used by the OkHttpClient
   * and by getUserAgentProvider().
   */
  private Provider<HttpUserAgentProvider> provideUserAgentProvider;

  /**
   * A single cached OkHttpClient. It backs both the request queue on the app-server path and the
   * remote API factory, so both paths use the same client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached UrlProvider from DataModule. It is used by the app-server client, the remote API
   * factory and every injector on the remote API path, and also by the authentication and search
   * injectors.
   */
  private Provider<UrlProvider> provideUrlProvider;

  /**
   * Cached analytics service. It is injected into most service implementations and returned by
   * getAnalyticsService().
   */
  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  /**
   * Holds the mapper wrapper, mapper and analytics providers for ProductServiceImpl members. The
   * matching factory receives this injector, so objects it creates get those members in addition
   * to their constructor arguments.
   */
  private MembersInjector<ProductServiceImpl> productServiceImplMembersInjector;

  /**
   * Cached request queue built on the shared OkHttpClient. The connector is its only consumer
   * here.
   */
  private Provider<RequestQueue> provideRequestQueueProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() asks TransportModule for the flag again instead of
   * returning a cached value.
   */
  private Provider<Boolean> provideIsDebugProvider;

  /**
   * Unscoped: each get() constructs a new connector. The cached interface binding below is its
   * only consumer, which limits it to one connector per component.
   */
  private Provider<AppServerConnectorImpl> appServerConnectorImplProvider;

  /**
   * Cached AppServerConnector. It is the only connector the app-server client receives.
   */
  private Provider<AppServerConnector> provideAppServerConnectorProvider;

  private Provider<AppServerServiceImpl> appServerServiceImplProvider;

  /**
   * Cached app-server client shared by the app-server-path services, the review service and the
   * crash report service. It is built once from the connector, ObjectMapper, Bus and UrlProvider.
   */
  private Provider<AppServerService> provideApiServiceClientProvider;

  /**
   * Unscoped product implementation factory. Only the cached ProductService binding calls it, so
   * one ProductServiceImpl exists per component.
   */
  private Provider<ProductServiceImpl> productServiceImplProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private MembersInjector<CategoryServiceRImpl> categoryServiceRImplMembersInjector;

  private MembersInjector<RemoteApiServiceFactoryImpl> remoteApiServiceFactoryImplMembersInjector;

  private Provider<RemoteApiServiceFactoryImpl> remoteApiServiceFactoryImplProvider;

  /**
   * Cached remote API factory. It is shared by category, address suggestion, search suggestion,
   * search, DB, price-and-availability, availability translation and i18n services.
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
   * Unlike the other implementation providers, this one is cached itself. A get() on it and a
   * get() through ReviewService yield the same object.
   */
  private Provider<BazaarVoiceReviewServiceImpl> bazaarVoiceReviewServiceImplProvider;

  private Provider<ReviewService> provideReviewServiceProvider;

  private MembersInjector<StoreServiceImpl> storeServiceImplMembersInjector;

  private Provider<StoreServiceImpl> storeServiceImplProvider;

  private Provider<StoreService> provideStoreServiceProvider;

  private Provider<CrashReportServiceImpl> crashReportServiceImplProvider;

  /**
   * Cached CrashReportService. The field name differs from its getter; getCrashReportService()
   * reads this provider.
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

  /**
   * Cached PAAService, returned by getPriceAndAvailabilityService().
   */
  private Provider<PAAService> providePriceAndAvailabilityServiceProvider;

  private MembersInjector<AvailabilityTranslationServiceRImpl> availabilityTranslationServiceRImplMembersInjector;

  private Provider<AvailabilityTranslationServiceRImpl> availabilityTranslationServiceRImplProvider;

  private Provider<AvailabilityTranslationService> provideAvailabilityTranslationServiceProvider;

  private MembersInjector<I18nServiceRImpl> i18nServiceRImplMembersInjector;

  private Provider<I18nServiceRImpl> i18nServiceRImplProvider;

  private Provider<I18nService> provideI18nServiceProvider;

  /**
   * Cached NotificationManager from ProcessModule. No other binding depends on it.
   */
  private Provider<NotificationManager> provideNotificationManagerProvider;

  /**
   * Cached application Context from ProcessModule. In this component only the location
   * implementation uses it.
   */
  private Provider<Context> provideAppContextProvider;

  /**
   * Unscoped location implementation factory. It is reached through the cached LocationService
   * binding, so one instance is built per component.
   */
  private Provider<SmartLocationServiceImpl> smartLocationServiceImplProvider;

  private Provider<LocationService> provideLocationServiceProvider;

  /**
   * Private, so components are only created by Builder.build(), which has already checked or
   * defaulted every module. The assert only runs when assertions are enabled. initialize must come
   * before initialize2 because initialize2 reads provideBusProvider. In the reverse order
   * SmartLocationServiceImpl_Factory would capture a null bus provider.
   */
  private DaggerProcessComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Returns a fresh Builder with no modules set. Each build() makes an independent component with
   * its own cached instances, though any module objects passed in are shared.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Links the transport, data and application bindings, always assigning a provider before the
   * create call that needs it. No bound object is created here, only provider links. For example,
   * the first getProductService() call runs this chain: auth, user agent, OkHttpClient, request
   * queue, ObjectMapper, Bus, debug flag, connector, UrlProvider, app-server client, mapper,
   * wrapper, analytics, ProductServiceImpl.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because almost every later factory takes the bus provider as an argument.
    this.provideBusProvider = DoubleCheck.provider(TransportModule_ProvideBusFactory.create(builder.transportModule));

    this.provideModelMapperProvider = DoubleCheck.provider(ApplicationModule_ProvideModelMapperFactory.create(builder.applicationModule));

    // Receives the provider assigned just above. Moving this line earlier would capture a null
    // mapper provider.
    this.provideModelMapperWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvideModelMapperWrapperFactory.create(builder.applicationModule, provideModelMapperProvider));

    this.provideObjectMapperProvider = DoubleCheck.provider(TransportModule_ProvideObjectMapperFactory.create(builder.transportModule));

    this.provideBasicAuthProvider = DoubleCheck.provider(TransportModule_ProvideBasicAuthProviderFactory.create(builder.transportModule));

    this.provideUserAgentProvider = DoubleCheck.provider(TransportModule_ProvideUserAgentProviderFactory.create(builder.transportModule));

    // Needs both the auth and user-agent providers assigned above. Because it is cached, the
    // client is assembled once no matter how many bindings depend on it.
    this.provideOkHttpClientProvider = DoubleCheck.provider(TransportModule_ProvideOkHttpClientFactory.create(builder.transportModule, provideBasicAuthProvider, provideUserAgentProvider));

    this.provideUrlProvider = DoubleCheck.provider(DataModule_ProvideUrlProviderFactory.create(builder.dataModule));

    this.provideAnalyticsServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsServiceFactory.create(builder.applicationModule));

    // Same three-provider pattern as the content, customer, logging, cart, bonus card, customer
    // card, configuration, checkout, form, PayPal, URL mapping, account and registration injectors
    // below.
    this.productServiceImplMembersInjector = ProductServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    // The queue depends on the cached OkHttpClient, so it shares that client's auth and user-agent
    // setup.
    this.provideRequestQueueProvider = DoubleCheck.provider(TransportModule_ProvideRequestQueueFactory.create(builder.transportModule, provideOkHttpClientProvider));

    // Stored without DoubleCheck, so each consumer's get() calls the TransportModule method again.
    this.provideIsDebugProvider = TransportModule_ProvideIsDebugFactory.create(builder.transportModule);

    // Takes the ObjectMapper, queue, Bus and debug flag. The debug flag is read when a connector
    // is constructed, which the cached binding below limits to once.
    this.appServerConnectorImplProvider = AppServerConnectorImpl_Factory.create(provideObjectMapperProvider, provideRequestQueueProvider, provideBusProvider, provideIsDebugProvider);

    // Caches the connector behind its interface, so every app-server client built later shares it.
    this.provideAppServerConnectorProvider = DoubleCheck.provider(TransportModule_ProvideAppServerConnectorFactory.create(builder.transportModule, appServerConnectorImplProvider));

    // Depends on the cached connector, ObjectMapper, Bus and UrlProvider. All four must already be
    // assigned.
    this.appServerServiceImplProvider = AppServerServiceImpl_Factory.create(provideAppServerConnectorProvider, provideObjectMapperProvider, provideBusProvider, provideUrlProvider);

    // One cached app-server client. The product, content, customer, logging, review, store, crash
    // report, cart and other app-server-path services all receive this provider.
    this.provideApiServiceClientProvider = DoubleCheck.provider(DataModule_ProvideApiServiceClientFactory.create(builder.dataModule, appServerServiceImplProvider));

    // The factory gets the members injector along with the Bus and app-server client providers.
    // Constructor arguments and injected members therefore come from the same cached instances.
    this.productServiceImplProvider = ProductServiceImpl_Factory.create(productServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    // Cached interface binding. A get() here builds ProductServiceImpl once and returns that
    // object on every later call.
    this.provideProductServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideProductServiceFactory.create(builder.applicationModule, productServiceImplProvider));

    // Injectors on the remote API path take only the UrlProvider, unlike the app-server-path
    // injectors, which take the mapper, wrapper and analytics.
    this.categoryServiceRImplMembersInjector = CategoryServiceRImpl_MembersInjector.create(provideUrlProvider);

    // The remote API factory gets the shared OkHttpClient and UrlProvider through its members
    // injector, not through constructor arguments.
    this.remoteApiServiceFactoryImplMembersInjector = RemoteApiServiceFactoryImpl_MembersInjector.create(provideOkHttpClientProvider, provideUrlProvider);

    // The factory needs only the injector, since both dependencies arrive as members.
    this.remoteApiServiceFactoryImplProvider = RemoteApiServiceFactoryImpl_Factory.create(remoteApiServiceFactoryImplMembersInjector);

    // Cached, so every remote-API-path service receives the same RemoteApiServiceFactory.
    this.provideRemoteApiServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideRemoteApiServiceFactory.create(builder.applicationModule, remoteApiServiceFactoryImplProvider));

    // The category implementation is built on the Bus and the remote API factory instead of the
    // app-server client.
    this.categoryServiceRImplProvider = CategoryServiceRImpl_Factory.create(categoryServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideCategoryServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCategoryServiceFactory.create(builder.applicationModule, categoryServiceRImplProvider));

    // Same shape as the product wiring: injector, unscoped implementation factory, then a cached
    // interface binding.
    this.contentServiceImplMembersInjector = ContentServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.contentServiceImplProvider = ContentServiceImpl_Factory.create(contentServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    // Must be assigned before the store injector is created, because the store service depends on
    // ContentService.
    this.provideContentServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideContentServiceFactory.create(builder.applicationModule, contentServiceImplProvider));

    this.customerServiceImplMembersInjector = CustomerServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.customerServiceImplProvider = CustomerServiceImpl_Factory.create(customerServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideCustomerServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCustomerServiceFactory.create(builder.applicationModule, customerServiceImplProvider));

    this.loggingServiceImplMembersInjector = LoggingServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.loggingServiceImplProvider = LoggingServiceImpl_Factory.create(loggingServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideLoggingServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideLoggingServiceFactory.create(builder.applicationModule, loggingServiceImplProvider));

    this.bazaarVoiceReviewServiceImplMembersInjector = BazaarVoiceReviewServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    // Adds the ObjectMapper to the usual Bus and app-server client. The DoubleCheck wrapper here
    // means this implementation is cached even outside the ReviewService binding.
    this.bazaarVoiceReviewServiceImplProvider = DoubleCheck.provider(BazaarVoiceReviewServiceImpl_Factory.create(bazaarVoiceReviewServiceImplMembersInjector, provideBusProvider, provideObjectMapperProvider, provideApiServiceClientProvider));

    this.provideReviewServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideReviewServiceFactory.create(builder.applicationModule, bazaarVoiceReviewServiceImplProvider));

    // Takes provideContentServiceProvider as a fourth dependency. That is why the content wiring
    // appears above this line; otherwise a null provider would be captured.
    this.storeServiceImplMembersInjector = StoreServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider, provideContentServiceProvider);

    this.storeServiceImplProvider = StoreServiceImpl_Factory.create(storeServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideStoreServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreServiceFactory.create(builder.applicationModule, storeServiceImplProvider));

    // Needs no members injector. The app-server client is its only dependency.
    this.crashReportServiceImplProvider = CrashReportServiceImpl_Factory.create(provideApiServiceClientProvider);

    // Cached under the report-sender name. getCrashReportService() returns this instance.
    this.provideReportSenderProvider = DoubleCheck.provider(ApplicationModule_ProvideReportSenderFactory.create(builder.applicationModule, crashReportServiceImplProvider));

    this.cartServiceImplMembersInjector = CartServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.cartServiceImplProvider = CartServiceImpl_Factory.create(cartServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideCartServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCartServiceFactory.create(builder.applicationModule, cartServiceImplProvider));

    this.bonusCardServiceImplMembersInjector = BonusCardServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.bonusCardServiceImplProvider = BonusCardServiceImpl_Factory.create(bonusCardServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideBonusCardServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideBonusCardServiceFactory.create(builder.applicationModule, bonusCardServiceImplProvider));

    this.customerCardServiceImplMembersInjector = CustomerCardServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.customerCardServiceImplProvider = CustomerCardServiceImpl_Factory.create(customerCardServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideCustomerCardServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCustomerCardServiceFactory.create(builder.applicationModule, customerCardServiceImplProvider));

    this.configurationServiceImplMembersInjector = ConfigurationServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.configurationServiceImplProvider = ConfigurationServiceImpl_Factory.create(configurationServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideConfigurationServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideConfigurationServiceFactory.create(builder.applicationModule, configurationServiceImplProvider));

    // Address suggestion follows the category pattern: UrlProvider as a member, Bus and remote API
    // factory in the constructor.
    this.addressSuggestionServiceRImplMembersInjector = AddressSuggestionServiceRImpl_MembersInjector.create(provideUrlProvider);

    this.addressSuggestionServiceRImplProvider = AddressSuggestionServiceRImpl_Factory.create(addressSuggestionServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideAddressSuggestionServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAddressSuggestionServiceFactory.create(builder.applicationModule, addressSuggestionServiceRImplProvider));

    // Search suggestion uses the same remote-API-path wiring as address suggestion.
    this.searchSuggestionServiceRImplMembersInjector = SearchSuggestionServiceRImpl_MembersInjector.create(provideUrlProvider);

    this.searchSuggestionServiceRImplProvider = SearchSuggestionServiceRImpl_Factory.create(searchSuggestionServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideSearchSuggestionServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideSearchSuggestionServiceFactory.create(builder.applicationModule, searchSuggestionServiceRImplProvider));

    this.checkoutServiceImplMembersInjector = CheckoutServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.checkoutServiceImplProvider = CheckoutServiceImpl_Factory.create(checkoutServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideCheckoutServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCheckoutServiceFactory.create(builder.applicationModule, checkoutServiceImplProvider));

    this.formServiceImplMembersInjector = FormServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.formServiceImplProvider = FormServiceImpl_Factory.create(formServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideFormServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideFormServiceFactory.create(builder.applicationModule, formServiceImplProvider));

    this.conradPayPalServiceImplMembersInjector = ConradPayPalServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.conradPayPalServiceImplProvider = ConradPayPalServiceImpl_Factory.create(conradPayPalServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideConradPayPalServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideConradPayPalServiceFactory.create(builder.applicationModule, conradPayPalServiceImplProvider));

    this.urlMappingServiceImplMembersInjector = UrlMappingServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.urlMappingServiceImplProvider = UrlMappingServiceImpl_Factory.create(urlMappingServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideUrlMappingServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideUrlMappingServiceFactory.create(builder.applicationModule, urlMappingServiceImplProvider));

    // Authentication is the only app-server-path injector that also receives the UrlProvider, as a
    // fourth member dependency.
    this.authenticationServiceImplMembersInjector = AuthenticationServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider, provideUrlProvider);

    this.authenticationServiceImplProvider = AuthenticationServiceImpl_Factory.create(authenticationServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideAuthenticationServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthenticationServiceFactory.create(builder.applicationModule, authenticationServiceImplProvider));

    // Depends only on the ModelMapper. A first getWarmupService() call therefore creates the
    // mapper without touching any network binding.
    this.warmupServiceImplProvider = WarmupServiceImpl_Factory.create(provideModelMapperProvider);

    this.provideWarmupServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideWarmupServiceFactory.create(builder.applicationModule, warmupServiceImplProvider));

    this.accountServiceImplMembersInjector = AccountServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.accountServiceImplProvider = AccountServiceImpl_Factory.create(accountServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideAccountServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAccountServiceFactory.create(builder.applicationModule, accountServiceImplProvider));

    // Search's injector takes both the UrlProvider and the analytics service, the only
    // remote-API-path injector with analytics.
    this.searchServiceRImplMembersInjector = SearchServiceRImpl_MembersInjector.create(provideUrlProvider, provideAnalyticsServiceProvider);

    this.searchServiceRImplProvider = SearchServiceRImpl_Factory.create(searchServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideSearchServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideSearchServiceFactory.create(builder.applicationModule, searchServiceRImplProvider));

    // The DB service is wired on the remote API path, with the UrlProvider as a member.
    this.firebaseDBServiceImplMembersInjector = FirebaseDBServiceImpl_MembersInjector.create(provideUrlProvider);

    this.firebaseDBServiceImplProvider = FirebaseDBServiceImpl_Factory.create(firebaseDBServiceImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideFirebaseDBServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseDBServiceFactory.create(builder.applicationModule, firebaseDBServiceImplProvider));

    this.registrationServiceImplMembersInjector = RegistrationServiceImpl_MembersInjector.create(provideModelMapperWrapperProvider, provideModelMapperProvider, provideAnalyticsServiceProvider);

    this.registrationServiceImplProvider = RegistrationServiceImpl_Factory.create(registrationServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);

    this.provideRegistrationServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideRegistrationServiceFactory.create(builder.applicationModule, registrationServiceImplProvider));

    // Locale awareness depends only on the unscoped debug flag provider.
    this.localeAwarenessServiceImplProvider = LocaleAwarenessServiceImpl_Factory.create(provideIsDebugProvider);

    this.provideLocaleAwarenessServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideLocaleAwarenessServiceFactory.create(builder.applicationModule, localeAwarenessServiceImplProvider));

    this.pAAServiceRImplMembersInjector = PAAServiceRImpl_MembersInjector.create(provideUrlProvider);

    // Price-and-availability uses the remote API path. Its cached interface binding is stored
    // under the longer field name below.
    this.pAAServiceRImplProvider = PAAServiceRImpl_Factory.create(pAAServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.providePriceAndAvailabilityServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidePriceAndAvailabilityServiceFactory.create(builder.applicationModule, pAAServiceRImplProvider));

    this.availabilityTranslationServiceRImplMembersInjector = AvailabilityTranslationServiceRImpl_MembersInjector.create(provideUrlProvider);

    // Availability translation follows the same remote-API-path pattern as the
    // price-and-availability service above.
    this.availabilityTranslationServiceRImplProvider = AvailabilityTranslationServiceRImpl_Factory.create(availabilityTranslationServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideAvailabilityTranslationServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAvailabilityTranslationServiceFactory.create(builder.applicationModule, availabilityTranslationServiceRImplProvider));

    this.i18nServiceRImplMembersInjector = I18nServiceRImpl_MembersInjector.create(provideUrlProvider);

    // The i18n service is the last remote-API-path service wired here.
    this.i18nServiceRImplProvider = I18nServiceRImpl_Factory.create(i18nServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);

    this.provideI18nServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideI18nServiceFactory.create(builder.applicationModule, i18nServiceRImplProvider));

    // Comes from ProcessModule and depends on no other binding, so its position only needs to be
    // before any getter call.
    this.provideNotificationManagerProvider = DoubleCheck.provider(ProcessModule_ProvideNotificationManagerFactory.create(builder.processModule));
  }

  /**
   * Wires the process-level location binding. It relies on provideBusProvider, which initialize
   * has already assigned, so the constructor runs this second.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // Cached, so the location implementation and any later consumer see one Context object.
    this.provideAppContextProvider = DoubleCheck.provider(ProcessModule_ProvideAppContextFactory.create(builder.processModule));

    // Takes the cached Context and the shared Bus. It is unscoped, but the cached binding below
    // limits it to one instance.
    this.smartLocationServiceImplProvider = SmartLocationServiceImpl_Factory.create(provideAppContextProvider, provideBusProvider);

    // Caches the location service behind its interface for getLocationService().
    this.provideLocationServiceProvider = DoubleCheck.provider(ProcessModule_ProvideLocationServiceFactory.create(builder.processModule, smartLocationServiceImplProvider));
  }

  /**
   * The first call creates the Bus through TransportModule. Later calls, and every service built
   * afterwards, get that same instance.
   */
  @Override
  public Bus getBus() {
    return provideBusProvider.get();
  }

  @Override
  public ModelMapperWrapper getModelMapperWrapper() {
    return provideModelMapperWrapperProvider.get();
  }

  @Override
  public ModelMapper getModelMapper() {
    return provideModelMapperProvider.get();
  }

  @Override
  public ObjectMapper getObjectMapper() {
    return provideObjectMapperProvider.get();
  }

  /**
   * Returns the same client the request queue and remote API factory use. Calling it first creates
   * the client with its auth and user-agent providers.
   */
  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public HttpBasicAuthProvider getBasicAuthProvider() {
    return provideBasicAuthProvider.get();
  }

  @Override
  public HttpUserAgentProvider getUserAgentProvider() {
    return provideUserAgentProvider.get();
  }

  @Override
  public UrlProvider getUrlProvider() {
    return provideUrlProvider.get();
  }

  /**
   * The first call builds the whole app-server chain and the mapper chain, then the
   * ProductServiceImpl. Later calls return the cached object without rebuilding anything.
   */
  @Override
  public ProductService getProductService() {
    return provideProductServiceProvider.get();
  }

  @Override
  public CategoryService getCategoryService() {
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
    return provideLoggingServiceProvider.get();
  }

  @Override
  public ReviewService getReviewService() {
    return provideReviewServiceProvider.get();
  }

  @Override
  public StoreService getStoreService() {
    return provideStoreServiceProvider.get();
  }

  /**
   * Reads provideReportSenderProvider. The provider's name and the getter's name differ, but they
   * refer to one binding.
   */
  @Override
  public CrashReportService getCrashReportService() {
    return provideReportSenderProvider.get();
  }

  @Override
  public CartService getCartService() {
    return provideCartServiceProvider.get();
  }

  /**
   * Same cached instance that was injected into the service implementations, if any of them were
   * already created.
   */
  @Override
  public AnalyticsService getAnalyticsService() {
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
    return provideAuthenticationServiceProvider.get();
  }

  /**
   * Triggers creation of the ModelMapper and nothing on the network paths.
   */
  @Override
  public WarmupService getWarmupService() {
    return provideWarmupServiceProvider.get();
  }

  @Override
  public AccountService getAccountService() {
    return provideAccountServiceProvider.get();
  }

  @Override
  public SearchService getSearchService() {
    return provideSearchServiceProvider.get();
  }

  @Override
  public FirebaseDBService getFirebaseDBService() {
    return provideFirebaseDBServiceProvider.get();
  }

  /**
   * Returns the shared factory object, not a service built from it. The same instance backs every
   * remote-API-path service.
   */
  @Override
  public RemoteApiServiceFactory getRemoteApiService() {
    return provideRemoteApiServiceProvider.get();
  }

  @Override
  public RegistrationService getRegistrationService() {
    return provideRegistrationServiceProvider.get();
  }

  @Override
  public LocaleAwarenessService getLocaleAwarenessService() {
    return provideLocaleAwarenessServiceProvider.get();
  }

  /**
   * Returns the cached PAAService. The getter name is the long form of the field's type.
   */
  @Override
  public PAAService getPriceAndAvailabilityService() {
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

  /**
   * Returns the NotificationManager cached from ProcessModule. The first call asks the module, and
   * later calls reuse it.
   */
  @Override
  public NotificationManager getNotificationManager() {
    return provideNotificationManagerProvider.get();
  }

  /**
   * The first call creates the Context and the SmartLocationServiceImpl, reusing the Bus if it
   * already exists.
   */
  @Override
  public LocationService getLocationService() {
    return provideLocationServiceProvider.get();
  }

  /**
   * Collects the four modules. The setters can be called in any order, and calling one twice keeps
   * the last value.
   */
  public static final class Builder {
    private ProcessModule processModule;

    private ApplicationModule applicationModule;

    private DataModule dataModule;

    private TransportModule transportModule;

    private Builder() {
    }

    /**
     * Checks in a fixed order: TransportModule, then ApplicationModule, then DataModule, then
     * ProcessModule. If both DataModule and ProcessModule are missing, the exception names
     * DataModule because it is checked first. If TransportModule is missing, its message wins over
     * the others.
     */
    public ProcessComponent build() {
      if (transportModule == null) {
        throw new IllegalStateException(TransportModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        // Only ApplicationModule gets a default. A builder given transport, data and process
        // modules builds a component with a fresh ApplicationModule.
        this.applicationModule = new ApplicationModule();
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if (processModule == null) {
        throw new IllegalStateException(ProcessModule.class.getCanonicalName() + " must be set");
      }
      // Every call constructs a new component. Two builds from one Builder share the module
      // objects but not the cached instances.
      return new DaggerProcessComponent(this);
    }

    /**
     * Rejects null at set time via Preconditions.checkNotNull, so a null module never reaches
     * build().
     */
    public Builder processModule(ProcessModule processModule) {
      this.processModule = Preconditions.checkNotNull(processModule);
      return this;
    }

    /**
     * Replaces the default ApplicationModule that build() would otherwise create.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Required. build() throws IllegalStateException if this is never set.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Required and checked first in build(). Every transport binding, including the Bus, comes
     * from this module.
     */
    public Builder transportModule(TransportModule transportModule) {
      this.transportModule = Preconditions.checkNotNull(transportModule);
      return this;
    }
  }
}
