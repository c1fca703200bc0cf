/*
 * Drives the login flow against the app server. Each request method sends an Endpoint request
 * through appServerService and returns its Trace. Replies come back as AuthenticationDataEvents to
 * onReceiveAuthenticationDataEvent, which the Otto bus calls only while this object is registered.
 * Successful replies are mapped asynchronously to an AuthenticationImpl and posted as an
 * AuthenticationServiceEvent with the original trace. Failures are posted with null data, except
 * two cases that are retried on a new trace with the same id.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.AuthenticationImpl;
import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.AuthenticationService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.event.AuthenticationDataEvent;
import de.prinorel.android.data.reference.EmptyReference;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.error.RedirectTransportError;
import de.prinorel.android.transport.error.ResourceNotFoundTransportError;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class AuthenticationServiceImpl extends BaseApplicationService implements AuthenticationService {

    @Inject
    UrlProvider urlProvider;

    @Inject
    public AuthenticationServiceImpl(@Nonnull Bus bus, @NonNull AppServerService appServerService) {
        super(bus, appServerService);
    }

    @Override
    public Trace requestLoginInfo() {
        Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.AUTHENTICATION_LOGIN_STATUS, new EmptyReference());
        return trace;
    }

    @Override
    public Trace requestLoginForm(@Nonnull String loginUrl) {
        Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.AUTHENTICATION_LOGIN_READ, new ResourceReference(loginUrl));
        return trace;
    }

    @Override
    public Trace requestLogin(@NonNull Map<String, String> queryParams) {
        // An empty map is refused before any trace is created. The parameters are turned into a
        // query string that serves as the resource reference of the login request.
        if (queryParams.isEmpty()) {
            throw new IllegalArgumentException("Query params should be filled");
        }
        Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.AUTHENTICATION_LOGIN_CREATE, new ResourceReference(buildQueryString(queryParams)));
        return trace;
    }

    @Override
    public Trace requestLogout() {
        Trace trace = createTrace();
        // Logout targets the REST service url from urlProvider rather than a url supplied by the
        // caller.
        appServerService.sendRequest(trace, Endpoint.AUTHENTICATION_LOGOUT, new ResourceReference(urlProvider.provideRestServiceUrl()));
        return trace;
    }

    /**
     * Maps the AppServer response into an {@link AuthenticationImpl}
     *
     * @param event the AuthenticationDataEvent of the AppServer response
     */
    @Subscribe
    public void onReceiveAuthenticationDataEvent(final AuthenticationDataEvent event) {
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            if (event.hasTraceError()) {
                AppError error = event.trace.getError().getAppError();
                // A failed login answered with not-found or a redirect is followed by a login
                // status request. The caller then receives the status reply, under a trace
                // carrying the original id, instead of an error, and nothing is posted here.
                if ("requestLogin".equals(event.trace.tag) &&
                        (error instanceof ResourceNotFoundTransportError || error instanceof RedirectTransportError)) {
                    appServerService.sendRequest(createTrace(event.trace.id), Endpoint.AUTHENTICATION_LOGIN_STATUS, new EmptyReference());
                    return;
                } else if ("requestLoginForm".equals(event.trace.tag) &&
                        error instanceof ResourceNotFoundTransportError) {
                    // Cookies are cleared before the login form is fetched again from the
                    // configured login path, so the retry starts without the old session cookies.
                    clearCookies();
                    appServerService.sendRequest(createTrace(event.trace.id), Endpoint.AUTHENTICATION_LOGIN_READ, new ResourceReference(urlProvider.provideLoginPath()));
                    return;
                }
            }
            // All other errors, and replies with no response or no data, yield an event with null
            // data under the original trace.
            post(new AuthenticationServiceEvent(event.trace, null));
            return;
        }

        // The event is posted from the mapping callback, so it arrives after this handler has
        // returned, and the mapped value may be null.
        modelMapperWrapper.mapAsync(event.response.data, AuthenticationImpl.class, new ModelMapperWrapper.Callback<AuthenticationImpl>() {
            @Override
            public void onMappingReady(@Nullable AuthenticationImpl response) {
                AuthenticationServiceImpl.this.post(new AuthenticationServiceEvent(event.trace, response));
            }
        });
    }

    /**
     * Removes all cookies of the default cookie store
     */
    private static void clearCookies() {
        CookieHandler cookieHandler = CookieHandler.getDefault();
        // Only a default handler that is a CookieManager exposes a store. With no default handler,
        // or one of any other kind, nothing is removed.
        if (cookieHandler instanceof CookieManager) {
            CookieStore cookieStore = ((CookieManager) cookieHandler).getCookieStore();
            if (cookieStore != null) {
                cookieStore.removeAll();
            }
        }
    }
}
