/*
 * A Price that adds an int quantity and a localized unit string to the inherited amount and
 * currency.
 */
package de.prinorel.android.data.dto.search2.hits;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
        justification = "ModelMapper is used to read the values and Jackson to write",
        value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD"}
)
public class BasePrice extends Price
{
    public int quantity;
    public String localizedUnit;
}
