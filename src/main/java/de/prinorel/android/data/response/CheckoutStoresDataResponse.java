/*
 * Fixes the data field of DataResponse to a list of Stores, so the shared status, error, analytics
 * and notification fields come along unchanged.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.order.Stores;
import de.prinorel.android.data.event.CheckoutStoresDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Names the event class paired with this response.
 */
@CorrespondingEvent(CheckoutStoresDataEvent.class)
@SuppressFBWarnings(
        justification = "Jackson is used to write the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"
)
public class CheckoutStoresDataResponse extends DataResponse<List<Stores>> {
}
