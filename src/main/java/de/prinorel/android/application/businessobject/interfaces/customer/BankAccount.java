/*
 * Read-only view of a customer's bank account. It gives the holder, IBAN and phone number, and the
 * birth date both as a display label and as a Calendar. Every getter may return null.
 */
package de.prinorel.android.application.businessobject.interfaces.customer;

import java.util.Calendar;

import javax.annotation.Nullable;

public interface BankAccount
{
    @Nullable
    public String getId();

    @Nullable
    public String getOwner();

    @Nullable
    public String getIban();

    @Nullable
    public String getPhoneNumber();

    @Nullable
    public String getBirthDateLabel();

    @Nullable
    public Calendar getBirthDate();
}
