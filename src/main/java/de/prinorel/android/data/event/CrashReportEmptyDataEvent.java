package de.prinorel.android.data.event;

import de.prinorel.android.data.response.CrashReportEmptyDataResponse;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Event carrying a CrashReportEmptyDataResponse and the trace passed to BaseEvent. The response can
 * be null.
 */
public class CrashReportEmptyDataEvent extends BaseEvent {

    @Nullable
    public final CrashReportEmptyDataResponse response;

    public CrashReportEmptyDataEvent(@Nonnull Trace trace, @Nullable CrashReportEmptyDataResponse response) {
        super(trace);
        this.response = response;
    }

}
