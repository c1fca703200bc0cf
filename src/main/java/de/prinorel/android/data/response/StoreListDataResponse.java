/*
 * Uses the same Store element type as StoreDataResponse, but its data field holds a list of stores
 * rather than one.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.Store;
import de.prinorel.android.data.event.StoreListDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Names the event class paired with this list response, which differs from the single-store one.
 */
@CorrespondingEvent(StoreListDataEvent.class)
@SuppressFBWarnings(
        justification = "Jackson is used to write the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"
)
public class StoreListDataResponse extends DataResponse<List<Store>> {
}
