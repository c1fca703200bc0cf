/*
 * Transport error for rejected login credentials, built with code 4 and a fixed message.
 */
package de.prinorel.android.transport.error;

public class AuthFailureTransportError extends TransportError {

    public AuthFailureTransportError() {
        super(TRANSPORT_ERROR_AUTH_ERROR, "Incorrect login or password");
    }

    public final static Integer TRANSPORT_ERROR_AUTH_ERROR = 4;

}
