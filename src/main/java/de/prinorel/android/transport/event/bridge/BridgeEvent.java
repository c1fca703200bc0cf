/*
 * Carries an event name across the bridge; toJSON has Jackson serialize the object through its
 * public getters, so a subclass adds fields by adding getters.
 */
package de.prinorel.android.transport.event.bridge;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class BridgeEvent {

    private final String name;

    public BridgeEvent(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        return this.name;
    }

    public String toJSON() {
        ObjectMapper mapper = new ObjectMapper();
        String json;
        try {
            json = mapper.writeValueAsString(this);
        } catch (JsonProcessingException e) {
            // A failed serialization returns a text holding the exception message instead of
            // throwing.
            json = "{error: \"" + e.getMessage() + "\"}";
        }
        return json;
    }
    
}
