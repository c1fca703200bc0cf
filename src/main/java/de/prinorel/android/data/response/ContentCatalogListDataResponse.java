/*
 * Binds DataResponse to a list of Catalog entries. The type argument is fixed in the extends
 * clause, so reflection on the superclass still recovers it.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.Catalog;
import de.prinorel.android.data.event.ContentCatalogDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Names the event class paired with this response.
 */
@CorrespondingEvent(ContentCatalogDataEvent.class)
@SuppressFBWarnings(
        justification = "Jackson is used to write the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"
)
public class ContentCatalogListDataResponse extends DataResponse<List<Catalog>> {
}
