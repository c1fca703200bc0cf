/*
 * Binds DataResponse to the cancel payload type imported here and adds no members.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.ConradPayPalCancel;
import de.prinorel.android.data.event.ConradPayPalCancelEvent;

/**
 * Names the event class paired with this response.
 */
@CorrespondingEvent(ConradPayPalCancelEvent.class)
public class ConradPayPalCancelDataResponse extends DataResponse<ConradPayPalCancel> {
}
