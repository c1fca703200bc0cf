package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link de.prinorel.android.transport.event.EventBus} event for showing the
 * returned {@link Configuration}.
 */
public class ConfigurationServiceEvent extends BaseEvent {

    /**
     * A configuration JSON object.
     */
    @Nullable
    public final Configuration configuration;

    /**
     * The configuration may be null and is stored as given. Subscribers must check for null before
     * reading from it.
     */
    public ConfigurationServiceEvent(@Nonnull Trace trace, @Nullable Configuration configuration) {
        super(trace);
        this.configuration = configuration;
    }
}
