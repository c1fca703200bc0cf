/*
 * Payload-free bridge event whose name and JSON carry only ShakeEvent.
 */
package de.prinorel.android.transport.event.bridge;

@SuppressWarnings("unused")
public class ShakeEvent extends BridgeEvent {

    public ShakeEvent() {
        super("ShakeEvent");
    }

}
