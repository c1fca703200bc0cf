package de.prinorel.android.transport;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The app servers the app may talk to, and the one place where backend hosts are mapped.
 * <p/>
 * The setting is the system property {@value #BACKEND_ADDRESS_PROPERTY} (e.g.
 * {@code http://localhost:45678}). While it is given, {@link #resolve(String)} and
 * {@link #resolve(Request, HttpUserAgentProvider)} send every URL whose host is a known backend
 * host (the hosts of the constants plus {@link #OTHER_BACKEND_HOSTS}) to that address: scheme,
 * host and port are replaced, path, query and fragment are kept. Without it nothing is rewritten.
 */
public enum BackendUrl {

    /**
     * The shop's live app server.
     */
    PRODUCTION("www.shop.example"),

    /**
     * The app server at the address of the setting. Known only while the setting is given, and
     * never a production server.
     */
    CUSTOM(null);

    private static final String BACKEND_ADDRESS_PROPERTY = "backend.address";

    /**
     * Hosts the app reaches besides the app servers: the shop's web hosts, the Firebase database
     * hosts and the review host.
     */
    private static final List<String> OTHER_BACKEND_HOSTS = Arrays.asList(
            "www.shop-de.example", "www.shop-at.example", "shop-live.example", "shop-dev.example",
            "reviews.shop.example");

    private final String host;

    BackendUrl(@Nullable final String host) {
        this.host = host;
    }

    /**
     * The host; null for {@link #CUSTOM}, whose address is the setting.
     */
    @Nullable
    public String getHost() {
        return host;
    }

    /**
     * The path of the REST API below the service URL, e.g. "mobile/de/de.api.json".
     */
    @Nonnull
    public String getRestPath(@Nonnull final String countryCode, @Nonnull final String languageCode) {
        return "mobile/" + countryCode + "/" + languageCode + ".api.json";
    }

    /**
     * The app server of a URL ("https://www.shop.example/", the setting's address), or null when
     * it is none of them or has no scheme.
     */
    @Nullable
    public static BackendUrl getHostConfig(@Nullable final String url) {
        final HttpUrl parsed = parse(url);
        if (parsed == null) {
            return null;
        }

        final HttpUrl address = backendAddress();
        if (address != null && address.host().equals(parsed.host()) && address.port() == parsed.port()) {
            return CUSTOM;
        }

        return byHost(parsed.host());
    }

    public static boolean isProductionUrl(@Nullable final String url) {
        return getHostConfig(url) == PRODUCTION;
    }

    public static boolean isValidBackendUrl(@Nullable final String host) {
        return getHostConfig(host) != null;
    }

    /**
     * The URL pointed at the setting's address when its host is a known backend host; otherwise
     * (also when the setting is not given or the URL is not an http(s) URL) the URL unchanged.
     */
    @Nullable
    public static String resolve(@Nullable final String url) {
        final HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        final HttpUrl resolved = parsed == null ? null : rewrite(parsed);

        return resolved == null ? url : resolved.toString();
    }

    /**
     * The request with its URL resolved as by {@link #resolve(String)} and the app's User-Agent
     * header set.
     */
    @Nonnull
    public static Request resolve(@Nonnull final Request request, @Nonnull final HttpUserAgentProvider userAgentProvider) {
        final Request.Builder builder = request.newBuilder()
                .header(userAgentProvider.provideUserAgentKey(), userAgentProvider.provideUserAgentValue());

        final HttpUrl resolved = rewrite(request.url());
        if (resolved != null) {
            builder.url(resolved);
        }

        return builder.build();
    }

    /**
     * Null when the URL stays as it is.
     */
    @Nullable
    private static HttpUrl rewrite(@Nonnull final HttpUrl url) {
        final HttpUrl address = backendAddress();
        if (address == null || !isKnownHost(url.host())) {
            return null;
        }

        // '|' stays unencoded in OkHttp queries, which the local server's HTTP parser refuses.
        final String query = url.encodedQuery() == null ? null : url.encodedQuery().replace("|", "%7C");
        return url.newBuilder().scheme(address.scheme()).host(address.host()).port(address.port()).encodedQuery(query).build();
    }

    private static boolean isKnownHost(@Nonnull final String host) {
        return byHost(host) != null || OTHER_BACKEND_HOSTS.contains(host);
    }

    @Nullable
    private static BackendUrl byHost(@Nonnull final String host) {
        for (final BackendUrl backendUrl : values()) {
            if (host.equals(backendUrl.host)) {
                return backendUrl;
            }
        }

        return null;
    }

    /**
     * The only place the setting is read. Null when it is not given or not an address.
     */
    @Nullable
    private static HttpUrl backendAddress() {
        return parse(System.getProperty(BACKEND_ADDRESS_PROPERTY));
    }

    /**
     * Parses an http(s) URL; null for a value without a scheme.
     */
    @Nullable
    private static HttpUrl parse(@Nullable final String url) {
        return url == null ? null : HttpUrl.parse(url.trim());
    }
}
