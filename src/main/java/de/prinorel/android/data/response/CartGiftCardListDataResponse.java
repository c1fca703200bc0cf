/*
 * DataResponse whose payload is a list of GiftCard, linked by @CorrespondingEvent to
 * CartGiftCardListDataEvent; Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.cart.GiftCard;
import de.prinorel.android.data.event.CartGiftCardListDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@CorrespondingEvent(CartGiftCardListDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class CartGiftCardListDataResponse extends DataResponse<List<GiftCard>> {

}
