/*
 * Carries a notification type with a plain and a localized message text.
 */
package de.prinorel.android.application.businessobject.interfaces;

import de.prinorel.android.transport.type.NotificationType;

public interface Notification {
    NotificationType getType();

    String getMessage();

    String getLocalizedMessage();
}
