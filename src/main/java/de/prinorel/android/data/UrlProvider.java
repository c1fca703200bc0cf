package de.prinorel.android.data;

import de.prinorel.android.data.dto.Configuration;
import de.prinorel.android.data.type.CountryType;

import javax.annotation.Nonnull;

/**
 * Supplies base URLs and relative paths for requests and web pages. "Url" methods return full
 * addresses and "Path" methods return paths. Every getter except providePrepareSubmitPath and
 * provideReopenCartPath is declared non-null.
 */
public interface UrlProvider {

    /**
     * This method provides URL to the REST service
     *
     * @return backend rest service URL
     */
    @Nonnull
    String provideRestServiceUrl();

    /**
     * This method provides the service URL
     *
     * @return backend service URL
     */
    @Nonnull
    String provideServiceUrl();

    /**
     * This method provides URL to web HTTP server
     *
     * @return web server URL
     */
    @Nonnull
    String provideWebUrl();


    /**
     * This method provides path to REST sub-folder on the server side
     *
     * @return path to the REST endpoint
     */
    @Nonnull
    String provideRestPath();

    /**
     * This method returns path to available catalogs request
     *
     * @return path to the catalogs REST endpoint
     */
    @Nonnull
    String provideCatalogPath();

    /**
     * This method returns path to partner stores request
     *
     * @return path to the Partner Stores REST endpoint
     */
    @Nonnull
    String providePartnerStoresPath();

    /**
     * Returns path to terms of service statement
     *
     * @return path for terms of service endpoint
     */
    @Nonnull
    String provideTermsOfServicePath();

    /**
     * Returns path to not found error page
     *
     * @return path for not found error page endpoint
     */
    @Nonnull
    String provideNotFoundPath();

    /**
     * This method provides the search path
     *
     * @return backend search path
     */
    @Nonnull
    String provideSearchPath();

    /**
     * This method provides URL to bonus card registration
     *
     * @return bonus card registration URL
     */
    @Nonnull
    String provideBonusCardRegisterUrl();

    /**
     * This method provides path to bonus card
     *
     * @return bonus card path
     */
    @Nonnull
    String provideBonusCardPath();

    /**
     * This method provides url to login page
     *
     * @return login page URL
     */
    @Nonnull
    String provideLoginUrl();

    /**
     * This method provides path to login page
     *
     * @return login page path
     */
    @Nonnull
    String provideLoginPath();

    @Nonnull
    String provideRegistrationUrl();

    @Nonnull
    String provideRegistrationPath();

    /**
     * This method provides URL to community page
     *
     * @return community page URL
     */
    @Nonnull
    String provideCommunityUrl();

    @Nonnull
    String provideTwitterUrl();

    @Nonnull
    String provideGooglePlusUrl();

    @Nonnull
    String provideFacebookUrl();

    @Nonnull
    String provideInstagramUrl();

    @Nonnull
    String provideYoutubeUrl();

    @Nonnull
    String provideConradSupportUrl();

    /**
     * The flag selects which database URL is returned. The result is never null.
     */
    @Nonnull
    String provideFirebaseDbRestUrl(boolean update);

    @Nonnull
    String provideFirebaseDbConfigPath();

    @Nonnull
    String provideFirebaseDbOrderPath();

    @Nonnull
    String provideImprintPath();

    @Nonnull
    String provideCookieInformationPath();

    @Nonnull
    String getPrivacyPath();

    /**
     * Takes a non-null configuration that the provider's values can depend on.
     */
    void setConfiguration(@Nonnull Configuration config);

    /**
     * This method provides URL to registration user step
     *
     * @return registration url
     */
    @Nonnull
    String provideRegistrationUserUrl();

    @Nonnull
    String provideRegistrationUserPath();

    @Nonnull
    String provideRegistrationAddressUrl();

    @Nonnull
    String provideRegistrationAddressPath();

    @Nonnull
    String provideRegistrationPaymentUrl();

    @Nonnull
    String provideRegistrationPaymentPath();

    @Nonnull
    String provideRegistrationConfirmationUrl();

    @Nonnull
    String provideRegistrationConfirmationPath();

    @Nonnull
    String provideBackendVersion();

    @Nonnull
    String provideBackendBuildDate();

    /**
     * The array reference is declared non-null.
     */
    @Nonnull
    String[] provideBackendRunModes();

    boolean isCustomEndpointSet();

    /**
     * All three arguments are required. The market id is a CountryType, not a plain string.
     */
    void setServiceUrl(@Nonnull String url, @Nonnull CountryType countryMarketId, boolean isSecured);

    String providePrepareSubmitPath();

    String provideReopenCartPath();
}
