package de.prinorel.android.process.error;

/**
 * Parcels a DatabaseProcessError as its parent ProcessError (code and message); the
 * CREATOR of the parent reads it back as a ProcessError.
 */
public class DatabaseProcessError$$Parcelable extends ProcessError$$Parcelable {

    public DatabaseProcessError$$Parcelable(DatabaseProcessError error) {
        super(error);
    }
}
