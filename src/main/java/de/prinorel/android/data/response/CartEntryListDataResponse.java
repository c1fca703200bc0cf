/*
 * DataResponse whose payload is a list of CartEntry, linked by @CorrespondingEvent to
 * CartEntryListDataEvent; Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.cart.CartEntry;
import de.prinorel.android.data.event.CartEntryListDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@CorrespondingEvent(CartEntryListDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class CartEntryListDataResponse extends DataResponse<List<CartEntry>> {

}
