package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.CSRFToken;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link CSRFToken}.
 */
public class CSRFTokenServiceEvent extends BaseEvent {

    /**
     * The CSRF token.
     */
    @Nullable
    public final CSRFToken token;

    /**
     * The token is nullable and stored as received. Handlers need a null check before reading the
     * token from this event.
     */
    public CSRFTokenServiceEvent(@Nonnull Trace trace, @Nullable CSRFToken token) {
        super(trace);
        this.token = token;
    }
}
