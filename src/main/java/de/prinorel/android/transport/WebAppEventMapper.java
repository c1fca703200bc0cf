/*
 * Turns JSON strings from the web page into BridgeEvent objects. It picks the target class by the
 * name field, looked up in a fixed registry of two event names.
 */
package de.prinorel.android.transport;

import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.prinorel.android.transport.event.bridge.BridgeEvent;
import de.prinorel.android.transport.event.bridge.ConfigRequestEvent;
import de.prinorel.android.transport.event.bridge.NavigateBackToPreviousNativePage;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class for mapping events issued by the Web App into BridgeEvent objects
 */
public class WebAppEventMapper
{
    private static final String NAME_FIELD = "name";

    private static final Map<String, Class<?>> EVENTS = new ConcurrentHashMap<>();

    private final ObjectMapper mapper = new ObjectMapper();


    static {
        EVENTS.put( "ConfigRequestEvent", ConfigRequestEvent.class );
        EVENTS.put( "NavigateBackToPreviousNativePage", NavigateBackToPreviousNativePage.class );
    }


    public BridgeEvent map( final String json )
    {
        BridgeEvent event = null;

        try {
            final JsonNode jsonNode = mapper.readTree( json );
            // path() returns a missing node rather than null, so JSON without a name field misses
            // the registry and yields null.
            final String name = jsonNode.path( NAME_FIELD ).asText();

            if ( EVENTS.containsKey( name ) ) {
                // The whole node, name included, is bound to the class; for example,
                // {"name":"ConfigRequestEvent"} becomes a ConfigRequestEvent.
                event = (BridgeEvent)mapper.treeToValue( jsonNode, EVENTS.get( name ) );
            }
        } catch ( final IOException e ) {
            // Malformed JSON is logged and null is returned, so callers must check for null.
            Log.e( this.getClass().getName(), e.getMessage(), e );
        }

        return event;
    }
}
