/*
 * An amount as a float plus a currency string; BasePrice extends this class with a quantity and a
 * unit.
 */
package de.prinorel.android.data.dto.search2.hits;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
        justification = "ModelMapper is used to read the values and Jackson to write",
        value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"}
)
public class Price
{
    public float amount;
    public String currency;
}
