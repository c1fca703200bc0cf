/*
 * Requests the app configuration from the server and reports the mapped result on the bus. Both
 * request overloads send the same read request with an empty reference and return the trace
 * immediately; they differ only in how the trace is created. The @Subscribe handler maps a
 * successful reply into a ConfigurationImpl through the injected mapper wrapper and posts a
 * ConfigurationServiceEvent, or posts one with a null result when the reply failed.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.ConfigurationImpl;
import de.prinorel.android.application.event.ConfigurationServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.ConfigurationService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.event.ConfigurationDataEvent;
import de.prinorel.android.data.reference.EmptyReference;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class ConfigurationServiceImpl extends BaseApplicationService
        implements ConfigurationService {

    @Inject
    public ConfigurationServiceImpl(@Nonnull final Bus bus, @NonNull final AppServerService appServerService) {
        super(bus, appServerService);
    }

    /**
     * Requests the configuration from the app server.
     *
     * @return the trace of the request
     */
    @Override
    public Trace requestConfiguration() {
        // Creates the trace without a context tag; the overload below is otherwise identical.
        final Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.CONFIGURATION_READ, new EmptyReference());

        return trace;
    }

    @Override
    public Trace requestConfiguration(final String contextTag) {
        // The context tag goes only into trace creation; the request itself is the same as in the
        // overload without a tag.
        final Trace trace = createTrace(contextTag);
        appServerService.sendRequest(trace, Endpoint.CONFIGURATION_READ, new EmptyReference());

        return trace;
    }

    /**
     * Listens for the {@link ConfigurationDataEvent} with the response of the configuration service and notifies it
     *
     * @param event the incoming event
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onReceiveConfiguration(@Nonnull final ConfigurationDataEvent event) {
        // Any trace error, missing response or missing data leads straight to the null-result
        // event, and no mapping is attempted.
        if (!event.hasTraceError() && event.response != null && event.response.data != null) {
            modelMapperWrapper.mapAsync(event.response.data,
                    ConfigurationImpl.class,
                    new ModelMapperWrapper.Callback<ConfigurationImpl>() {
                        @Override
                        public void onMappingReady(@Nullable ConfigurationImpl response) {
                            // Posted once the mapping callback fires, carrying the original trace
                            // so the requester can match it.
                            post(new ConfigurationServiceEvent(event.trace, response));
                        }
                    });
        } else {
            // Failure is signalled only by the null configuration; no error details are forwarded.
            post(new ConfigurationServiceEvent(event.trace, null));
        }
    }
}
