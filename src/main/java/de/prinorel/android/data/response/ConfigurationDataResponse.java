/*
 * Binds DataResponse to a single Configuration payload in its data field and adds no fields or
 * methods of its own.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.Configuration;
import de.prinorel.android.data.event.ConfigurationDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Names the event class paired with this response.
 */
@CorrespondingEvent(ConfigurationDataEvent.class)
@SuppressFBWarnings(
        justification = "Jackson is used to write the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"
)
public class ConfigurationDataResponse extends DataResponse<Configuration> {
}
