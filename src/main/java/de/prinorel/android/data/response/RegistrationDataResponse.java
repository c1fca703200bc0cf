/*
 * Binds DataResponse to a list of ContentComponent items, the same payload type as the content
 * page responses.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.content.ContentComponent;
import de.prinorel.android.data.event.RegistrationDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * This event class is the only thing that sets this class apart from the other
 * List<ContentComponent> responses.
 */
@CorrespondingEvent(RegistrationDataEvent.class)
@SuppressFBWarnings(
        justification = "Jackson is used to write the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"
)
public class RegistrationDataResponse extends DataResponse<List<ContentComponent>> {
}
