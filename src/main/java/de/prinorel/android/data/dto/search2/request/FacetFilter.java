package de.prinorel.android.data.dto.search2.request;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
        justification = "ModelMapper is used to read the values and Jackson to write",
        value = {
                "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
        }
)
public class FacetFilter {
    public String field;
    public String type;
    // May be null. The parcel form keeps a null list and an empty list apart.
    public List<String> values;
}
