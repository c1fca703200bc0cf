/*
 * Transport error with code 1 and a fixed message for a missing internet connection.
 */
package de.prinorel.android.transport.error;

public class NoConnectionTransportError extends TransportError {

    public final static Integer TRANSPORT_ERROR_NO_CONNECTION = 1;

    public NoConnectionTransportError() {
        super(TRANSPORT_ERROR_NO_CONNECTION, "No internet connection available");
    }
}
