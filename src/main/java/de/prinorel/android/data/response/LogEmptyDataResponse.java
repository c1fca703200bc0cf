/*
 * Extends DataResponse as a raw type, so data is seen as Object and only the shared envelope
 * fields carry their declared types.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.event.LogEmptyDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Names the event class paired with this response.
 */
@CorrespondingEvent(LogEmptyDataEvent.class)
@SuppressFBWarnings(
        justification = "Jackson is used to write the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"
)
public class LogEmptyDataResponse extends DataResponse {
}
