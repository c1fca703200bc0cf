package de.prinorel.android.data.utils;

import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.reference.ResourceReference;

import javax.annotation.Nonnull;

/**
 * Url builder based on endpoint, url provider and resource reference
 * {@link de.prinorel.android.data.Endpoint}
 * {@link de.prinorel.android.data.reference.ResourceReference}
 */

public final class UrlBuilder {

    private UrlBuilder() {
        // Nothing to do!
    }

    /**
     * Build current environment url
     * @param endpoint - endpoint for current operation
     * @param urlProvider - current environment url provider. See {@link de.prinorel.android.data.UrlProvider}
     * @param resourceReference - resource reference for current endpoint.
     *                             This is the part of REST API endpoint
     *                             {@link de.prinorel.android.data.reference.ResourceReference}
     * @return - valid url for current environment
     */

    @Nonnull
    public static String buildUrl(@Nonnull Endpoint endpoint, @Nonnull UrlProvider urlProvider, @Nonnull ResourceReference resourceReference) {
        // Base service URL plus endpoint path. Content endpoints also get their page path from the
        // provider.
        String targetUrl = urlProvider.provideRestServiceUrl() + endpoint.urlPath;

        switch (endpoint) {
            case CONTENT_CATALOGS_READ:
                targetUrl += urlProvider.provideCatalogPath();
                break;
            case CONTENT_NOT_FOUND_PAGE_READ:
                targetUrl += urlProvider.provideNotFoundPath();
                break;
            case CONTENT_TERMS_READ:
                targetUrl += urlProvider.provideTermsOfServicePath();
                break;
            case CONTENT_BONUS_CARD_PAGE_READ:
                targetUrl += urlProvider.provideBonusCardPath();
                break;
            case CONTENT_DATA_TRACKING_READ:
                targetUrl += urlProvider.provideCookieInformationPath();
                break;
            case CONTENT_PRIVACY_STATEMENT_READ:
                targetUrl += urlProvider.getPrivacyPath();
                break;
            case CONTENT_IMPRINT_READ:
                targetUrl += urlProvider.provideImprintPath();
                break;
            default:
                break;
        }

        // The built URL is a format string whose placeholders take the reference arguments;
        // "/products/%s" with "123" gives "/products/123". A literal % then needs to be written as
        // %%. Without arguments, the URL is returned unformatted. arguments must be non-null.
        if (resourceReference.arguments.length > 0) {
            return String.format(targetUrl, (Object[]) resourceReference.arguments);
        }
        else {
            return targetUrl;
        }
    }
}
