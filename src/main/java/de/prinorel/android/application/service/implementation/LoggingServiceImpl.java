/*
 * Sends log entries to the app server: both createLog overloads funnel into sendLog, which builds
 * a MutableLogEntry, maps it with the injected ModelMapper into a LogEntry payload and posts it to
 * Endpoint.LOGGING_CREATE. Nothing is returned and no bus event is handled, so logging is
 * fire-and-forget for the caller.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;

import de.prinorel.android.application.businessobject.mutable.MutableLogEntry;
import de.prinorel.android.application.service.interfaces.LoggingService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.dto.LogEntry;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Implementation of the logging service
 */
public class LoggingServiceImpl extends BaseApplicationService implements LoggingService {

    @Inject
    public LoggingServiceImpl(@Nonnull Bus bus, @NonNull AppServerService appServerService) {
        super(bus, appServerService);
    }

    @Override
    public void createLog(@Nonnull String message, @Nonnull String clazz, @Nonnull MutableLogEntry.MutableLoggedException exception, @Nonnull LoggingLevel level) {
        sendLog(message, clazz, exception, level);
    }

    @Override
    public void createLog(@Nonnull String message, @Nonnull String clazz, @Nonnull LoggingLevel loggingLevel) {
        // The overload without an exception passes null, so the entry is built with no exception
        // attached.
        sendLog(message, clazz, null, loggingLevel);
    }

    private void sendLog(String message, String clazz, MutableLogEntry.MutableLoggedException exception, LoggingLevel loggingLevel) {
        MutableLogEntry logEntry = new MutableLogEntry();
        logEntry.setMessage(message);
        logEntry.setClassName(clazz);
        logEntry.setException(exception);
        // A fixed Trace named after createLog and this class is used, and it is not returned to
        // the caller.
        Trace trace = new Trace("createLog", LoggingServiceImpl.class.getName());
        // The level is not stored in the entry; its getValue() becomes the resource reference of
        // the request. modelMapper is field-injected, so this call needs an injected instance.
        appServerService.sendRequestWithPayload(trace, Endpoint.LOGGING_CREATE, new ResourceReference(loggingLevel.getValue()), modelMapper.map(logEntry, LogEntry.class));
    }
}
