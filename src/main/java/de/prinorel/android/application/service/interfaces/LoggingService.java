package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.application.businessobject.mutable.MutableLogEntry;

import javax.annotation.Nonnull;

/**
 * Sends log entries to the server. The level is sent as the last part of the request path.
 */
public interface LoggingService {

    /**
     * Severity of a log entry; getValue() is the level's name on the server.
     */
    enum LoggingLevel {
        INFO("info"),
        ERROR("error"),
        WARNING("warning"),
        DEBUG("debug");

        private final String value;

        LoggingLevel(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    void createLog(@Nonnull String message, @Nonnull String clazz, @Nonnull MutableLogEntry.MutableLoggedException exception, @Nonnull LoggingLevel level);

    void createLog(@Nonnull String message, @Nonnull String clazz, @Nonnull LoggingLevel level);
}
