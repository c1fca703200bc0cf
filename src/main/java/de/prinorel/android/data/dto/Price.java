/*
 * Holds a price as a double amount, a currency string, a PriceType and PriceAttributes;
 * Price$$Parcelable writes these same four fields.
 */
package de.prinorel.android.data.dto;

import de.prinorel.android.data.type.PriceType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write",
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class Price {

    public PriceType type;
    public double amount;
    public String currency;
    public PriceAttributes attributes;

}
