/*
 * Collects an event type and its key/value parameters for a tracking call. newEvent resets both,
 * so one builder can be reused for successive events.
 */
package de.prinorel.android.application.service.implementation.analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EventParameterBuilder {

    private Map<String, Object> eventParameters;
    private String eventType;

    public EventParameterBuilder(String eventType) {
        newEvent(eventType);
    }

    public final void newEvent(final String eventType) {
        this.eventType = eventType;
        this.eventParameters = new HashMap<>();
    }

    public EventParameterBuilder appParameter(String key, Object value) {
        eventParameters.put(key, value);
        return this;
    }

    public String getEventType() {
        return eventType;
    }

    /**
     * The read-only view reflects later appParameter calls until newEvent swaps in a fresh map.
     */
    public Map<String, Object> getEventParameters() {
        return Collections.unmodifiableMap(this.eventParameters);
    }
}
