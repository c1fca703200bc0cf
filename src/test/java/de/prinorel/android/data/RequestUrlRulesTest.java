/*
 * The first test configures a UrlProviderImpl with host, country and content paths, then compares
 * UrlBuilder results with REST plus a version segment and a path. The second parses JSON, rewrites
 * it in place with JsonUrlTransformer and reads each field back.
 */
package de.prinorel.android.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.prinorel.android.data.dto.Configuration;
import de.prinorel.android.data.reference.EmptyReference;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.data.type.CountryType;
import de.prinorel.android.data.utils.UrlBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How request URLs are built from the service URL, the endpoint and the configuration paths, and
 * how relative URLs in answers are made absolute.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestUrlRulesTest {

    /**
     * The German REST base the expectations share; the Austrian case below differs only in the
     * country directory.
     */
    private static final String REST = "https://www.shop.example/mobile/de/de.api.json/";

    @Test
    public void endpointUrlsUseRestPathVersionArgumentsAndConfigPaths() {
        final UrlProviderImpl urls = new UrlProviderImpl();
        urls.setServiceUrl("https://www.shop.example", CountryType.GERMANY, false);
        final Configuration configuration = new Configuration();
        configuration.catalogPath = "/service/kataloge";
        configuration.cookieInformationPath = "/service/cookies";
        configuration.imprintPath = "/service/impressum";
        // No privacy path is set, and the privacy statement case depends on that.
        urls.setConfiguration(configuration);

        // The version segment depends on the endpoint: 8 for configuration and 1 for the other
        // endpoints here.
        assertEquals(REST + "8/config", UrlBuilder.buildUrl(Endpoint.CONFIGURATION_READ, urls, new EmptyReference()));
        assertEquals(REST + "1/products/42", UrlBuilder.buildUrl(Endpoint.PRODUCT_READ, urls, new ResourceReference("42")));
        // A two-value reference fills productNumber and then storeId.
        assertEquals(REST + "1/content/product?productNumber=42&storeId=7",
                UrlBuilder.buildUrl(Endpoint.CONTENT_PRODUCT_DETAIL_BY_STORE_PAGE_READ, urls, new ResourceReference("42", "7")));
        // Configured content paths are appended after the version and content segments.
        assertEquals(REST + "1/content/service/kataloge",
                UrlBuilder.buildUrl(Endpoint.CONTENT_CATALOGS_READ, urls, new EmptyReference()));
        assertEquals(REST + "1/content/service/impressum",
                UrlBuilder.buildUrl(Endpoint.CONTENT_IMPRINT_READ, urls, new EmptyReference()));
        // no privacy path configured: the cookie information page stands in
        assertEquals(REST + "1/content/service/cookies",
                UrlBuilder.buildUrl(Endpoint.CONTENT_PRIVACY_STATEMENT_READ, urls, new EmptyReference()));
        // Built from the host and the country directory, without the api.json segment.
        assertEquals("https://www.shop.example/mobile/de/de.reopencart.html", urls.provideReopenCartPath());

        // an unknown backend falls back to production, with the country's rest path
        urls.setServiceUrl("https://unknown.example/", CountryType.AUSTRIA, true);
        assertEquals("https://www.shop.example/mobile/at/de.api.json/", urls.provideRestServiceUrl());
    }

    @Test
    public void relativeImageAndPageUrlsBecomeAbsoluteOthersStay() throws Exception {
        final JsonNode tree = new ObjectMapper().readTree("{"
                + "\"imageUrl\":\"/img/a.png\", \"productUrl\":\" p/42.html \", \"title\":\"/not/a/url\","
                + "\"linkUrl\":\"https://cdn.example/x.html\", \"imageUrls\":[\"i/1.png\", \"http%3A%2F%2Fcdn.example%2F2.png\"],"
                + "\"items\":[{\"thumbnailImageUrl\":\"/img/b.png\"}]}");

        // Judging by the expectations below, the first base prefixes image fields and the second
        // prefixes page fields.
        JsonUrlTransformer.newInstance("https://www.shop.example/", "https://www.shop-de.example/de/").transformJsonUrls(tree);

        assertEquals("https://www.shop.example/img/a.png", tree.get("imageUrl").asText());
        // Surrounding spaces are trimmed before the page base is prefixed.
        assertEquals("https://www.shop-de.example/de/p/42.html", tree.get("productUrl").asText());
        // It starts with a slash yet stays unchanged, so not every value with a leading slash is
        // rewritten.
        assertEquals("/not/a/url", tree.get("title").asText());
        assertEquals("https://cdn.example/x.html", tree.get("linkUrl").asText());
        // Array elements are rewritten too, including relative ones without a leading slash.
        assertEquals("https://www.shop.example/i/1.png", tree.get("imageUrls").get(0).asText());
        // A percent-encoded absolute URL is left as it is.
        assertEquals("http%3A%2F%2Fcdn.example%2F2.png", tree.get("imageUrls").get(1).asText());
        // Objects nested in arrays are visited as well.
        assertEquals("https://www.shop.example/img/b.png", tree.get("items").get(0).get("thumbnailImageUrl").asText());
    }
}
