/*
 * Application error with code 6 and a fixed description, also carrying a public and a private
 * message supplied by the caller. It extends AppError directly rather than TransportError, so it
 * is not caught by handlers that only match TransportError.
 */
package de.prinorel.android.transport.error;

import de.prinorel.android.transport.AppError;

import javax.annotation.Nonnull;

public class PermanentlyGoneTransportError extends AppError {

    public final static Integer TRANSPORT_ERROR_PERMANENTLY_GONE = 6;

    /**
     * Both messages are marked non-null at construction and are read back unchanged through the
     * getters below.
     */
    private final String publicErrorMessage;

    private final String privateErrorMessage;

    public PermanentlyGoneTransportError(@Nonnull String publicErrorMessage, @Nonnull String privateErrorMessage) {
        super(TRANSPORT_ERROR_PERMANENTLY_GONE, "The requested product was not found on the conrad servers");

        this.publicErrorMessage = publicErrorMessage;
        this.privateErrorMessage = privateErrorMessage;
    }

    public String getPublicErrorMessage() {
        return publicErrorMessage;
    }

    public String getPrivateErrorMessage() {
        return privateErrorMessage;
    }
}
