/*
 * DataResponse carrying a BonusCard payload, linked by @CorrespondingEvent to BonusCardDataEvent;
 * Jackson writes the inherited fields, hence the FindBugs suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.BonusCard;
import de.prinorel.android.data.event.BonusCardDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@CorrespondingEvent(BonusCardDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class BonusCardDataResponse extends DataResponse<BonusCard> {

}
