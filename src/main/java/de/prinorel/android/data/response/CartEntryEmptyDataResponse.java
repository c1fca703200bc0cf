/*
 * Extends the raw DataResponse with no type argument, so it declares no payload type;
 * @CorrespondingEvent links it to CartEntryEmptyDataEvent.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.event.CartEntryEmptyDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(CartEntryEmptyDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class CartEntryEmptyDataResponse extends DataResponse {

}
