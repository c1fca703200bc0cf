/*
 * Binds DataResponse to a single Store payload in its data field and adds no members.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.Store;
import de.prinorel.android.data.event.StoreDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Names the paired event class. The class declares no fields, so the suppressed warning concerns
 * the inherited envelope fields.
 */
@CorrespondingEvent(StoreDataEvent.class)
@SuppressFBWarnings(
        justification = "Jackson is used to write the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"
)
public class StoreDataResponse extends DataResponse<Store> {
}
