/*
 * Groups extra billing fields for an order: VAT ID, trade register number, birth date, academic
 * title and fax number.
 */
package de.prinorel.android.data.dto.order;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;

/**
 * Billing information.
 */
@SuppressWarnings({"PublicField"})
@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class BillingInfo {
    public String vatId;
    public String tradeRegisterNumber;
    // A Calendar also carries a time of day and a time zone along with the date.
    public Calendar birthDate;
    public String academicTitle;
    public String faxNumber;

}
