/*
 * Holds the detail figures of a price: a base price with its unit and content, a minimum quantity,
 * a total, and the saved amount and percentage. The numeric fields default to 0 when unset.
 */
package de.prinorel.android.data.dto;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write",
        value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class PriceAttributes {

    public String basePriceUnit;
    public double totalAmount;
    public int minQuantity;
    public int basePriceContent;
    public double savedPercentage;
    public double savedAmount;
    public double basePrice;

}
