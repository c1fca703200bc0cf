/*
 * DataResponse whose payload is a list of AccountComponent, linked by @CorrespondingEvent to
 * AccountManageDataEvent; Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.account.AccountComponent;
import de.prinorel.android.data.event.AccountManageDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@CorrespondingEvent(AccountManageDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class AccountManageDataResponse extends DataResponse<List<AccountComponent>> {

}
