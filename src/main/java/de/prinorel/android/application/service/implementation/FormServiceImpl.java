/*
 * Turns form and plain-page requests into calls on the AppServerService, and turns the resulting
 * bus events back into application events. Each request method creates a Trace, starts the call
 * and returns the trace at once, without waiting for a result. The two @Subscribe methods receive
 * FormDataEvent and PlainDataEvent from the Bus and post FormServiceEvent and HtmlDataServiceEvent
 * in reply, so callers learn the outcome only through the bus.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.FormServiceEvent;
import de.prinorel.android.application.event.HtmlDataServiceEvent;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.event.FormDataEvent;
import de.prinorel.android.data.event.PlainDataEvent;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.data.response.PlainDataResponse;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.Notification;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.error.ServerDataError;
import de.prinorel.android.transport.type.NotificationType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Implementation of the form service
 */
@SuppressFBWarnings(justification = "Object uses", value = "UC_USELESS_OBJECT")
public class FormServiceImpl extends BaseApplicationService implements FormService {

    @Inject
    public FormServiceImpl(@Nonnull Bus bus, @NonNull AppServerService appServerService) {
        super(bus, appServerService);
    }

    @Override
    public Trace postFormData(@Nonnull Map<String, Object> formData) {
        Trace trace = createTrace();
        // The form map is flattened into a single query string by buildQueryString and sent as the
        // resource reference of Endpoint.FORM_CREATE.
        appServerService.sendRequest(trace, Endpoint.FORM_CREATE, new ResourceReference(buildQueryString(formData)));
        return trace;
    }

    @Override
    public Trace sendPlainRequest(@Nonnull String url) {
        Trace trace = createTrace();
        // Without an explicit type, the response is read as PlainDataResponse.
        appServerService.sendPlainRequest(trace, url, PlainDataResponse.class);
        return trace;
    }

    @Override
    public Trace sendPlainRequest(@Nonnull String url, @Nonnull Class<?> responseType) {
        Trace trace = createTrace();
        appServerService.sendPlainRequest(trace, url, responseType);
        return trace;
    }

    /**
     * Subscriber method for response
     *
     * @param event a FormDataEvent
     */
    @Subscribe
    public void onReceiveFilledFormDataResponse(FormDataEvent event) {
        // no error
        if (!event.trace.hasError() && (event.response != null)) {
            // server reported wrong fields
            if ((event.response.data != null) && event.response.data.hasErrors && (event.response.data.wrongFields != null)) {
                // The server reported wrong fields, so the event is always flagged as an error and
                // carries those fields and notifications. Reading response.data requires it to be
                // FormErrors; any other type throws ClassCastException.
                post(new FormServiceEvent(event.trace, true, event.response.data.wrongFields, event.response.notifications));
                // no wrong fields
            } else {
                // Here the error flag is taken from event.hasTraceError(), and neither wrong
                // fields nor notifications are passed on.
                post(new FormServiceEvent(event.trace, event.hasTraceError(), null, null));
            }
            // error
        } else {
            // Reached when the trace has an error or there is no response; notifications stay null
            // unless the trace error is a ServerDataError.
            List<Notification> notifications = null;
            // set trace specific error to notifications as well
            if (event.trace.getError() != null) {
                AppError error = event.trace.getError().getAppError();
                if (error instanceof ServerDataError) {
                    notifications = new ArrayList<>();
                    Notification notification = new Notification();
                    notification.localizedMessage = "Server reported an error, code " + ((ServerDataError) error).code;
                    notification.type = NotificationType.ERROR;
                    notifications.add(notification);
                    // The new notification is appended to a copy of the trace's existing
                    // notifications, the copy is stored back on the trace and the same list is
                    // posted; for example, two earlier notifications and a ServerDataError with
                    // code 500 give a list of three whose last entry reads "Server reported an
                    // error, code 500".
                    List<Notification> prevNotifications = event.trace.getNotifications();
                    List<Notification> tmpNotifications = new ArrayList<>();
                    tmpNotifications.addAll(prevNotifications);
                    tmpNotifications.add(notification);
                    event.trace.setNotifications(tmpNotifications);
                    notifications = tmpNotifications;
                }
            }
            // Every outcome of this branch is posted with the error flag set to true.
            post(new FormServiceEvent(event.trace, true, null, notifications));
        }
    }

    @Subscribe
    public void onReceiveHtmlData(PlainDataEvent event) {
        // Every path posts an HtmlDataServiceEvent, so subscribers always get a non-null string:
        // the response text when present, otherwise the empty string on a trace error, a missing
        // response, missing data or a null string.
        if (!event.trace.hasError() && (event.response != null)) {
            if ((event.response.data != null) && (event.response.data.string != null)) {
                bus.post(new HtmlDataServiceEvent(event.trace, event.response.data.string));
            } else {
                bus.post(new HtmlDataServiceEvent(event.trace, ""));
            }
        } else {
            bus.post(new HtmlDataServiceEvent(event.trace, ""));
        }
    }
}
