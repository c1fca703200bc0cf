/*
 * Carries an Authentication result, which may be null, together with the Trace kept by BaseEvent
 * in a single event.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.Authentication;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link de.prinorel.android.application.businessobject.interfaces.Authentication}.
 */
public class AuthenticationServiceEvent extends BaseEvent {

    /**
     * The authentication result.
     */
    @Nullable
    public final Authentication authentication;

    public AuthenticationServiceEvent(@Nonnull Trace trace, @Nullable Authentication authentication) {
        super(trace);
        // The reference is stored once in a final field; a null authentication passes through
        // unchecked, so subscribers must test for it.
        this.authentication = authentication;
    }
}
