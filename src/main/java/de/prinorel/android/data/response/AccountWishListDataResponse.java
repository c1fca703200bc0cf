/*
 * DataResponse carrying a single WishList, linked by @CorrespondingEvent to
 * AccountWishListDataEvent; Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.account.WishList;
import de.prinorel.android.data.event.AccountWishListDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(AccountWishListDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class AccountWishListDataResponse extends DataResponse<WishList> {

}
