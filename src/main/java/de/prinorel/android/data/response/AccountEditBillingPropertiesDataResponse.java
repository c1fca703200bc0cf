/*
 * DataResponse whose payload is a list of FormComponent, linked by @CorrespondingEvent to
 * AccountEditBillingPropertiesDataEvent; Jackson writes the inherited fields, hence the FindBugs
 * suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.form.FormComponent;
import de.prinorel.android.data.event.AccountEditBillingPropertiesDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@CorrespondingEvent(AccountEditBillingPropertiesDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class AccountEditBillingPropertiesDataResponse extends DataResponse<List<FormComponent>> {

}
