/*
 * Bridge event with no payload, named NavigateBackToPreviousNativePage; its JSON carries only that
 * name.
 */
package de.prinorel.android.transport.event.bridge;

@SuppressWarnings("unused")
public class NavigateBackToPreviousNativePage extends BridgeEvent {

    public NavigateBackToPreviousNativePage() {
        super("NavigateBackToPreviousNativePage");
    }

}
