package de.prinorel.android.data.dto.order;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Reference details of the order.
 */
@SuppressWarnings({"PublicField"})
@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class ReferenceDetails {
    // A boxed Integer, so an absent maximum length stays null instead of defaulting to 0.
    public Integer maxLength;
    public String label;
    public String value;

    /**
     * Instantiates reference details.
     *
     * @param maxLength Max length.
     * @param label     Reference number label.
     * @param value     Reference number value.
     */
    public ReferenceDetails(Integer maxLength, String label, String value) {
        // Arguments are stored as given, with no check that value fits within maxLength or that
        // any argument is non-null.
        this.maxLength = maxLength;
        this.label = label;
        this.value = value;
    }

}
