/*
 * DataResponse carrying a CheckoutInformation payload, linked by @CorrespondingEvent to
 * CheckoutDataEvent; Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.CheckoutInformation;
import de.prinorel.android.data.event.CheckoutDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(CheckoutDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class CheckoutDataResponse extends DataResponse<CheckoutInformation> {

}
