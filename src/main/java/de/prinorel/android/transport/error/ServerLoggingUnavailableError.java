package de.prinorel.android.transport.error;

/**
 * Error returned if server logging is not available.
 * <p/>
 *
 * @see TransportError for general guidelines
 */
public class ServerLoggingUnavailableError extends TransportError {

    public static final Integer SERVER_LOGGING_UNAVAILABLE = 7;

    /**
     * Code and message are fixed: every instance carries code 7 and the same text.
     */
    public ServerLoggingUnavailableError() {
        super(SERVER_LOGGING_UNAVAILABLE, "Server logging is not available");
    }
}
