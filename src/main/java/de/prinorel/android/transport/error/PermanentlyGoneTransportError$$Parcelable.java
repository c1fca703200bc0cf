package de.prinorel.android.transport.error;

import de.prinorel.android.transport.AppError$$Parcelable;

/**
 * Parcels a PermanentlyGoneTransportError as its parent AppError (code and message); the
 * CREATOR of the parent reads it back as a AppError.
 */
public class PermanentlyGoneTransportError$$Parcelable extends AppError$$Parcelable {

    public PermanentlyGoneTransportError$$Parcelable(PermanentlyGoneTransportError error) {
        super(error);
    }
}
