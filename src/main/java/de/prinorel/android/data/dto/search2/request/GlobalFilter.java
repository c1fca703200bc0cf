/*
 * Holds one global filter as a field name, a type string and a list of string values, all public
 * fields without defaults, so values stays null unless set.
 */
package de.prinorel.android.data.dto.search2.request;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
        justification = "ModelMapper is used to read the values and Jackson to write",
        value = {
                "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
                "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD",
        }
)
public class GlobalFilter {
    public String field;
    public String type;
    public List<String> values;
}
