/*
 * DataResponse carrying a single Order, linked by @CorrespondingEvent to AccountOrderDataEvent;
 * Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.account.Order;
import de.prinorel.android.data.event.AccountOrderDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(AccountOrderDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class AccountOrderDataResponse extends DataResponse<Order> {

}
