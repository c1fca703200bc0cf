/*
 * Data error for a bad server response. The message constructor fixes the code at
 * DATA_ERROR_SERVER_RESPONSE (-1), and the empty constructor serves the parcel reader.
 */
package de.prinorel.android.data.error;

import javax.annotation.Nonnull;

public class ServerResponseDataError extends DataError {

    public static final Integer DATA_ERROR_SERVER_RESPONSE = -1;

    public ServerResponseDataError() {

    }

    public ServerResponseDataError(@Nonnull String message) {
        super(DATA_ERROR_SERVER_RESPONSE, message);
    }
}
