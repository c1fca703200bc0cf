package de.prinorel.android.application.event;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the changed address items.
 */
public class ChangeAddressServiceEvent {

    /**
     * Type of address.
     */
    @Nullable
    public final String type;

    /**
     * The address data.
     */
    @Nullable
    public final String data;

    /**
     * Unlike the other events here, this one takes no trace and does not extend BaseEvent. Both
     * strings are stored as given.
     */
    public ChangeAddressServiceEvent(@Nonnull String type, @Nullable String data) {
        this.type = type;
        this.data = data;
    }
}
