package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.event.WishListAddItemEmptyDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * @brief Response to trigger a {@link WishListAddItemEmptyDataEvent}
 *
 */
@CorrespondingEvent(WishListAddItemEmptyDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class WishListAddItemEmptyDataResponse extends DataResponse {}
