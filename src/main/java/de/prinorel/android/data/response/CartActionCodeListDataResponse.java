/*
 * DataResponse whose payload is a list of ActionCode, linked by @CorrespondingEvent to
 * CartActionCodeListDataEvent; Jackson writes the inherited fields, hence the FindBugs
 * suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.cart.ActionCode;
import de.prinorel.android.data.event.CartActionCodeListDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@CorrespondingEvent(CartActionCodeListDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class CartActionCodeListDataResponse extends DataResponse<List<ActionCode>> {

}
