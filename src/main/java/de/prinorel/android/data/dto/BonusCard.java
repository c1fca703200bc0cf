/*
 * Carries bonus card data; Jackson maps the JSON keys id and createdDate onto barcode and
 * creationDate, and the other fields keep their own names.
 */
package de.prinorel.android.data.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;

@SuppressFBWarnings(justification = "the fields are read on the app server side",
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class BonusCard {

    @JsonProperty("id")
    public String barcode;
    @JsonProperty("createdDate")
    public Calendar creationDate;
    public Calendar lastUpdatedDate;
    public Calendar shippingDate;
    public String name;
    public String currency;
    public Double bonusValue;
    public Double purchaseValue;

}
