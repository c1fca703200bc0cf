/*
 * Declares Firebase database calls: sending an order, generic GET and POST to a url, and fetching
 * configuration. Payloads may be null, and setTrackingMode returns nothing.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FirebaseDBService {

    void setTrackingMode(boolean isOrder);

    Trace sendOrder(@Nullable Map<String, Object> payload);

    Trace postRequest(@Nonnull String url, @Nullable Map<String, Object> payload);

    Trace getRequest(@Nonnull String url);
    
    Trace getConfiguration();
}
