/*
 * Carries a map from String keys to MappedAvailability values along with the Trace kept by
 * BaseEvent.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.data.dto.search2.priceandavailability.MappedAvailability;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AvailabilityTranslationServiceEvent extends BaseEvent {

    /**
     * No annotation here, but the constructor accepts a null map, so this field can be null.
     */
    public final Map<String, MappedAvailability> mappedAvailabilities;

    public AvailabilityTranslationServiceEvent(@Nonnull Trace trace, @Nullable Map<String, MappedAvailability> result) {
        super(trace);
        this.mappedAvailabilities = result;
    }
}
