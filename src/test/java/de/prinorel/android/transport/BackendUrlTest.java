/*
 * Checks BackendUrl.resolve on URL strings and on OkHttp requests. Without backend.address a URL
 * comes back unchanged. With it set, the shop's hosts are replaced by the setting, path and query
 * are kept, and other hosts pass through.
 */
package de.prinorel.android.transport;

import static org.junit.Assert.assertEquals;

import okhttp3.Request;

import org.junit.After;
import org.junit.Test;

/** Host mapping of BackendUrl: how the backend.address setting redirects the known backend hosts. */
public class BackendUrlTest {

    private static final String LOCAL = "http://localhost:45678";

    @After
    public void clearSetting() {
        // The setting is a JVM-wide system property, so it is cleared after each test to keep it
        // from leaking into the next.
        System.clearProperty("backend.address");
    }

    @Test
    public void resolveRewritesKnownHostsOnlyWhenTheSettingIsGiven() {
        final String config = "https://www.shop.example/mobile/de/de.api.json/8/config?a=1";
        // With no setting, resolve returns the URL as given.
        assertEquals(config, BackendUrl.resolve(config));

        System.setProperty("backend.address", LOCAL);
        assertEquals(LOCAL + "/mobile/de/de.api.json/8/config?a=1", BackendUrl.resolve(config));
        assertEquals(LOCAL + "/config/DE.json", BackendUrl.resolve("https://shop-live.example/config/DE.json"));
        assertEquals(LOCAL + "/data/reviews.json?id=7", BackendUrl.resolve("https://reviews.shop.example/data/reviews.json?id=7"));
        // An unknown host is left alone even when the setting is given.
        assertEquals("https://other.example/x?y=1", BackendUrl.resolve("https://other.example/x?y=1"));
    }

    @Test
    public void resolvedRequestCarriesTheAppUserAgent() {
        System.setProperty("backend.address", LOCAL);
        final HttpUserAgentProvider userAgent = HttpUserAgentProvider.newInstance();

        final Request request = BackendUrl.resolve(
                new Request.Builder().url("https://www.shop-de.example/de/page.html").build(), userAgent);

        assertEquals(LOCAL + "/de/page.html", request.url().toString());
        // The rewritten request also gets a User-Agent header with the provider's value.
        assertEquals(userAgent.provideUserAgentValue(), request.header("User-Agent"));
    }
}
