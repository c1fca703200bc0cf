/*
 * DataResponse carrying a Cart payload, linked by @CorrespondingEvent to CartDataEvent; Jackson
 * writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.cart.Cart;
import de.prinorel.android.data.event.CartDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(CartDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class CartDataResponse extends DataResponse<Cart> {

}
