/*
 * Four severity levels for notifications, from error to success.
 */
package de.prinorel.android.transport.type;

public enum NotificationType {
    ERROR, WARNING, NOTICE, SUCCESS
}
