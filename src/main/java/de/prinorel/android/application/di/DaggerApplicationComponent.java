/*
 * Builds the application's object graph from three modules and hands out its shared objects and
 * services through the ApplicationComponent getters. Builder.build checks that the transport and
 * data modules were supplied, fills in a default application module and calls the private
 * constructor. The constructor's initialize step assigns each provider and members-injector field
 * in dependency order but creates no service. Objects appear on the first getter call and, since
 * nearly every provider is wrapped in DoubleCheck, are cached for the component's lifetime.
 * Services reach the network through either AppServerService over a Volley RequestQueue or
 * RemoteApiServiceFactory, both fed by one OkHttpClient.
 */
package de.prinorel.android.application.di;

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
 * Holds one javax.inject Provider per binding and one MembersInjector per service implementation
 * that takes field injection. initialize fills the fields once and nothing reassigns them, so
 * every getter on a given component reads from the same providers. Two components built by
 * separate build calls keep separate DoubleCheck caches, so an object cached in one is never
 * handed out by the other.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached event bus passed to AppServerConnectorImpl, AppServerServiceImpl and each service
   * implementation factory, so all of them receive the same Bus instance.
   */
  private Provider<Bus> provideBusProvider;

  /**
   * Cached wrapper whose factory is given provideModelMapperProvider, so it receives the same
   * ModelMapper instance that getModelMapper returns.
   */
  private Provider<ModelMapperWrapper> provideModelMapperWrapperProvider;

  /**
   * Cached ModelMapper shared by the wrapper above, by the members injectors of the
   * AppServerService-backed services and by WarmupServiceImpl.
   */
  private Provider<ModelMapper> provideModelMapperProvider;

  /**
   * Cached Jackson ObjectMapper, passed to AppServerConnectorImpl, AppServerServiceImpl and the
   * review implementation factory.
   */
  private Provider<ObjectMapper> provideObjectMapperProvider;

  /**
   * Apart from its own getter, this provider's only consumer in this component is the OkHttpClient
   * factory.
   */
  private Provider<HttpBasicAuthProvider> provideBasicAuthProvider;

  /**
   * Like the basic-auth provider, consumed only by the OkHttpClient factory besides its getter.
   */
  private Provider<HttpUserAgentProvider> provideUserAgentProvider;

  /**
   * One cached OkHttpClient feeds both network paths: the Volley RequestQueue factory and the
   * RemoteApiServiceFactoryImpl members injector receive this same provider, so both paths use the
   * same client object.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached UrlProvider read by AppServerServiceImpl, by the RemoteApiServiceFactoryImpl injector
   * and by the injectors of the remote-API services, authentication and search.
   */
  private Provider<UrlProvider> provideUrlProvider;

  /**
   * Members injectors are not cached: each one holds the providers for the fields that are set on
   * an instance after its constructor runs, and is passed to the matching implementation factory
   * as its first argument.
   */
  private MembersInjector<ProductServiceImpl> productServiceImplMembersInjector;

  /**
   * Cached Volley RequestQueue created from the shared OkHttpClient provider.
   */
  private Provider<RequestQueue> provideRequestQueueProvider;

  /**
   * Not wrapped in DoubleCheck, unlike every other module-backed provider in this class, so each
   * get() calls the transport module again; AppServerConnectorImpl and LocaleAwarenessServiceImpl
   * read it.
   */
  private Provider<Boolean> provideIsDebugProvider;

  /**
   * Unscoped: each get() would build a new AppServerConnectorImpl, but its only consumer is the
   * cached provideAppServerConnectorProvider, which calls it once, so one connector exists per
   * component.
   */
  private Provider<AppServerConnectorImpl> appServerConnectorImplProvider;

  /**
   * Cached AppServerConnector that the transport module binds from the implementation provider
   * above; AppServerServiceImpl is its only consumer.
   */
  private Provider<AppServerConnector> provideAppServerConnectorProvider;

  /**
   * Unscoped implementation reached only through provideApiServiceClientProvider, the same pairing
   * as the connector fields.
   */
  private Provider<AppServerServiceImpl> appServerServiceImplProvider;

  /**
   * Cached AppServerService used by most services; a call on one of them travels service,
   * AppServerService, AppServerConnector, RequestQueue, OkHttpClient.
   */
  private Provider<AppServerService> provideApiServiceClientProvider;

  /**
   * Every service uses this pairing: an unscoped implementation provider that only a cached
   * interface provider reads, the interface being bound through the application module. So one
   * implementation instance exists per component, even though the implementation factory would
   * build a new one on each call.
   */
  private Provider<ProductServiceImpl> productServiceImplProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private MembersInjector<CategoryServiceRImpl> categoryServiceRImplMembersInjector;

  /**
   * Holds the OkHttpClient and UrlProvider providers; RemoteApiServiceFactoryImpl receives both
   * through field injection, since its factory takes nothing else.
   */
  private MembersInjector<RemoteApiServiceFactoryImpl>
      remoteApiServiceFactoryImplMembersInjector;

  /**
   * Unscoped; reached only through the cached provideRemoteApiServiceProvider below.
   */
  private Provider<RemoteApiServiceFactoryImpl> remoteApiServiceFactoryImplProvider;

  /**
   * Cached RemoteApiServiceFactory, the second network path beside AppServerService, shared by the
   * category, address-suggestion, search-suggestion, search, FirebaseDB, price-and-availability,
   * availability-translation and i18n implementations.
   */
  private Provider<RemoteApiServiceFactory> provideRemoteApiServiceProvider;

  private Provider<CategoryServiceRImpl> categoryServiceRImplProvider;

  private Provider<CategoryService> provideCategoryServiceProvider;

  /**
   * Cached analytics service built by the application module from no other binding; injected into
   * most service implementations and returned by getAnalyticsService.
   */
  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  private MembersInjector<ContentServiceImpl> contentServiceImplMembersInjector;

  private Provider<ContentServiceImpl> contentServiceImplProvider;

  private Provider<ContentService> provideContentServiceProvider;

  private MembersInjector<CustomerServiceImpl> customerServiceImplMembersInjector;

  private Provider<CustomerServiceImpl> customerServiceImplProvider;

  private Provider<CustomerService> provideCustomerServiceProvider;

  private MembersInjector<LoggingServiceImpl> loggingServiceImplMembersInjector;

  private Provider<LoggingServiceImpl> loggingServiceImplProvider;

  private Provider<LoggingService> provideLoggingServiceProvider;

  private MembersInjector<BazaarVoiceReviewServiceImpl>
      bazaarVoiceReviewServiceImplMembersInjector;

  /**
   * The only implementation provider wrapped in DoubleCheck, so the review implementation is
   * cached both here and in provideReviewServiceProvider; either way a component ends up with a
   * single instance.
   */
  private Provider<BazaarVoiceReviewServiceImpl> bazaarVoiceReviewServiceImplProvider;

  private Provider<ReviewService> provideReviewServiceProvider;

  private MembersInjector<StoreServiceImpl> storeServiceImplMembersInjector;

  private Provider<StoreServiceImpl> storeServiceImplProvider;

  private Provider<StoreService> provideStoreServiceProvider;

  /**
   * No members injector: CrashReportServiceImpl receives only the AppServerService through its
   * factory. The cached interface provider below is named provideReportSender but is what
   * getCrashReportService returns.
   */
  private Provider<CrashReportServiceImpl> crashReportServiceImplProvider;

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

  private MembersInjector<AddressSuggestionServiceRImpl>
      addressSuggestionServiceRImplMembersInjector;

  private Provider<AddressSuggestionServiceRImpl> addressSuggestionServiceRImplProvider;

  private Provider<AddressSuggestionService> provideAddressSuggestionServiceProvider;

  private MembersInjector<SearchSuggestionServiceRImpl>
      searchSuggestionServiceRImplMembersInjector;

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

  private MembersInjector<AuthenticationServiceImpl>
      authenticationServiceImplMembersInjector;

  private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

  private Provider<AuthenticationService> provideAuthenticationServiceProvider;

  /**
   * WarmupServiceImpl needs only the ModelMapper: no bus, no network client and no members
   * injector.
   */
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

  /**
   * LocaleAwarenessServiceImpl depends only on the unscoped debug-flag provider.
   */
  private Provider<LocaleAwarenessServiceImpl> localeAwarenessServiceImplProvider;

  private Provider<LocaleAwarenessService> provideLocaleAwarenessServiceProvider;

  private MembersInjector<PAAServiceRImpl> pAAServiceRImplMembersInjector;

  private Provider<PAAServiceRImpl> pAAServiceRImplProvider;

  /**
   * Binds PAAService from PAAServiceRImpl; getPriceAndAvailabilityService reads this field.
   */
  private Provider<PAAService> providePriceAndAvailabilityServiceProvider;

  private MembersInjector<AvailabilityTranslationServiceRImpl>
      availabilityTranslationServiceRImplMembersInjector;

  private Provider<AvailabilityTranslationServiceRImpl>
      availabilityTranslationServiceRImplProvider;

  private Provider<AvailabilityTranslationService>
      provideAvailabilityTranslationServiceProvider;

  private MembersInjector<I18nServiceRImpl> i18nServiceRImplMembersInjector;

  private Provider<I18nServiceRImpl> i18nServiceRImplProvider;

  private Provider<I18nService> provideI18nServiceProvider;

  /**
   * Private, so a component can only come from Builder.build, which has already checked the
   * required modules. The assert runs only when JVM assertions are enabled, and initialize is
   * called exactly once here.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call; no module is set until its setters are called, and build
   * rejects a missing transport or data module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field so that each provider or injector exists before it is passed to a factory.
   * create() receives the field's current value, so moving a line above the line that assigns one
   * of its inputs would pass null in place of that provider. Only providers are made here. For
   * example, the first getProductService call builds ProductServiceImpl, then AppServerService,
   * the connector, RequestQueue, OkHttpClient and its two header suppliers; a later getCartService
   * reuses all of them and builds only CartServiceImpl.
   */
  private void initialize(final Builder builder) {
    // Assigned first because the connector, AppServerServiceImpl and nearly every implementation
    // factory below take the Bus provider.
    this.provideBusProvider =
        DoubleCheck.provider(TransportModule_ProvideBusFactory.create(builder.transportModule));
    // Must precede the wrapper at the next step, whose factory captures this provider, even though
    // the fields are declared in the opposite order.
    this.provideModelMapperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideModelMapperFactory.create(builder.applicationModule));
    this.provideModelMapperWrapperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideModelMapperWrapperFactory.create(
                builder.applicationModule, provideModelMapperProvider));
    // The ObjectMapper is needed later by the connector, AppServerServiceImpl and the review
    // factory.
    this.provideObjectMapperProvider =
        DoubleCheck.provider(
            TransportModule_ProvideObjectMapperFactory.create(builder.transportModule));
    // Both header suppliers must exist before the OkHttpClient factory, which takes them as
    // arguments.
    this.provideBasicAuthProvider =
        DoubleCheck.provider(
            TransportModule_ProvideBasicAuthProviderFactory.create(builder.transportModule));
    this.provideUserAgentProvider =
        DoubleCheck.provider(
            TransportModule_ProvideUserAgentProviderFactory.create(builder.transportModule));
    // Built once per component and handed to both the RequestQueue and the remote-API factory
    // injector.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            TransportModule_ProvideOkHttpClientFactory.create(
                builder.transportModule, provideBasicAuthProvider, provideUserAgentProvider));
    // The data module's UrlProvider is assigned before its first consumers: AppServerServiceImpl,
    // the remote-API injector and several service injectors.
    this.provideUrlProvider =
        DoubleCheck.provider(DataModule_ProvideUrlProviderFactory.create(builder.dataModule));
    // Assigned ahead of the product injector that follows, the first of many injectors that take
    // the analytics provider.
    this.provideAnalyticsServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAnalyticsServiceFactory.create(builder.applicationModule));
    // Each AppServerService-backed implementation with a members injector receives this same trio
    // of wrapper, mapper and analytics providers; the store and authentication injectors add one
    // more provider each.
    this.productServiceImplMembersInjector =
        ProductServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);
    // Depends on the OkHttpClient provider assigned above.
    this.provideRequestQueueProvider =
        DoubleCheck.provider(
            TransportModule_ProvideRequestQueueFactory.create(
                builder.transportModule, provideOkHttpClientProvider));
    // Left unscoped, so the flag is produced anew on each get().
    this.provideIsDebugProvider =
        TransportModule_ProvideIsDebugFactory.create(builder.transportModule);
    // All four inputs, ObjectMapper, RequestQueue, Bus and debug flag, are assigned above this
    // line.
    this.appServerConnectorImplProvider =
        AppServerConnectorImpl_Factory.create(
            provideObjectMapperProvider,
            provideRequestQueueProvider,
            provideBusProvider,
            provideIsDebugProvider);
    // The DoubleCheck wrapper here is what keeps the connector single, because the implementation
    // provider it reads is unscoped.
    this.provideAppServerConnectorProvider =
        DoubleCheck.provider(
            TransportModule_ProvideAppServerConnectorFactory.create(
                builder.transportModule, appServerConnectorImplProvider));
    // AppServerServiceImpl is built from the connector, ObjectMapper, Bus and UrlProvider.
    this.appServerServiceImplProvider =
        AppServerServiceImpl_Factory.create(
            provideAppServerConnectorProvider,
            provideObjectMapperProvider,
            provideBusProvider,
            provideUrlProvider);
    // Cached, so every AppServerService-backed service below shares one instance.
    this.provideApiServiceClientProvider =
        DoubleCheck.provider(
            DataModule_ProvideApiServiceClientFactory.create(
                builder.dataModule, appServerServiceImplProvider));
    // The injector comes first, followed by the constructor arguments Bus and AppServerService.
    this.productServiceImplProvider =
        ProductServiceImpl_Factory.create(
            productServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);
    // Cached interface binding; getProductService returns this instance on every call.
    this.provideProductServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProductServiceFactory.create(
                builder.applicationModule, productServiceImplProvider));
    // The category injector takes only the UrlProvider, unlike the AppServerService-backed
    // injectors.
    this.categoryServiceRImplMembersInjector =
        CategoryServiceRImpl_MembersInjector.create(provideUrlProvider);
    // The remote-API factory receives OkHttpClient and UrlProvider by field injection.
    this.remoteApiServiceFactoryImplMembersInjector =
        RemoteApiServiceFactoryImpl_MembersInjector.create(
            provideOkHttpClientProvider, provideUrlProvider);
    this.remoteApiServiceFactoryImplProvider =
        RemoteApiServiceFactoryImpl_Factory.create(remoteApiServiceFactoryImplMembersInjector);
    // Must be assigned before the category factory below and the other remote-API services, which
    // capture it.
    this.provideRemoteApiServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRemoteApiServiceFactory.create(
                builder.applicationModule, remoteApiServiceFactoryImplProvider));
    // Category is built on RemoteApiServiceFactory rather than AppServerService.
    this.categoryServiceRImplProvider =
        CategoryServiceRImpl_Factory.create(
            categoryServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);
    this.provideCategoryServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCategoryServiceFactory.create(
                builder.applicationModule, categoryServiceRImplProvider));
    // The content block has to stay above the store injector, which takes
    // provideContentServiceProvider.
    this.contentServiceImplMembersInjector =
        ContentServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);
    this.contentServiceImplProvider =
        ContentServiceImpl_Factory.create(
            contentServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);
    // Cached content service, shared with the store implementation through the store injector.
    this.provideContentServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContentServiceFactory.create(
                builder.applicationModule, contentServiceImplProvider));
    // The customer service follows the standard AppServerService-backed pattern.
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
    // Logging follows the same pattern as customer.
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
    this.bazaarVoiceReviewServiceImplMembersInjector =
        BazaarVoiceReviewServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);
    // Wrapped in DoubleCheck at the implementation level too, and its factory takes the
    // ObjectMapper in addition to Bus and AppServerService.
    this.bazaarVoiceReviewServiceImplProvider =
        DoubleCheck.provider(
            BazaarVoiceReviewServiceImpl_Factory.create(
                bazaarVoiceReviewServiceImplMembersInjector,
                provideBusProvider,
                provideObjectMapperProvider,
                provideApiServiceClientProvider));
    this.provideReviewServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideReviewServiceFactory.create(
                builder.applicationModule, bazaarVoiceReviewServiceImplProvider));
    // The fourth provider injects the cached content service into each StoreServiceImpl, so
    // building the store service can also build the content service.
    this.storeServiceImplMembersInjector =
        StoreServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider,
            provideContentServiceProvider);
    this.storeServiceImplProvider =
        StoreServiceImpl_Factory.create(
            storeServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);
    this.provideStoreServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideStoreServiceFactory.create(
                builder.applicationModule, storeServiceImplProvider));
    // The crash report service takes only the AppServerService: no bus and no injector.
    this.crashReportServiceImplProvider =
        CrashReportServiceImpl_Factory.create(provideApiServiceClientProvider);
    // Cached under the name provideReportSender; getCrashReportService returns it.
    this.provideReportSenderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideReportSenderFactory.create(
                builder.applicationModule, crashReportServiceImplProvider));
    // The cart service uses the standard trio injector plus Bus and AppServerService.
    this.cartServiceImplMembersInjector =
        CartServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);
    this.cartServiceImplProvider =
        CartServiceImpl_Factory.create(
            cartServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);
    this.provideCartServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCartServiceFactory.create(
                builder.applicationModule, cartServiceImplProvider));
    // Bonus card follows the same pattern.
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
    // Customer card follows the same pattern.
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
    // Configuration follows the same pattern.
    this.configurationServiceImplMembersInjector =
        ConfigurationServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);
    this.configurationServiceImplProvider =
        ConfigurationServiceImpl_Factory.create(
            configurationServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);
    this.provideConfigurationServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideConfigurationServiceFactory.create(
                builder.applicationModule, configurationServiceImplProvider));
    // The address-suggestion injector takes only the UrlProvider; its factory uses the remote-API
    // path.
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
    // Search suggestion follows the same remote-API pattern as address suggestion.
    this.searchSuggestionServiceRImplMembersInjector =
        SearchSuggestionServiceRImpl_MembersInjector.create(provideUrlProvider);
    this.searchSuggestionServiceRImplProvider =
        SearchSuggestionServiceRImpl_Factory.create(
            searchSuggestionServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);
    this.provideSearchSuggestionServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSearchSuggestionServiceFactory.create(
                builder.applicationModule, searchSuggestionServiceRImplProvider));
    // Checkout follows the standard AppServerService-backed pattern.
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
    // Form follows the standard AppServerService-backed pattern.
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
    // The conradPayPal implementation follows the same AppServerService-backed pattern.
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
    // URL mapping follows the same pattern.
    this.urlMappingServiceImplMembersInjector =
        UrlMappingServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);
    this.urlMappingServiceImplProvider =
        UrlMappingServiceImpl_Factory.create(
            urlMappingServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);
    this.provideUrlMappingServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUrlMappingServiceFactory.create(
                builder.applicationModule, urlMappingServiceImplProvider));
    // Besides the trio, the authentication injector receives the UrlProvider.
    this.authenticationServiceImplMembersInjector =
        AuthenticationServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider,
            provideUrlProvider);
    this.authenticationServiceImplProvider =
        AuthenticationServiceImpl_Factory.create(
            authenticationServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);
    this.provideAuthenticationServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAuthenticationServiceFactory.create(
                builder.applicationModule, authenticationServiceImplProvider));
    // The warmup service takes only the ModelMapper provider.
    this.warmupServiceImplProvider =
        WarmupServiceImpl_Factory.create(provideModelMapperProvider);
    this.provideWarmupServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideWarmupServiceFactory.create(
                builder.applicationModule, warmupServiceImplProvider));
    // Account follows the standard AppServerService-backed pattern.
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
    // The search injector takes the UrlProvider and analytics but not the mapper providers; its
    // factory uses the remote-API path.
    this.searchServiceRImplMembersInjector =
        SearchServiceRImpl_MembersInjector.create(
            provideUrlProvider, provideAnalyticsServiceProvider);
    this.searchServiceRImplProvider =
        SearchServiceRImpl_Factory.create(
            searchServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);
    this.provideSearchServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSearchServiceFactory.create(
                builder.applicationModule, searchServiceRImplProvider));
    // FirebaseDBServiceImpl follows the remote-API pattern although its name lacks the R suffix of
    // the others on that path.
    this.firebaseDBServiceImplMembersInjector =
        FirebaseDBServiceImpl_MembersInjector.create(provideUrlProvider);
    this.firebaseDBServiceImplProvider =
        FirebaseDBServiceImpl_Factory.create(
                firebaseDBServiceImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);
    this.provideFirebaseDBServiceProvider =
            DoubleCheck.provider(
                    ApplicationModule_ProvideFirebaseDBServiceFactory.create(
                            builder.applicationModule, firebaseDBServiceImplProvider));
    this.registrationServiceImplMembersInjector =
        RegistrationServiceImpl_MembersInjector.create(
            provideModelMapperWrapperProvider,
            provideModelMapperProvider,
            provideAnalyticsServiceProvider);
    this.registrationServiceImplProvider =
        RegistrationServiceImpl_Factory.create(
            registrationServiceImplMembersInjector, provideBusProvider, provideApiServiceClientProvider);
    // Registration is the last AppServerService-backed service in this sequence.
    this.provideRegistrationServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRegistrationServiceFactory.create(
                builder.applicationModule, registrationServiceImplProvider));
    // Built from the unscoped debug flag; caching happens one level up, in the interface provider.
    this.localeAwarenessServiceImplProvider =
        LocaleAwarenessServiceImpl_Factory.create(provideIsDebugProvider);
    this.provideLocaleAwarenessServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLocaleAwarenessServiceFactory.create(
                builder.applicationModule, localeAwarenessServiceImplProvider));
    // The price-and-availability implementation uses the remote-API path.
    this.pAAServiceRImplMembersInjector =
        PAAServiceRImpl_MembersInjector.create(provideUrlProvider);
    this.pAAServiceRImplProvider =
        PAAServiceRImpl_Factory.create(
            pAAServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);
    this.providePriceAndAvailabilityServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePriceAndAvailabilityServiceFactory.create(
                builder.applicationModule, pAAServiceRImplProvider));
    // The availability-translation implementation uses the remote-API path with a UrlProvider-only
    // injector.
    this.availabilityTranslationServiceRImplMembersInjector =
        AvailabilityTranslationServiceRImpl_MembersInjector.create(provideUrlProvider);
    this.availabilityTranslationServiceRImplProvider =
        AvailabilityTranslationServiceRImpl_Factory.create(
            availabilityTranslationServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);
    this.provideAvailabilityTranslationServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAvailabilityTranslationServiceFactory.create(
                builder.applicationModule, availabilityTranslationServiceRImplProvider));
    // The i18n implementation is the last remote-API service; nothing depends on it here, so it
    // may be assigned last.
    this.i18nServiceRImplMembersInjector =
        I18nServiceRImpl_MembersInjector.create(provideUrlProvider);
    this.i18nServiceRImplProvider =
        I18nServiceRImpl_Factory.create(
            i18nServiceRImplMembersInjector, provideBusProvider, provideRemoteApiServiceProvider);
    this.provideI18nServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideI18nServiceFactory.create(
                builder.applicationModule, i18nServiceRImplProvider));
  }

  /**
   * Every getter only calls get() on a DoubleCheck-wrapped provider. The first call on a component
   * builds the object and any dependencies not yet built; later calls return that same instance.
   */
  @Override
  public Bus getBus() {
    return provideBusProvider.get();
  }

  @Override
  public ModelMapperWrapper getModelMapperWrapper() {
    // Same ModelMapper inside as the one from getModelMapper.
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
   * The client returned here is the same one given to the RequestQueue and the remote-API factory.
   */
  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public HttpBasicAuthProvider getBasicAuthProvider() {
    // The same supplier instance that was passed to the OkHttpClient factory.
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

  @Override
  public ProductService getProductService() {
    // The first call builds the whole AppServerService chain if no earlier getter has.
    return provideProductServiceProvider.get();
  }

  @Override
  public CategoryService getCategoryService() {
    // The first call builds RemoteApiServiceFactory and its OkHttpClient if they are not yet
    // cached.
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
    // Returns the single review implementation cached at two levels.
    return provideReviewServiceProvider.get();
  }

  @Override
  public StoreService getStoreService() {
    // The first call also resolves the content service through the store injector.
    return provideStoreServiceProvider.get();
  }

  @Override
  public CrashReportService getCrashReportService() {
    // Reads provideReportSenderProvider, whose name differs from this getter's.
    return provideReportSenderProvider.get();
  }

  @Override
  public CartService getCartService() {
    return provideCartServiceProvider.get();
  }

  @Override
  public AnalyticsService getAnalyticsService() {
    // The same instance that is injected into the service implementations.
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

  @Override
  public WarmupService getWarmupService() {
    // Needs only the ModelMapper, so it builds no network objects.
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

  @Override
  public RemoteApiServiceFactory getRemoteApiService() {
    // Returns the shared RemoteApiServiceFactory itself, not a service built from it.
    return provideRemoteApiServiceProvider.get();
  }

  @Override
  public RegistrationService getRegistrationService() {
    return provideRegistrationServiceProvider.get();
  }

  @Override
  public LocaleAwarenessService getLocaleAwarenessService() {
    // The first call reads the unscoped debug flag; later calls return the cached service.
    return provideLocaleAwarenessServiceProvider.get();
  }

  @Override
  public PAAService getPriceAndAvailabilityService() {
    // Returns the PAAService bound from PAAServiceRImpl.
    return providePriceAndAvailabilityServiceProvider.get();
  }

  @Override
  public AvailabilityTranslationService getAvailabilityTranslationService() {
    return provideAvailabilityTranslationServiceProvider.get();
  }

  @Override
  public I18nService getI18nService() {
    // The first call builds the i18n implementation over the cached remote-API factory.
    return provideI18nServiceProvider.get();
  }

  /**
   * Collects the three modules. Transport and data modules are required and the application module
   * is optional; setters reject null and each returns the builder for chaining.
   */
  public static final class Builder {
    /**
     * Left null until set, or until build supplies a default.
     */
    private ApplicationModule applicationModule;

    private DataModule dataModule;

    private TransportModule transportModule;

    /**
     * Private; callers obtain instances through DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * The checks run in this order: transport, then the application default, then data. If both
     * required modules are missing, the exception names TransportModule. For example,
     * builder().dataModule(d).build() throws IllegalStateException whose message is
     * TransportModule's canonical name followed by " must be set".
     */
    public ApplicationComponent build() {
      if (transportModule == null) {
        throw new IllegalStateException(TransportModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        // The default is stored back into the builder, so a second build on the same builder
        // reuses this ApplicationModule object.
        this.applicationModule = new ApplicationModule();
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      // Each call creates a new component with its own provider caches.
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException at once on null; calling the setter
      // again replaces the earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      // Null is rejected right away; without any call to this setter, build throws
      // IllegalStateException.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder transportModule(TransportModule transportModule) {
      // Null is rejected right away; this is the first module build checks.
      this.transportModule = Preconditions.checkNotNull(transportModule);
      return this;
    }
  }
}
