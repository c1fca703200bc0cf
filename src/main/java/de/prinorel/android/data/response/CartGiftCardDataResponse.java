/*
 * DataResponse carrying a single GiftCard, linked by @CorrespondingEvent to CartGiftCardDataEvent;
 * Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.cart.GiftCard;
import de.prinorel.android.data.event.CartGiftCardDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(CartGiftCardDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class CartGiftCardDataResponse extends DataResponse<GiftCard> {

}
