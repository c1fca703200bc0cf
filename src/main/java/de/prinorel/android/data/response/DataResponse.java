/*
 * Generic envelope around a payload of type T, carrying a success flag, a status code, two error
 * messages, two analytics lists and notifications. Subclasses fix T in their extends clause.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.transport.AnalyticsInfo;
import de.prinorel.android.transport.Notification;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
        justification = "fields are written on the server",
        value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"}
)
public class DataResponse<T> {
    // The fields are public, non-final and have no constructor, so each stays false or null until
    // something assigns it.
    public boolean success;
    public String statusCode;
    public T data;
    public String privateErrorMessage;
    public String publicErrorMessage;
    public List<AnalyticsInfo> analytics;
    public List<AnalyticsInfo> firebaseAnalytics;
    public List<Notification> notifications;
}
