/*
 * Transport error with code 2 and a fixed message for a requested resource that is unavailable.
 */
package de.prinorel.android.transport.error;

public class ResourceNotFoundTransportError extends TransportError {

    public final static Integer TRANSPORT_ERROR_RESOURCE_NOT_FOUND = 2;

    public ResourceNotFoundTransportError() {
        super(TRANSPORT_ERROR_RESOURCE_NOT_FOUND, "The requested resource is not available");
    }
}
