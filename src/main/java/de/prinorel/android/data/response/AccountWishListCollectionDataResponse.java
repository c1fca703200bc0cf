/*
 * DataResponse whose payload is a list of WishList, linked by @CorrespondingEvent to
 * AccountWishListCollectionDataEvent; Jackson writes the inherited fields, hence the FindBugs
 * suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.account.WishList;
import de.prinorel.android.data.event.AccountWishListCollectionDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@CorrespondingEvent(AccountWishListCollectionDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class AccountWishListCollectionDataResponse extends DataResponse<List<WishList>> {

}
