/*
 * Event holding one URL mapping, possibly null, in a public final field; the trace goes to the
 * BaseEvent constructor and the mapping reference is stored unchanged.
 */
package de.prinorel.android.application.event;

import de.prinorel.android.application.businessobject.interfaces.UrlMapping;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class UrlMappingServiceEvent extends BaseEvent {

    @Nullable
    public final UrlMapping urlMapping;

    public UrlMappingServiceEvent(@Nonnull final Trace aTraceIn, @Nullable final UrlMapping aUrlMapping) {
      super(aTraceIn);
      urlMapping = aUrlMapping;
    }

}
