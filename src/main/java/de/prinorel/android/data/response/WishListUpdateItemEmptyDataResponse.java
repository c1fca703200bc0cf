package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.event.WishListUpdateItemEmptyDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * @brief Response to trigger a {@link WishListUpdateItemEmptyDataEvent}
 *
 */
@CorrespondingEvent(WishListUpdateItemEmptyDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class WishListUpdateItemEmptyDataResponse extends DataResponse {}
