/*
 * DataResponse carrying a single ActionCode, linked by @CorrespondingEvent to
 * CartActionCodeDataEvent; Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.cart.ActionCode;
import de.prinorel.android.data.event.CartActionCodeDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(CartActionCodeDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class CartActionCodeDataResponse extends DataResponse<ActionCode> {

}
