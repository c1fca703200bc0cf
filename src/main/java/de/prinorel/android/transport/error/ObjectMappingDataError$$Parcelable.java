package de.prinorel.android.transport.error;

/**
 * Parcels a ObjectMappingDataError as its parent TransportError (code and message); the
 * CREATOR of the parent reads it back as a TransportError.
 */
public class ObjectMappingDataError$$Parcelable extends TransportError$$Parcelable {

    public ObjectMappingDataError$$Parcelable(ObjectMappingDataError error) {
        super(error);
    }
}
