/*
 * DataResponse carrying an Authentication payload, linked by @CorrespondingEvent to
 * AuthenticationDataEvent; Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.Authentication;
import de.prinorel.android.data.event.AuthenticationDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(AuthenticationDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class AuthenticationDataResponse extends DataResponse<Authentication> {

}
