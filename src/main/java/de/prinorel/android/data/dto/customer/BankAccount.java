/*
 * Plain holder for one customer bank account, with public mutable fields and no methods. Any field
 * the data leaves out stays null.
 */
package de.prinorel.android.data.dto.customer;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;

@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class BankAccount {
    public String id;
    public Calendar birthDate;
    // Each label string sits beside its value rather than inside it.
    public String birthDateLabel;
    public String iban;
    public String ibanLabel;
    public String owner;
    public String ownerLabel;
    public String phoneNumber;
}
