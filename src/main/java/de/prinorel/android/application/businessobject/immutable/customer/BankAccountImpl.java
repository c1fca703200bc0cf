/*
 * Holds a bank account's owner, IBAN, phone number, id and birth date. The birth date is kept both
 * as a Calendar and as a separate label string. Each value is returned exactly as stored and may
 * be null.
 */
package de.prinorel.android.application.businessobject.immutable.customer;

import de.prinorel.android.application.businessobject.interfaces.customer.BankAccount;

import java.util.Calendar;

import javax.annotation.Nullable;

/**
 * <p>
 * Implementation of interface {@link BankAccount}.
 * Calling the getters returns either expected objects or <code>null</code>.
 * </p>
 */
public class BankAccountImpl implements BankAccount {

    /**
     * The fields are protected so that BankAccountImpl$$Parcelable, in this package, can assign
     * them directly after the no-argument constructor runs.
     */
    protected String owner;
    protected String phoneNumber;
    protected String iban;
    protected String birthDateLabel;
    protected String id;
    protected Calendar birthDate;

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getOwner() {
        return owner;
    }

    @Nullable
    @Override
    public String getIban() {
        return iban;
    }

    @Nullable
    @Override
    public Calendar getBirthDate() {
        // Returns the stored Calendar itself, so any change a caller makes to it also changes this
        // account.
        return birthDate;
    }

    @Nullable
    @Override
    public String getBirthDateLabel() {
        return birthDateLabel;
    }

    @Nullable
    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
