/*
 * Carries a CheckoutInformation result, possibly null, with the Trace passed to BaseEvent as a
 * single event object.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.CheckoutInformation;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link CheckoutInformation}.
 */
public class CheckoutServiceEvent extends BaseEvent {

    /**
     * An {@link CheckoutInformation} object.
     */
    @Nullable
    public final CheckoutInformation checkoutInformation;

    public CheckoutServiceEvent(@Nonnull Trace trace, @Nullable CheckoutInformation checkoutInformation) {
        super(trace);
        // Assigned once into a final field after the required super(trace) call; a null value is
        // kept unchecked, so readers must test it.
        this.checkoutInformation = checkoutInformation;
    }
}
