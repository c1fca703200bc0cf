package de.prinorel.android.transport;

import de.prinorel.android.transport.type.NotificationType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * This entity is used to have notifications parsed from JSON.
 */
@SuppressFBWarnings( justification = "ModelMapper is used to read the values and Jackson to write",
        value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_FIELD" } )
public class Notification
{
    // These fields are filled when JSON is read, not by this class; any field missing from the
    // JSON stays null.
    public NotificationType type;

    public String message;

    public String localizedMessage;
}
