package de.prinorel.android.transport.error;

import de.prinorel.android.transport.AppError;

import javax.annotation.Nonnull;

/**
 * An Error representing the occurred problem on client or server side. There is no 1:1 mapping
 * between the error class and an error code. However the recommended solution is to use a separate
 * subclass for each set of related error codes. E.g. all validation errors (wrong email, missing
 * argument etc) should have a single subclass. Infrastructure related errors (missing internet
 * connection) another etc.
 * <p/>
 */
public class TransportError extends AppError {

    /**
     * Default code, set only by the public no-argument constructor.
     */
    public static final Integer TRANSPORT_ERROR_COMMON = 0;

    // Used by the generated Parcelable when restoring an instance
    public TransportError() {
        // The Parceler read() builds through this and then assigns code and message, so a restored
        // instance carries the parcel's values, not these.
        super(TRANSPORT_ERROR_COMMON, "Error while communicating with the server");
    }

    /**
     * Protected so each subclass supplies its own code; nothing checks the code's range here.
     */
    protected TransportError(int code, @Nonnull String message) {
        super(code, message);
    }
}
