/*
 * Immutable event naming which of the two Service values is wanted and which class raised it, with
 * the trace passed to the BaseEvent constructor.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;

public class ServerOnlineRefreshEvent extends BaseEvent {

    /**
     * Raw Class type, so any class object is accepted.
     */
    public final Class clazzRequester;
    public final Service serviceRequested;

    public enum Service {
        CONFIGURATION,
        SHOP_LANDING_PAGE
    }

    public ServerOnlineRefreshEvent(
        @Nonnull final Trace aTraceIn,
        @Nonnull final Class clazzRequester,
        @Nonnull final Service serviceRequested) {
        super(aTraceIn);

        this.clazzRequester = clazzRequester;
        this.serviceRequested = serviceRequested;
    }
}
