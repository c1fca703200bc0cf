/*
 * Holds the shop backend's service URL, REST path and country, plus a backend Configuration, and
 * builds from them the URLs and page paths the app needs. setServiceUrl must run first. It
 * resolves the given URL against BackendUrl, falling back to the production host, and stores the
 * normalised URL, the REST path and the country that the URL-, path- and country-based getters
 * read. setConfiguration replaces the Configuration, and most getters read one field of it each,
 * turning null into an empty string. Getters that call ensureReadyState fail only if the
 * Configuration was set to null.
 */
package de.prinorel.android.data;

import android.text.TextUtils;
import android.util.Log;

import de.prinorel.android.data.dto.Configuration;
import de.prinorel.android.data.type.CountryType;
import de.prinorel.android.transport.BackendUrl;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import timber.log.Timber;

public class UrlProviderImpl implements UrlProvider {

    /**
     * Base URL, ending in '/' once setServiceUrl has run, and null until then.
     */
    private String serviceUrl;
    /**
     * REST path that BackendUrl gives for the current country and language codes;
     * provideRestServiceUrl appends it to serviceUrl.
     */
    private String restPath;
    /**
     * Stored as passed to setServiceUrl and only read back by isCustomEndpointSet.
     */
    private boolean customEndpointSet;
    /**
     * Country from the last setServiceUrl call; getters that read its codes throw
     * NullPointerException if that call has not happened yet.
     */
    private CountryType country;

    /**
     * Starts as a new Configuration, so ensureReadyState already passes before setConfiguration is
     * called.
     */
    private Configuration configuration = new Configuration();

    @Inject
    public UrlProviderImpl() {

    }

    @Override
    @Nonnull
    public String provideServiceUrl() {
        // Null until setServiceUrl has run.
        return serviceUrl;
    }

    @Override
    @Nonnull
    public String provideRestServiceUrl() {
        String url = serviceUrl;
        if (!TextUtils.isEmpty(restPath)) {
            url += restPath + "/";
        }
        return url;
    }

    @Override
    @Nonnull
    public String provideRestPath() {
        return restPath;
    }

    @Override
    @Nonnull
    public String provideSearchPath() {
        ensureReadyState();
        // A non-empty server from the search config overrides the fixed default path.
        if (configuration.searchConfig != null && !TextUtils.isEmpty(configuration.searchConfig.server)) {
            return configuration.searchConfig.server;
        }
        return "search/1";
    }

    // Replaces the REST API part of the service URL with the reopen-cart page
    @Override
    public String provideReopenCartPath() {
        String restServiceUrl = provideRestServiceUrl();
        String languageCode = country.getLanguageCode();
        String subString = "{language}.api.json".replace("{language}", languageCode);
        // An empty URL is treated like a missing marker, and a -1 from either branch returns null,
        // so this method carries no @Nonnull.
        int indexOfRestServicePath = TextUtils.isEmpty(restServiceUrl) ? -1 : TextUtils.indexOf(restServiceUrl, subString);
        if (indexOfRestServicePath < 0) {
            return null;
        }
        return TextUtils.substring(restServiceUrl, 0, indexOfRestServicePath) + languageCode + ".reopencart.html";
    }

    // Replaces the REST API part of the service URL with the prepare-submit page
    @Override
    public String providePrepareSubmitPath() {
        // Same marker search as provideReopenCartPath, ending in ".preparesubmit.html" instead.
        String restServiceUrl = provideRestServiceUrl();
        String languageCode = country.getLanguageCode();
        String subString = "{language}.api.json".replace("{language}", languageCode);
        int indexOfRestServicePath = TextUtils.isEmpty(restServiceUrl) ? -1 : TextUtils.indexOf(restServiceUrl, subString);
        if (indexOfRestServicePath < 0) {
            return null;
        }
        return TextUtils.substring(restServiceUrl, 0, indexOfRestServicePath) + languageCode + ".preparesubmit.html";
    }

    @Override
    @Nonnull
    public String provideCookieInformationPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.cookieInformationPath);
    }

    @Override
    @Nonnull
    public String provideWebUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.webUrl);
    }

    @Override
    @Nonnull
    public String provideFirebaseDbRestUrl(boolean isReleaseEnvironment) {
        ensureReadyState();
        // Chosen by the flag alone; the configuration and the country play no part.
        return isReleaseEnvironment ? "https://shop-live.example" : "https://shop-dev.example";
    }

    @Override
    @Nonnull
    public String provideFirebaseDbConfigPath() {
        // The country code is upper-cased, e.g. "de" becomes "/config/DE"; setServiceUrl must
        // already have set the country.
        return "/config/" + country.getCountryCode().toUpperCase();
    }

    @Override
    @Nonnull
    public String provideFirebaseDbOrderPath() {
        // Same scheme as the config path, under "/order/".
        return "/order/" + country.getCountryCode().toUpperCase();
    }

    @Override
    @Nonnull
    public String provideTermsOfServicePath() {
        ensureReadyState();
        return nullToEmptyString(configuration.termsOfServicePath);
    }

    @Override
    @Nonnull
    public String provideBonusCardPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.bonusCardInformationPath);
    }

    @Override
    @Nonnull
    public String provideBonusCardRegisterUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.bonusCardRegisterUrl);
    }

    @Override
    @Nonnull
    public String provideCatalogPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.catalogPath);
    }

    @Override
    @Nonnull
    public String providePartnerStoresPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.partnerStoresPath);
    }

    @Override
    @Nonnull
    public String getPrivacyPath() {
        ensureReadyState();
        // A null or empty privacy path falls back to the cookie information path, which is itself
        // never null.
        return TextUtils.isEmpty(configuration.privacyPath) ? provideCookieInformationPath() : nullToEmptyString(configuration.privacyPath);
    }

    @Override
    @Nonnull
    public String provideImprintPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.imprintPath);
    }

    @Override
    @Nonnull
    public String provideNotFoundPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.notFoundPath);
    }

    @Override
    @Nonnull
    public String provideFacebookUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.facebookUrl);
    }

    @Override
    @Nonnull
    public String provideYoutubeUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.youtubeUrl);
    }

    @Override
    @Nonnull
    public String provideGooglePlusUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.googlePlusUrl);
    }

    @Override
    @Nonnull
    public String provideTwitterUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.twitterUrl);
    }

    @Override
    @Nonnull
    public String provideCommunityUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.communityUrl);
    }

    @Override
    @Nonnull
    public String provideInstagramUrl() {
        ensureReadyState();
        // Stays empty when the configured link is missing, and a warning names the shop's service
        // URL.
        String instagramUrl = "";
        try {
            if (TextUtils.isEmpty(configuration.instagramUrl)) {
                Timber.w(String.format("AndroidWarning: Instagram link is empty for shop: %s", provideServiceUrl()));
            } else {
                // Decodes percent escapes, e.g. "%2F" becomes "/", and turns '+' into a space.
                instagramUrl = URLDecoder.decode(configuration.instagramUrl, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            Timber.e(String.format("AndroidError: Wrong Instagram link: %s", configuration.instagramUrl), e);
        }
        return instagramUrl;
    }

    @Override
    @Nonnull
    public String provideConradSupportUrl() {
        ensureReadyState();
        // Handled like provideInstagramUrl: an empty config value logs a warning and yields "",
        // and any other value is URL-decoded.
        String conradSupportUrl = "";
        try {
            if (TextUtils.isEmpty(configuration.conradSupportUrl)) {
                Timber.w(String.format("AndroidWarning: Acme support link is empty for shop: %s", provideServiceUrl()));
            } else {
                conradSupportUrl = URLDecoder.decode(configuration.conradSupportUrl, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            Timber.e(String.format("AndroidError: Wrong Acme support link: %s", configuration.conradSupportUrl), e);
        }
        return conradSupportUrl;
    }

    @Override
    public boolean isCustomEndpointSet() {
        return customEndpointSet;
    }

    @Override
    @Nonnull
    public String provideRegistrationAddressPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.registrationAddressPath);
    }

    @Override
    @Nonnull
    public String provideRegistrationAddressUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.registrationAddressUrl);
    }

    @Override
    @Nonnull
    public String provideRegistrationConfirmationPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.registrationConfirmationPath);
    }

    @Override
    @Nonnull
    public String provideRegistrationConfirmationUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.registrationConfirmationUrl);
    }

    @Override
    @Nonnull
    public String provideRegistrationPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.registrationPath);
    }

    @Override
    @Nonnull
    public String provideRegistrationUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.registrationUrl);
    }

    @Override
    @Nonnull
    public String provideRegistrationPaymentPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.registrationPaymentPath);
    }

    @Override
    @Nonnull
    public String provideRegistrationPaymentUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.checkoutPaymentUrl);
    }

    @Override
    @Nonnull
    public String provideRegistrationUserPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.registrationUserPath);
    }

    @Override
    @Nonnull
    public String provideRegistrationUserUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.registrationUserUrl);
    }

    @Override
    @Nonnull
    public String provideLoginPath() {
        ensureReadyState();
        return nullToEmptyString(configuration.loginPath);
    }

    @Override
    @Nonnull
    public String provideLoginUrl() {
        ensureReadyState();
        return nullToEmptyString(configuration.loginUrl);
    }

    @Override
    @Nonnull
    public String[] provideBackendRunModes() {
        // Unlike the getters above, the backend metadata getters skip ensureReadyState and check
        // each level for null, returning an empty array or string instead of throwing.
        return configuration != null && configuration.system != null && configuration.system.runmode != null ? configuration.system.runmode : new String[]{};
    }

    @Override
    @Nonnull
    public String provideBackendVersion() {
        return configuration != null && configuration.system != null && configuration.system.version != null ? configuration.system.version : "";
    }

    @Override
    @Nonnull
    public String provideBackendBuildDate() {
        return configuration != null && configuration.system != null && configuration.system.dateOfBuild != null ? configuration.system.dateOfBuild : "";
    }

    @Override
    public void setServiceUrl(@Nonnull String url, @Nonnull CountryType country, boolean customEndpointSet) {
        // Country is set first so that the fallback log and the REST path below can read its
        // codes.
        this.country = country;
        // A null result means the URL matched no known backend, and the production host then
        // replaces the given URL.
        BackendUrl backendUrl = BackendUrl.getHostConfig(url);
        if (backendUrl == null) {
            backendUrl = BackendUrl.PRODUCTION;

            final String wrongUrl = url;
            final String host = backendUrl.getHost();
            final String restPath = backendUrl.getRestPath(country.getCountryCode(), country.getLanguageCode());
            // Logs the rejected URL together with the host and REST path that replace it.
            Log.e("Service Url: ", "Invalid Service Url '" + appendPathSeparator(wrongUrl) + "'. Host 'https://" + host + "/" + restPath + "' is set.");

            url = "https://" + host;
        }
        // appendPathSeparator makes the stored base end in '/' so that restPath can be appended
        // directly.
        this.serviceUrl = appendPathSeparator(url);
        // Taken from the matched or fallback backend, never parsed out of the given URL.
        this.restPath = backendUrl.getRestPath(country.getCountryCode(), country.getLanguageCode());
        this.customEndpointSet = customEndpointSet;
    }

    @Override
    public void setConfiguration(@Nonnull Configuration configuration) {
        // Replaces the whole configuration; nothing is merged with the previous one.
        this.configuration = configuration;
    }

    private void ensureReadyState() {
        // The field starts non-null, so this only fires after setConfiguration has been handed
        // null.
        if (configuration == null) {
            throw new IllegalStateException("Configuration isn't applied");
        }
    }

    @Nonnull
    private static String nullToEmptyString(@Nullable String value) {
        return value == null ? "" : value;
    }

    private static String appendPathSeparator(@Nullable String url) {
        return !TextUtils.isEmpty(url) && url.charAt(url.length() - 1) != '/' ? url + '/' : url;
    }
}
