/*
 * DataResponse carrying a CheckoutPrepareSubmit payload, linked by @CorrespondingEvent to
 * CheckoutPrepareSubmitEvent, with no FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.CheckoutPrepareSubmit;
import de.prinorel.android.data.event.CheckoutPrepareSubmitEvent;

@CorrespondingEvent(CheckoutPrepareSubmitEvent.class)
public class CheckoutPrepareSubmitDataResponse extends DataResponse<CheckoutPrepareSubmit> {

}
