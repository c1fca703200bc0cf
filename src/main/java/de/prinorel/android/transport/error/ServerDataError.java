package de.prinorel.android.transport.error;

import javax.annotation.Nonnull;

/**
 * An Error returned from backend with code outside of the predefined range. The code is provided
 * by the server.
 * <p/>
 *
 * @see TransportError for general guidelines
 */
public class ServerDataError extends TransportError {

    /**
     * Unboxed when passed to the int constructor; -1 stays apart from the codes 0 and 7 used by
     * the sibling errors.
     */
    public static final Integer DATA_ERROR_SERVER = -1;

    // Used by the generated Parcelable when restoring an instance
    public ServerDataError() {

    }

    /**
     * Creates a generic ServerError with the code {@link #DATA_ERROR_SERVER}
     *
     * @param message message
     */
    public ServerDataError(@Nonnull String message) {
        // Always uses -1, so callers that need the server's own code must use the two-argument
        // constructor.
        super(DATA_ERROR_SERVER, message);
    }

    /**
     * Creates a ServerError
     *
     * @param code    the error code
     * @param message the error message
     */
    public ServerDataError(int code, @Nonnull String message) {
        super(code, message);
    }
}
