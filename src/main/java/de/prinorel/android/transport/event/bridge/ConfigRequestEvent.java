/*
 * Bridge event with no payload, whose name is fixed as ConfigRequestEvent.
 */
package de.prinorel.android.transport.event.bridge;

@SuppressWarnings("unused")
public class ConfigRequestEvent extends BridgeEvent {

    public ConfigRequestEvent() {
        super("ConfigRequestEvent");
    }

}
