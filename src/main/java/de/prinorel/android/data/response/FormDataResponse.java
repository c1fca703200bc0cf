/*
 * Binds DataResponse to a FormErrors payload, so the data field holds form errors next to the
 * shared success and status fields.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.FormErrors;
import de.prinorel.android.data.event.FormDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Names the event class paired with this response.
 */
@CorrespondingEvent(FormDataEvent.class)
@SuppressFBWarnings(
        justification = "Jackson is used to write the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"
)
public class FormDataResponse extends DataResponse<FormErrors> {
}
