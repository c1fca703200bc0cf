/*
 * Binds DataResponse to a list of ContentComponent items and adds no fields or methods.
 */
package de.prinorel.android.data.response;

import de.prinorel.android.data.CorrespondingEvent;
import de.prinorel.android.data.dto.content.ContentComponent;
import de.prinorel.android.data.event.ContentDataTrackingStatementDataEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * This event class is the only difference from the other List<ContentComponent> responses, which
 * otherwise have identical declarations and annotations.
 */
@CorrespondingEvent(ContentDataTrackingStatementDataEvent.class)
@SuppressFBWarnings(
        justification = "Jackson is used to write the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"
)
public class ContentDataTrackingStatementDataResponse extends DataResponse<List<ContentComponent>> {
}
