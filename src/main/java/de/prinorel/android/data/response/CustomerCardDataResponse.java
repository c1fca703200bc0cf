/*
 * Binds DataResponse to a single CustomerCard payload in its data field and adds no members.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.CustomerCard;
import de.prinorel.android.data.event.CustomerCardDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Names the paired event class. The class declares no fields, so the suppressed warning concerns
 * the inherited envelope fields.
 */
@CorrespondingEvent(CustomerCardDataEvent.class)
@SuppressFBWarnings(
        justification = "Jackson is used to write the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"
)
public class CustomerCardDataResponse extends DataResponse<CustomerCard> {
}
