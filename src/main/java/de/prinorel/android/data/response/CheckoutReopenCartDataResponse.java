/*
 * DataResponse carrying a CheckoutReopenCart payload, linked by @CorrespondingEvent to
 * CheckoutReopenCartEvent, with no FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.CheckoutReopenCart;
import de.prinorel.android.data.event.CheckoutReopenCartEvent;

@CorrespondingEvent(CheckoutReopenCartEvent.class)
public class CheckoutReopenCartDataResponse extends DataResponse<CheckoutReopenCart> {

}
