/*
 * Event that reports a process error by passing its Trace on to the base event.
 */
package de.prinorel.android.process.event;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;

public class ProcessErrorEvent extends BaseEvent
{
    public ProcessErrorEvent(@Nonnull Trace trace)
    {
        super(trace);
    }
}
