/*
 * Binds DataResponse to the accept payload type imported here and adds no members.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.ConradPayPalAccept;
import de.prinorel.android.data.event.ConradPayPalAcceptEvent;

/**
 * Names the event class paired with this response.
 */
@CorrespondingEvent(ConradPayPalAcceptEvent.class)
public class ConradPayPalAcceptDataResponse extends DataResponse<ConradPayPalAccept> {
}
