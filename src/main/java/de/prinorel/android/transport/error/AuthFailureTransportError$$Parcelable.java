package de.prinorel.android.transport.error;

/**
 * Parcels a AuthFailureTransportError as its parent TransportError (code and message); the
 * CREATOR of the parent reads it back as a TransportError.
 */
public class AuthFailureTransportError$$Parcelable extends TransportError$$Parcelable {

    public AuthFailureTransportError$$Parcelable(AuthFailureTransportError error) {
        super(error);
    }
}
