package de.prinorel.android.transport.error;

/**
 * Parcels a ServerLoggingUnavailableError as its parent TransportError (code and message); the
 * CREATOR of the parent reads it back as a TransportError.
 */
public class ServerLoggingUnavailableError$$Parcelable extends TransportError$$Parcelable {

    public ServerLoggingUnavailableError$$Parcelable(ServerLoggingUnavailableError error) {
        super(error);
    }
}
