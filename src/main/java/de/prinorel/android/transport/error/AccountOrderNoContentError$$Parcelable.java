package de.prinorel.android.transport.error;

/**
 * Parcels a AccountOrderNoContentError as its parent TransportError (code and message); the
 * CREATOR of the parent reads it back as a TransportError.
 */
public class AccountOrderNoContentError$$Parcelable extends TransportError$$Parcelable {

    public AccountOrderNoContentError$$Parcelable(AccountOrderNoContentError error) {
        super(error);
    }
}
