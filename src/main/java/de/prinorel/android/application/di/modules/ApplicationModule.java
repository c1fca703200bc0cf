/*
 * Dagger module that binds each service interface to its implementation and builds the shared
 * ModelMapper, pulling in DataModule's bindings through includes. Most provide methods receive an
 * implementation that the graph constructs and return it unchanged, typed as its interface, so
 * consumers depend only on interfaces, and every binding is Singleton-scoped. Two methods build
 * their objects here instead: the analytics service is a Firebase service wrapped in a composite,
 * and the locale awareness service is constructed from the isRegistrant18Require flag the module
 * holds. Country and customer card number sit in static fields that both constructors write, so
 * the most recently constructed module decides what the static getters return.
 */
package de.prinorel.android.application.di.modules;

import android.support.annotation.Nullable;

import dagger.Provides;

import de.prinorel.android.application.mapper.CompositeProvider;
import de.prinorel.android.application.mapper.ContentItemProvider;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.implementation.AccountServiceImpl;
import de.prinorel.android.application.service.implementation.AddressSuggestionServiceRImpl;
import de.prinorel.android.application.service.implementation.AuthenticationServiceImpl;
import de.prinorel.android.application.service.implementation.AvailabilityTranslationServiceRImpl;
import de.prinorel.android.application.service.implementation.BonusCardServiceImpl;
import de.prinorel.android.application.service.implementation.CartServiceImpl;
import de.prinorel.android.application.service.implementation.CategoryServiceRImpl;
import de.prinorel.android.application.service.implementation.CheckoutServiceImpl;
import de.prinorel.android.application.service.implementation.ConfigurationServiceImpl;
import de.prinorel.android.application.service.implementation.ConradPayPalServiceImpl;
import de.prinorel.android.application.service.implementation.ContentServiceImpl;
import de.prinorel.android.application.service.implementation.CrashReportServiceImpl;
import de.prinorel.android.application.service.implementation.CustomerCardServiceImpl;
import de.prinorel.android.application.service.implementation.CustomerServiceImpl;
import de.prinorel.android.application.service.implementation.FirebaseDBServiceImpl;
import de.prinorel.android.application.service.implementation.FormServiceImpl;
import de.prinorel.android.application.service.implementation.I18nServiceRImpl;
import de.prinorel.android.application.service.implementation.LocaleAwarenessServiceImpl;
import de.prinorel.android.application.service.implementation.LoggingServiceImpl;
import de.prinorel.android.application.service.implementation.PAAServiceRImpl;
import de.prinorel.android.application.service.implementation.ProductServiceImpl;
import de.prinorel.android.application.service.implementation.RegistrationServiceImpl;
import de.prinorel.android.application.service.implementation.RemoteApiServiceFactoryImpl;
import de.prinorel.android.application.service.implementation.SearchServiceRImpl;
import de.prinorel.android.application.service.implementation.SearchSuggestionServiceRImpl;
import de.prinorel.android.application.service.implementation.StoreServiceImpl;
import de.prinorel.android.application.service.implementation.UrlMappingServiceImpl;
import de.prinorel.android.application.service.implementation.WarmupServiceImpl;
import de.prinorel.android.application.service.implementation.analytics.CompositeAnalyticsService;
import de.prinorel.android.application.service.implementation.analytics.FireBaseAnalyticsService;
import de.prinorel.android.application.service.implementation.review.BazaarVoiceReviewServiceImpl;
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
import de.prinorel.android.data.di.modules.DataModule;
import de.prinorel.android.data.type.CountryType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.inject.Singleton;

import org.modelmapper.ModelMapper;
import org.modelmapper.config.Configuration;

/**
 * This is the central module. This module exposes service instances to be injected.
 */

@dagger.Module(includes = {DataModule.class})
@SuppressFBWarnings(
        value = "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class ApplicationModule {
    /**
     * Passed on to the locale awareness service.
     */
    private final boolean isRegistrant18Require;

    // Static rather than per-instance, so getCountry works without a module reference; both
    // constructors overwrite it, and it stays null until one of them has run.
    private static CountryType country;

    /**
     * The id of the customer card.
     */
    @Nullable
    private static String customerCardNumber;

    /**
     * Constructor.
     * @param isRegistrant18Require flag passed on to the locale awareness service
     * @param country the selected country
     * @param customerCardNumber the id of the customer card
     */
    public ApplicationModule(final boolean isRegistrant18Require, CountryType country, final String customerCardNumber) {
        // Instance flag, fixed for this module's lifetime; it is read only when the locale
        // awareness service is built.
        this.isRegistrant18Require = isRegistrant18Require;
        // Assigned through the class name because the field is static: this replaces the country
        // seen by every caller of getCountry, not just by this instance.
        ApplicationModule.country = country;
        // Null is allowed here and means no card is set; the field is Nullable and
        // getCustomerCardNumber passes null on to its callers.
        ApplicationModule.customerCardNumber = customerCardNumber;
    }

    /**
     * Default constructor.
     */
    public ApplicationModule() {
        // Defaults used when nothing is configured: the flag is off, the country falls back to
        // GERMANY and no customer card number is set.
        this.isRegistrant18Require = false;
        ApplicationModule.country = CountryType.GERMANY;
        // Clearing explicitly drops any number left by an earlier module or an earlier
        // setCustomerCardNumber call, since the static field outlives any one instance.
        ApplicationModule.customerCardNumber = null;
    }

    /**
     * Gets the currently configured country.
     * @return the country
     */
    public static CountryType getCountry() {
        // Returns null if neither constructor has run yet, because the static field then still has
        // its default value.
        return country;
    }

    /**
     * Retrieves the currently set customer card number or null if it is not initialized.
     * @return the currently set customer card number or null if it is not initialized.
     */
    @Nullable
    public static String getCustomerCardNumber() {
        // Reflects whichever write came last, from a constructor or from setCustomerCardNumber.
        return customerCardNumber;
    }

    /**
     * Sets the new customer card number which is also valid during runtime.
     * @param customerCardNumber the new customer card number
     */
    public static void setCustomerCardNumber(@Nullable String customerCardNumber) {
        // Changes the value for the whole process without rebuilding the module or its singletons;
        // any code that calls getCustomerCardNumber sees the new number on its next call.
        ApplicationModule.customerCardNumber = customerCardNumber;
    }

    // Wraps the singleton ModelMapper from provideModelMapper, so the wrapper and any direct
    // ModelMapper consumers share one configured mapper.
    @Provides @Singleton
    protected ModelMapperWrapper provideModelMapperWrapper(ModelMapper modelMapper) {
        return new ModelMapperWrapper(modelMapper);
    }

    // Builds the single ModelMapper used for object mapping; all configuration is applied before
    // the mapper is returned, so no consumer receives an unconfigured instance.
    @Provides @Singleton
    protected ModelMapper provideModelMapper() {
        final ModelMapper modelMapper = new ModelMapper();
        final CompositeProvider providerComposite = new CompositeProvider();

        final Configuration configuration = modelMapper.getConfiguration();
        // Field matching together with PRIVATE access lets ModelMapper match and read private
        // fields directly, so mapped classes need no getters or setters for their properties to be
        // found.
        configuration.setFieldMatchingEnabled(true);
        configuration.setFieldAccessLevel(Configuration.AccessLevel.PRIVATE);
        // Destination objects are then created through the composite provider instead of
        // ModelMapper's default instantiation.
        configuration.setProvider(providerComposite);

        // ContentItemProvider takes the mapper it serves, so it can only be created once the
        // mapper exists; that is why it is added after the composite has been registered.
        providerComposite.addProvider(new ContentItemProvider(modelMapper));
        return modelMapper;
    }

    // Pattern for most methods below: the graph builds ProductServiceImpl with its own
    // dependencies, this method returns it under the interface type, and Singleton keeps one
    // instance per component.
    @Provides @Singleton
    protected ProductService provideProductService(final ProductServiceImpl productService) {
        return productService;
    }

    // CategoryService is bound to an RImpl class, as are address suggestion, search suggestion,
    // search, PAAService, availability translation and i18n.
    @Provides @Singleton
    protected CategoryService provideCategoryService(final CategoryServiceRImpl categoryService) {
        return categoryService;
    }

    @Provides @Singleton
    protected ContentService provideContentService(final ContentServiceImpl contentService) {
        return contentService;
    }

    @Provides @Singleton
    protected CustomerService provideCustomerService(final CustomerServiceImpl customerService) {
        return customerService;
    }

    @Provides @Singleton
    protected LoggingService provideLoggingService(final LoggingServiceImpl loggingService) {
        return loggingService;
    }

    // The review binding is served by BazaarVoiceReviewServiceImpl; switching the review
    // implementation means changing only this parameter type.
    @Provides @Singleton
    protected ReviewService provideReviewService(final BazaarVoiceReviewServiceImpl reviewService) {
        return reviewService;
    }

    @Provides @Singleton
    protected StoreService provideStoreService(final StoreServiceImpl storeService) {
        return storeService;
    }

    // The method name says report sender but it binds CrashReportService; Dagger matches bindings
    // by return type, so the name has no effect on injection.
    @Provides @Singleton
    protected CrashReportService provideReportSender(final CrashReportServiceImpl crashReportService) {
        return crashReportService;
    }

    @Provides @Singleton
    protected CartService provideCartService(final CartServiceImpl cartService) {
        return cartService;
    }

    // Assembled by hand instead of injected: a Firebase analytics service is wrapped in a
    // composite, and each call creates fresh instances, so Singleton scoping is what keeps
    // consumers on one composite.
    @Provides @Singleton
    protected AnalyticsService provideAnalyticsService() {
        return CompositeAnalyticsService.newInstance(FireBaseAnalyticsService.newInstance());
    }

    @Provides @Singleton
    protected BonusCardService provideBonusCardService(final BonusCardServiceImpl bonusCardService) {
        return bonusCardService;
    }

    @Provides @Singleton
    protected CustomerCardService provideCustomerCardService(final CustomerCardServiceImpl customerCardService) {
        return customerCardService;
    }

    @Provides @Singleton
    protected ConfigurationService provideConfigurationService(final ConfigurationServiceImpl configurationService) {
        return configurationService;
    }

    @Provides @Singleton
    protected AddressSuggestionService provideAddressSuggestionService(final AddressSuggestionServiceRImpl service) {
        return service;
    }

    @Provides @Singleton
    protected SearchSuggestionService provideSearchSuggestionService(final SearchSuggestionServiceRImpl searchSuggestionService) {
        return searchSuggestionService;
    }

    @Provides @Singleton
    protected CheckoutService provideCheckoutService(final CheckoutServiceImpl checkoutService) {
        return checkoutService;
    }

    @Provides @Singleton
    protected FormService provideFormService(final FormServiceImpl formService) {
        return formService;
    }

    @Provides @Singleton
    protected ConradPayPalService provideConradPayPalService(final ConradPayPalServiceImpl conradPayPalService) {
        return conradPayPalService;
    }

    @Provides @Singleton
    protected UrlMappingService provideUrlMappingService(final UrlMappingServiceImpl urlMappingService) {
        return urlMappingService;
    }

    @Provides @Singleton
    protected AuthenticationService provideAuthenticationService(final AuthenticationServiceImpl authenticationService) {
        return authenticationService;
    }

    @Provides @Singleton
    protected WarmupService provideWarmupService(final WarmupServiceImpl warmupService) {
        return warmupService;
    }

    @Provides @Singleton
    protected AccountService provideAccountService(final AccountServiceImpl accountService) {
        return accountService;
    }

    @Provides @Singleton
    protected SearchService provideSearchService(final SearchServiceRImpl searchService) {
        return searchService;
    }

    @Provides @Singleton
    protected FirebaseDBService provideFirebaseDBService(final FirebaseDBServiceImpl firebaseDBService) {
        return firebaseDBService;
    }

    // The parameter is named as a service but the bound type is the RemoteApiServiceFactory
    // interface; consumers inject the factory, not a remote service.
    @Provides @Singleton
    protected RemoteApiServiceFactory provideRemoteApiService(final RemoteApiServiceFactoryImpl remoteApiService) {
        return remoteApiService;
    }

    @Provides @Singleton
    protected RegistrationService provideRegistrationService(final RegistrationServiceImpl registrationService) {
        return registrationService;
    }

    // Unlike the other bindings, this returns a new LocaleAwarenessServiceImpl built from the
    // module's isRegistrant18Require flag, so the flag passed to the constructor sets up the
    // instance every consumer receives.
    @Provides @Singleton
    protected LocaleAwarenessService provideLocaleAwarenessService(final LocaleAwarenessServiceImpl service) {
        return new LocaleAwarenessServiceImpl(isRegistrant18Require);
    }

    // Consumers ask for PAAService; only the return type, not the method name, decides which
    // binding this is.
    @Provides @Singleton
    protected PAAService providePriceAndAvailabilityService(final PAAServiceRImpl service) {
        return service;
    }

    @Provides @Singleton
    protected AvailabilityTranslationService provideAvailabilityTranslationService(final AvailabilityTranslationServiceRImpl service) {
        return service;
    }

    // Same binding pattern as the methods above; the annotations split over two lines mean the
    // same as on one.
    @Provides
    @Singleton
    protected I18nService provideI18nService(final I18nServiceRImpl service) {
        return service;
    }
}
