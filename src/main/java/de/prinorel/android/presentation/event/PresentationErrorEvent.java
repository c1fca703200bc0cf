/*
 * A BaseEvent for presentation errors that adds nothing of its own and only forwards the given
 * Trace.
 */
package de.prinorel.android.presentation.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

public class PresentationErrorEvent extends BaseEvent {

    public PresentationErrorEvent(final Trace trace) {
        super(trace);
    }
}
