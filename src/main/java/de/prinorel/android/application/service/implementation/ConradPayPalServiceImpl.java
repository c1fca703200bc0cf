/*
 * Runs a payment flow with four steps, prepare, execute, accept and cancel, by fetching URLs the
 * caller supplies and turning each data-layer reply into one ConradPayPalDataServiceEvent carrying
 * a payment state. Each request method creates a trace, asks the server service to fetch the URL
 * and parse it into that step's response class, and returns the trace. The matching @Subscribe
 * handler later posts an event with that trace, a state and, on failure, an error flag and
 * messages. Unlike the other services here, no model mapping is done and events go directly to the
 * bus.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.ConradPayPalDataServiceEvent;
import de.prinorel.android.application.event.ConradPayPalDataServiceEvent.DirectPayPalPaymentState;
import de.prinorel.android.application.service.interfaces.ConradPayPalService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.event.ConradPayPalAcceptEvent;
import de.prinorel.android.data.event.ConradPayPalCancelEvent;
import de.prinorel.android.data.event.ConradPayPalExecuteEvent;
import de.prinorel.android.data.event.ConradPayPalPrepareEvent;
import de.prinorel.android.data.response.ConradPayPalAcceptDataResponse;
import de.prinorel.android.data.response.ConradPayPalCancelDataResponse;
import de.prinorel.android.data.response.ConradPayPalExecuteDataResponse;
import de.prinorel.android.data.response.ConradPayPalPrepareDataResponse;
import de.prinorel.android.data.response.DataResponse;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ConradPayPalServiceImpl extends BaseApplicationService implements ConradPayPalService {

    @Inject
    public ConradPayPalServiceImpl(@Nonnull final Bus bus, @NonNull final AppServerService appServerService) {
        super(bus, appServerService);
    }

    @Override
    public Trace preparePayment(@Nonnull final String url) {
        final Trace trace = createTrace();
        // The response class passed here is what the data layer parses the reply into; the handler
        // below for this step reads paymentID from it.
        appServerService.sendPlainRequest(trace, url, ConradPayPalPrepareDataResponse.class);
        return trace;
    }

    @Override
    public Trace executePayment(@Nonnull final String url) {
        final Trace trace = createTrace();
        // The execute reply is parsed into the class whose state field onReceiveExecute later
        // checks.
        appServerService.sendPlainRequest(trace, url, ConradPayPalExecuteDataResponse.class);
        return trace;
    }

    @Override
    public Trace acceptPayment(@Nonnull final String url) {
        final Trace trace = createTrace();
        appServerService.sendPlainRequest(trace, url, ConradPayPalAcceptDataResponse.class);
        return trace;
    }

    @Override
    public Trace cancelPayment(@Nonnull final String url) {
        final Trace trace = createTrace();
        appServerService.sendPlainRequest(trace, url, ConradPayPalCancelDataResponse.class);
        return trace;
    }

    @Override
    public Trace generateTrace() {
        // Gives callers a trace without sending any request.
        return createTrace();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onReceivePrepare(final ConradPayPalPrepareEvent event) {

        // The event starts in the prepared state and is downgraded in either failure branch below.
        final ConradPayPalDataServiceEvent serviceEvent = new ConradPayPalDataServiceEvent(event.trace, DirectPayPalPaymentState.PAYPAL_PAYMENT_PREPARED);

        // A trace error takes priority; the payment ID is not read in that case, though error
        // messages are still copied from any response.
        if (event.trace.hasError()) {

            serviceEvent.directPayPalPaymentState = DirectPayPalPaymentState.PAYPAL_PAYMENT_NOT_PREPARED;
            setServiceEventError(serviceEvent, event.response);

        } else if (event.response != null && event.response.data != null && event.response.data.paymentID != null) {
            // Only a non-null paymentID counts as prepared; it is copied onto the event for the
            // next step.
            serviceEvent.paymentID = event.response.data.paymentID;

        } else {
            // For example, a reply whose data has a null paymentID ends here, as not prepared and
            // with hasError set to true.
            serviceEvent.directPayPalPaymentState = DirectPayPalPaymentState.PAYPAL_PAYMENT_NOT_PREPARED;
            setServiceEventError(serviceEvent, event.response);
        }
        bus.post(serviceEvent);
    }

    /**
     * Listens for the {@link ConradPayPalExecuteEvent} and notifies the application {@link ConradPayPalDataServiceEvent }
     *
     * @param event the event from the data layer
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onReceiveExecute(final ConradPayPalExecuteEvent event) {

        // The event starts in the executed state and is downgraded below unless the reply reports
        // approval.
        final ConradPayPalDataServiceEvent serviceEvent = new ConradPayPalDataServiceEvent(event.trace, DirectPayPalPaymentState.PAYPAL_PAYMENT_EXECUTED);

        if (event.trace.hasError()) {

            serviceEvent.directPayPalPaymentState = DirectPayPalPaymentState.PAYPAL_PAYMENT_NOT_EXECUTED;
            setServiceEventError(serviceEvent, event.response);

        } else if (event.response != null && event.response.data != null && event.response.data.state != null && event.response.data.state.equals("approved")) {

            // Only the exact, case-sensitive string "approved" counts as executed; for example,
            // "failed" or "APPROVED" falls to the else branch.
            serviceEvent.state = event.response.data.state;

        } else {

            // Any non-approved or missing state is treated like a trace error: not executed, with
            // hasError set to true.
            serviceEvent.directPayPalPaymentState = DirectPayPalPaymentState.PAYPAL_PAYMENT_NOT_EXECUTED;
            setServiceEventError(serviceEvent, event.response);
        }

        bus.post(serviceEvent);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onReceiveAccept(final ConradPayPalAcceptEvent event) {

        // Accept and cancel always post their state. A trace error downgrades accept to not
        // accepted; the response content is not examined.
        final ConradPayPalDataServiceEvent serviceEvent = new ConradPayPalDataServiceEvent(event.trace, DirectPayPalPaymentState.PAYPAL_PAYMENT_ACCEPTED);
        if (event.trace.hasError()) {
            // Only this branch changes the event; a reply without a trace error stays accepted
            // whatever its body contains.
            serviceEvent.directPayPalPaymentState = DirectPayPalPaymentState.PAYPAL_PAYMENT_NOT_ACCEPTED;
            setServiceEventError(serviceEvent, event.response);
        }

        bus.post(serviceEvent);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onReceiveCancel(final ConradPayPalCancelEvent event) {

        // The cancel event never carries an error flag or messages, even when its trace has
        // failed.
        final ConradPayPalDataServiceEvent serviceEvent = new ConradPayPalDataServiceEvent(event.trace, DirectPayPalPaymentState.PAYPAL_PAYMENT_CANCELLED);

        bus.post(serviceEvent);
    }

    /**
     * Marks the event as failed and copies both error messages from the response; when the
     * response is null, hasError is still set and the messages keep whatever values the event
     * already had.
     */
    private void setServiceEventError(final ConradPayPalDataServiceEvent serviceEvent, final DataResponse response) {

        serviceEvent.hasError = true;
        if (response != null) {
            serviceEvent.privateErrorMessage = response.privateErrorMessage;
            serviceEvent.publicErrorMessage = response.publicErrorMessage;
        }
    }
}
