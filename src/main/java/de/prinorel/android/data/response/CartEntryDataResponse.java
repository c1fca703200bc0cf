/*
 * DataResponse carrying a single CartEntry, linked by @CorrespondingEvent to CartEntryDataEvent;
 * Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.cart.CartEntry;
import de.prinorel.android.data.event.CartEntryDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(CartEntryDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class CartEntryDataResponse extends DataResponse<CartEntry> {

}
