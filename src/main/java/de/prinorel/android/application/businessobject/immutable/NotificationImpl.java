/*
 * Holds a notification's message, its localized message and its NotificationType, read through
 * getters. There are no setters or constructor here, so each value comes from outside the class,
 * and a getter returns null if its field was never set.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.interfaces.Notification;
import de.prinorel.android.transport.type.NotificationType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class NotificationImpl implements Notification {

    protected String message;

    protected String localizedMessage;

    protected NotificationType type;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getLocalizedMessage() {
        return localizedMessage;
    }

    @Override
    public NotificationType getType() {
        return type;
    }

}
