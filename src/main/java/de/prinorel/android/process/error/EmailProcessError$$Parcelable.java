package de.prinorel.android.process.error;

/**
 * Parcels a EmailProcessError as its parent ProcessError (code and message); the
 * CREATOR of the parent reads it back as a ProcessError.
 */
public class EmailProcessError$$Parcelable extends ProcessError$$Parcelable {

    public EmailProcessError$$Parcelable(EmailProcessError error) {
        super(error);
    }
}
