/*
 * Swaps the real network for MockHttpStack by overriding only the request-queue method, so
 * everything else comes from TransportModule.
 */
package de.prinorel.android.transport.di.module;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.squareup.otto.Bus;

import de.prinorel.android.transport.mock.MockHttpStack;

import javax.annotation.Nonnull;

import okhttp3.OkHttpClient;

public class MockTransportModule extends TransportModule {

    /**
     * Kept here because the base class's context field is private.
     */
    private final Context context;

    private final String serverUrl;

    public MockTransportModule(@Nonnull Context context, @Nonnull Bus bus, @Nonnull String serverUrl, boolean isDebug) {
        super(context, bus, isDebug);
        this.context = context;
        this.serverUrl = serverUrl;
    }

    /**
     * The httpClient argument is ignored, though the component still builds it before calling
     * here. Volley.newRequestQueue starts the queue itself.
     */
    @Override
    protected RequestQueue provideRequestQueue(@Nonnull OkHttpClient httpClient) {
        return Volley.newRequestQueue(context, new MockHttpStack(context, serverUrl));
    }
}
