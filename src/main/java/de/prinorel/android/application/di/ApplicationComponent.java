/*
 * Declares the application's Dagger object graph: Dagger builds an implementation of this
 * interface from the three listed modules, and each no-argument method hands out one service,
 * mapper, HTTP client or provider from that graph. Code outside the graph reaches these shared
 * objects through the methods instead of constructing them. The methods declared here are the only
 * types callers can request directly from the component; every other binding stays internal to the
 * graph.
 */
package de.prinorel.android.application.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.otto.Bus;

import dagger.Component;

import de.prinorel.android.application.di.modules.ApplicationModule;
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
import de.prinorel.android.data.di.modules.DataModule;
import de.prinorel.android.transport.HttpBasicAuthProvider;
import de.prinorel.android.transport.HttpUserAgentProvider;
import de.prinorel.android.transport.di.module.TransportModule;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.modelmapper.ModelMapper;

@Singleton
@Component(modules = {ApplicationModule.class, DataModule.class, TransportModule.class})
public interface ApplicationComponent {

    ContentService getContentService();

    CategoryService getCategoryService();

    ConradPayPalService getConradPayPalService();

    AuthenticationService getAuthenticationService();

    AddressSuggestionService getAddressSuggestionService();

    StoreService getStoreService();

    // Callers get the object mapper and HTTP client as configured by the modules instead of
    // building their own.
    ObjectMapper getObjectMapper();

    OkHttpClient getOkHttpClient();

    UrlProvider getUrlProvider();

    Bus getBus();

    // Both the wrapper and the plain ModelMapper are exposed, so callers can reach either one from
    // the graph.
    ModelMapperWrapper getModelMapperWrapper();

    ModelMapper getModelMapper();

    I18nService getI18nService();

    CustomerService getCustomerService();

    RegistrationService getRegistrationService();

    ProductService getProductService();

    SearchService getSearchService();

    CartService getCartService();

    // The method name and the returned type differ; callers receive the PAAService binding.
    PAAService getPriceAndAvailabilityService();

    CheckoutService getCheckoutService();

    ConfigurationService getConfigurationService();

    LocaleAwarenessService getLocaleAwarenessService();

    FormService getFormService();

    LoggingService getLoggingService();

    UrlMappingService getUrlMappingService();

    CrashReportService getCrashReportService();

    AvailabilityTranslationService getAvailabilityTranslationService();

    FirebaseDBService getFirebaseDBService();

    CustomerCardService getCustomerCardService();

    // Hands out the RemoteApiServiceFactory binding itself, not a service built by it, despite the
    // method name.
    RemoteApiServiceFactory getRemoteApiService();

    // Exposes the transport-layer providers so code outside the graph can use the same basic-auth
    // and user-agent values as the graph.
    HttpBasicAuthProvider getBasicAuthProvider();

    AccountService getAccountService();

    AnalyticsService getAnalyticsService();

    WarmupService getWarmupService();

    HttpUserAgentProvider getUserAgentProvider();

    SearchSuggestionService getSearchSuggestionService();

    ReviewService getReviewService();

    BonusCardService getBonusCardService();
}
