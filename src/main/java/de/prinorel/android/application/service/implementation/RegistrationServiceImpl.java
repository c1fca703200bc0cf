/*
 * Loads registration pages from the app server through four endpoints: user, address, payment and
 * confirmation. Each request method creates a Trace, sends a request for its endpoint with the
 * given path as the resource reference, and returns the trace before any answer exists.
 * RegistrationDataEvents arriving on the bus are mapped asynchronously to a list of content items.
 * The result is posted as a RegistrationServiceEvent with the same trace, so listeners pair
 * answers with requests by trace.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.event.RegistrationServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.RegistrationService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.event.RegistrationDataEvent;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.modelmapper.TypeToken;

public class RegistrationServiceImpl  extends BaseApplicationService implements RegistrationService {


    @Inject
    public RegistrationServiceImpl(@Nonnull Bus bus, @NonNull AppServerService appServerService) {
        super(bus, appServerService);
    }

    @Override
    public Trace requestRegistrationMainPage(@Nonnull String path) {
        final Trace trace = createTrace();
        // The four request methods differ only in the endpoint; the path is passed unchanged as
        // the single reference part.
        appServerService.sendRequest(trace, Endpoint.REGISTRATION_USER, new ResourceReference(path));
        return trace;
    }

    @Override
    public Trace requestAddressRegistrationPage(@Nonnull String path) {
        final Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.REGISTRATION_ADDRESS, new ResourceReference(path));
        return trace;
    }

    @Override
    public Trace requestPaymentRegistrationPage(@Nonnull String path) {
        final Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.REGISTRATION_PAYMENT, new ResourceReference(path));
        return trace;
    }

    @Override
    public Trace requestConfirmationRegistrationPage(@Nonnull String path) {
        final Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.REGISTRATION_CONFIRMATION, new ResourceReference(path));
        return trace;
    }

    /**
     * Transforms the {@link RegistrationDataEvent} into a {@link RegistrationServiceEvent}.
     */
    @Subscribe
    public void onReceiveRegistrationDataEvent(final RegistrationDataEvent dataEvent) {
        // A trace error, a missing response or missing data skips mapping and goes straight to a
        // null result.
        if ( !dataEvent.hasTraceError() && dataEvent.response != null && dataEvent.response.data != null ) {
            // The anonymous TypeToken keeps List<ContentItem> as the target type at runtime. The
            // event is posted from the mapping callback, not from this handler directly.
            modelMapperWrapper.mapAsync(dataEvent.response.data, new TypeToken<List<ContentItem>>() {}.getType(),
                    new ModelMapperWrapper.Callback<List<ContentItem>>() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void onMappingReady(@Nullable List<ContentItem> response) {
                            post(new RegistrationServiceEvent(dataEvent.trace, response));
                        }
                    });
        }
        else {
            // Listeners receive a null list for this trace in place of content.
            post(new RegistrationServiceEvent(dataEvent.trace, null));
        }
    }
}
