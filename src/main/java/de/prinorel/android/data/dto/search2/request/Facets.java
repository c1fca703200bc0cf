/*
 * Pairs a facet field name with an int size; both fields are public, are set directly, and are
 * read and written field by field by Facets$$Parcelable.
 */
package de.prinorel.android.data.dto.search2.request;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
        justification = "ModelMapper is used to read the values and Jackson to write",
        value = {
                "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
        }
)
public class Facets {
    public String field;
    public int size;
}
