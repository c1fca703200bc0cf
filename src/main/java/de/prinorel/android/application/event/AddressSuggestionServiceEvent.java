/*
 * Carries a list of addresses with the Trace given to BaseEvent.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.immutable.account.AddressImpl;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link AddressImpl}.
 */
public class AddressSuggestionServiceEvent extends BaseEvent {

    /**
     * Has no nullness annotation; whatever the constructor receives, null included, is stored
     * unchanged.
     */
    public final List<AddressImpl> address;

    public AddressSuggestionServiceEvent(@Nonnull Trace trace, List<AddressImpl> address) {
        super(trace);
        this.address = address;
    }
}
