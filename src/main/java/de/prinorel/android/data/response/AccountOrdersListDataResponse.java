/*
 * DataResponse carrying one OrdersList object, linked by @CorrespondingEvent to
 * AccountOrdersListDataEvent; Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.account.OrdersList;
import de.prinorel.android.data.event.AccountOrdersListDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(AccountOrdersListDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class AccountOrdersListDataResponse extends DataResponse<OrdersList> {

}
