/*
 * Transport error for a redirect response, carrying the HTTP status and target location alongside
 * the common error code.
 */
package de.prinorel.android.transport.error;

import javax.annotation.Nullable;

public class RedirectTransportError extends TransportError {

    protected final String location;

    protected final int httpStatus;

    /**
     * Leaves location empty and status zero; the parceling code builds instances this way and then
     * overwrites both fields.
     */
    public RedirectTransportError() {
        this.location = "";
        this.httpStatus = 0;
    }

    /**
     * location is nullable, so getLocation may return null for instances built here.
     */
    public RedirectTransportError(int httpStatus, @Nullable String location) {
        super(TRANSPORT_ERROR_COMMON, "Redirection received from the server");
        this.location = location;
        this.httpStatus = httpStatus;
    }

    public String getLocation() {
        return location;
    }

    public int getHttpStatus() {
        return httpStatus;
    }
}
