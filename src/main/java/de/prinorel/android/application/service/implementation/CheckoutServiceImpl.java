/*
 * Issues checkout requests to the app server and turns the data layer's reply events into
 * application events on the bus. Each request method creates a Trace, hands it to the server
 * service together with an endpoint and an empty reference, and returns the trace at once so the
 * caller can match the later reply. Replies arrive through the two @Subscribe handlers, which map
 * the payload asynchronously through the inherited mapper wrapper before acting on it. That
 * wrapper field is assigned by member injection after construction, so an instance must be
 * injected before any reply reaches it.
 */
package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.CheckoutInformationImpl;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutStoresDataImpl;
import de.prinorel.android.application.event.CheckoutServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.CheckoutService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.event.CheckoutDataEvent;
import de.prinorel.android.data.event.CheckoutStoresDataEvent;
import de.prinorel.android.data.reference.EmptyReference;
import de.prinorel.android.transport.Trace;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import org.modelmapper.TypeToken;

public class CheckoutServiceImpl extends BaseApplicationService
        implements CheckoutService {

    @Inject
    public CheckoutServiceImpl(@Nonnull final Bus bus, @Nonnull final AppServerService appServerService) {
        super(bus, appServerService);
    }

    @Override
    public Trace requestCheckoutInformation() {
        // The trace is returned before any reply exists; the handler later copies the data event's
        // trace into the posted CheckoutServiceEvent so the caller can recognise its answer.
        final Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.CHECKOUT_READ, new EmptyReference());
        return trace;
    }

    @Override
    public Trace requestCheckoutStoresInformation() {
        final Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.CHECKOUT_GET_STORE, new EmptyReference());
        return trace;
    }


    @Override
    public Trace requestCheckoutInitialization() {

        final Trace trace = createTrace();
        // Same shape as the two read requests; only the endpoint differs.
        appServerService.sendRequest(trace, Endpoint.CHECKOUT_CREATE, new EmptyReference());

        return trace;
    }


    /**
     * Listens for the data event to receive the response of the checkout web service
     * and if success, notifies the result through the {@link Bus}
     *
     * @param event the event from the data layer
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onReceiveCheckoutInformation(final CheckoutDataEvent event) {

        // All three checks must pass before mapping starts. A trace error, a missing response or
        // missing data skips mapping and posts an event with a null result, so a listener hears
        // back either way.
        if (!event.hasTraceError() && event.response != null && event.response.data != null) {

            modelMapperWrapper.mapAsync(event.response.data,
                    CheckoutInformationImpl.class,
                    new ModelMapperWrapper.Callback<CheckoutInformationImpl>() {
                        @Override
                        public void onMappingReady(@Nullable final CheckoutInformationImpl response) {
                            // The success event is posted from the mapping callback with the
                            // original trace and the mapped object, which the callback's
                            // annotation allows to be null.
                            post(new CheckoutServiceEvent(event.trace, response));
                        }
                    });
        } else {
            post(new CheckoutServiceEvent(event.trace, null));
        }
    }

    /**
     * This will receive the list of stores from the event and save it in the instance of CheckoutStoresDataManager
     *
     * @param event the event from the data layer
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onReceiveCheckoutStoresInformation(final CheckoutStoresDataEvent event) {

        if (!event.hasTraceError() && event.response != null && event.response.data != null) {

            // The TypeToken keeps the generic element type at runtime, so the data is mapped into
            // a List of CheckoutStoresDataImpl rather than a raw list.
            modelMapperWrapper.mapAsync(event.response.data,
                    new TypeToken<List<CheckoutStoresDataImpl>>() {
                    }.getType(), new ModelMapperWrapper.Callback<List<CheckoutStoresDataImpl>>() {
                        @Override
                        public void onMappingReady(@Nullable final List<CheckoutStoresDataImpl> list) {
                            // On success the mapped list replaces whatever the shared singleton
                            // held, and no CheckoutServiceEvent is posted here; readers fetch it
                            // through getmStoresList.
                            CheckoutStoresDataManager.getInstance().setStores(list);
                        }
                    });
        } else {
            // A failed stores reply is reported through the same CheckoutServiceEvent type as
            // checkout information, with a null result.
            post(new CheckoutServiceEvent(event.trace, null));
        }


    }
}
