/*
 * Requests a CSRF token from the server and republishes the answer: requestCSRFToken sends a
 * request to the SECURITY_CSRF_TOKEN endpoint and returns its Trace, and onReceiveCSRFToken turns
 * the matching CSRFTokenDataEvent into a CSRFTokenServiceEvent with the same trace. The
 * UrlProvider field is set by field injection and has to be in place before a request is made.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.CSRFTokenImpl;
import de.prinorel.android.application.event.CSRFTokenServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.CSRFTokenService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.event.CSRFTokenDataEvent;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class CSRFTokenServiceImpl extends BaseApplicationService implements CSRFTokenService {

    /**
     * Package-private, so the members injector in this package can assign it directly.
     */
    @Inject
    UrlProvider urlProvider;

    @Inject
    public CSRFTokenServiceImpl(@Nonnull final Bus bus, @NonNull final AppServerService appServerService) {
        super(bus, appServerService);
    }

    @Override
    public Trace requestCSRFToken() {
        Trace trace = createTrace();
        // The REST service URL from the UrlProvider is passed as the resource reference for the
        // token request.
        appServerService.sendRequest(trace, Endpoint.SECURITY_CSRF_TOKEN, new ResourceReference(urlProvider.provideRestServiceUrl()));
        return trace;
    }

    @Subscribe
    public void onReceiveCSRFToken(final CSRFTokenDataEvent event) {
        // Failures and empty responses are reported as an event with a null token instead of being
        // dropped.
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new CSRFTokenServiceEvent(event.trace, null));
        } else {
            // The token is mapped off the calling path, and the event is posted from the callback
            // with the trace of the incoming data event.
            modelMapperWrapper.mapAsync(event.response.data, CSRFTokenImpl.class, new ModelMapperWrapper.Callback<CSRFTokenImpl>() {
                @Override
                public void onMappingReady(@Nullable CSRFTokenImpl response) {
                    post(new CSRFTokenServiceEvent(event.trace, response));
                }
            });
        }
    }
}
