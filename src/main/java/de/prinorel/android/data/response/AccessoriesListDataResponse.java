/*
 * DataResponse whose payload is a list of Product; @CorrespondingEvent ties it to
 * AccessoriesListDataEvent, and Jackson fills the inherited fields, hence the FindBugs
 * suppression.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.Product;
import de.prinorel.android.data.event.AccessoriesListDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@CorrespondingEvent(AccessoriesListDataEvent.class)
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Jackson is used to write the values")
public class AccessoriesListDataResponse extends DataResponse<List<Product>> {

}
