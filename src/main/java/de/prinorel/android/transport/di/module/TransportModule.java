/*
 * Supplies the transport objects to the component: a Bus and a debug flag passed in by the caller,
 * one OkHttpClient with cookies, a disk cache and backend-URL rewriting, a Volley RequestQueue
 * that sends through that client, a configured Jackson ObjectMapper, and the auth and user-agent
 * providers. The OkHttpClient depends on the two providers and the RequestQueue depends on the
 * client, so the component builds them in that order. Subclasses can override single methods, as
 * the mock module does for the queue.
 */
package de.prinorel.android.transport.di.module;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.NoCache;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.squareup.otto.Bus;

import dagger.Provides;

import de.prinorel.android.transport.AppServerConnector;
import de.prinorel.android.transport.AppServerConnectorImpl;
import de.prinorel.android.transport.BackendUrl;
import de.prinorel.android.transport.HttpBasicAuthProvider;
import de.prinorel.android.transport.HttpUserAgentProvider;
import de.prinorel.android.transport.OkHttp3Stack;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Response;

@dagger.Module
public class TransportModule {

    /**
     * Both timeouts are in seconds, as applied through TimeUnit.SECONDS below.
     */
    private static final int HTTP_CONNECT_TIMEOUT = 35;

    private static final int HTTP_READ_TIMEOUT = 35;

    /**
     * 4 * 1024 * 1024 = 4,194,304 bytes, the size limit of OkHttp's disk cache under the app cache
     * directory.
     */
    private static final int HTTP_DISK_CACHE_SIZE = 4 * 1024 * 1024;

    private final Context context;

    private final Bus bus;

    private final boolean debug;

    public TransportModule(@Nonnull Context context, @Nonnull Bus bus, boolean debug) {
        this.context = context;
        this.bus = bus;
        this.debug = debug;
    }

    @Provides
    @Singleton
    protected Bus provideBus() {
        return bus;
    }

    @Provides
    @Singleton
    protected OkHttpClient provideOkHttpClient(final HttpBasicAuthProvider httpBasicAuthProvider, final HttpUserAgentProvider httpUserAgentProvider) {
        // The default CookieHandler is read once, when the client is built, so a handler installed
        // later is not used. With none installed, cookies are dropped.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                // cookie support
                .cookieJar(CookieHandler.getDefault() == null ? CookieJar.NO_COOKIES : new JavaNetCookieJar(CookieHandler.getDefault()))
                        // cache support
                .cache(new Cache(context.getCacheDir(), HTTP_DISK_CACHE_SIZE))
                        // interceptor used for backend url resolvement
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // As an application interceptor (OkHttp refuses a network interceptor that
                        // changes host or port), this rewrites each call once, before the cache
                        // and redirect handling; redirect hops are not rewritten.
                        return chain.proceed(BackendUrl.resolve(chain.request(), httpUserAgentProvider));
                    }
                })
                        // others
                .followRedirects(true)
                .connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                .build();

        return okHttpClient;
    }

    @Provides
    @Singleton
    protected RequestQueue provideRequestQueue(@Nonnull final OkHttpClient httpClient) {
        // NoCache turns off Volley's own cache, which leaves response caching to OkHttp's disk
        // cache. start() launches the dispatch threads; without it, added requests would wait
        // unprocessed.
        final RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new OkHttp3Stack(httpClient)));
        requestQueue.start();

        return requestQueue;
    }

    @Provides
    @Singleton
    protected ObjectMapper provideObjectMapper() {
        // Dates are written as text rather than epoch numbers, and beans without properties become
        // empty objects instead of errors. Unknown JSON fields and invalid subtypes are skipped
        // instead of failing. Enums are written and read by toString, an unrecognized enum value
        // reads as null, and an empty string reads as a null object.
        final ObjectMapper objectMapper = new ObjectMapper();

        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        objectMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        objectMapper.disable(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE);

        objectMapper.enable(SerializationFeature.WRITE_ENUMS_USING_TO_STRING);

        objectMapper.enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING);
        objectMapper.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL);
        objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);

        return objectMapper;
    }

    /**
     * Binds the AppServerConnector interface to the injected AppServerConnectorImpl.
     */
    @Provides
    @Singleton
    protected AppServerConnector provideAppServerConnector(@Nonnull AppServerConnectorImpl appServerConnector) {
        return appServerConnector;
    }

    @Provides
    @Singleton
    protected HttpBasicAuthProvider provideBasicAuthProvider() {
        return HttpBasicAuthProvider.newInstance();
    }

    @Provides
    @Singleton
    protected HttpUserAgentProvider provideUserAgentProvider() {
        return HttpUserAgentProvider.newInstance();
    }

    /**
     * Unscoped, so each request returns the field again; the value is fixed at construction.
     */
    @Provides
    protected boolean provideIsDebug() {
        return debug;
    }

}
