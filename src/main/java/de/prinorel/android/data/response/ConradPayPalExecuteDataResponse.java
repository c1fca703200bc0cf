/*
 * Binds DataResponse to the execute payload type imported here and adds no members.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.ConradPayPalExecute;
import de.prinorel.android.data.event.ConradPayPalExecuteEvent;

/**
 * Names the event class paired with this response.
 */
@CorrespondingEvent(ConradPayPalExecuteEvent.class)
public class ConradPayPalExecuteDataResponse extends DataResponse<ConradPayPalExecute> {
}
