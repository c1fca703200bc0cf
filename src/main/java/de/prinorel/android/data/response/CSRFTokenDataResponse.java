/*
 * DataResponse carrying a CSRFToken payload, linked by @CorrespondingEvent to CSRFTokenDataEvent;
 * Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.CSRFToken;
import de.prinorel.android.data.event.CSRFTokenDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(CSRFTokenDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class CSRFTokenDataResponse extends DataResponse<CSRFToken> {

}
