/*
 * Binds DataResponse to the prepare payload type imported here and adds no members.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.ConradPayPalPrepare;
import de.prinorel.android.data.event.ConradPayPalPrepareEvent;

/**
 * Names the event class paired with this response.
 */
@CorrespondingEvent(ConradPayPalPrepareEvent.class)
public class ConradPayPalPrepareDataResponse extends DataResponse<ConradPayPalPrepare> {
}
