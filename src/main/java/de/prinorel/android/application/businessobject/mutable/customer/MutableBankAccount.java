package de.prinorel.android.application.businessobject.mutable.customer;

import de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl;
import de.prinorel.android.application.businessobject.interfaces.customer.BankAccount;

import java.util.Calendar;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.modelmapper.ModelMapper;

/**
 * Mutable Copy of the * {@link BankAccount} class.
 * This is only used to create and modify BankAccount.
 * To be used with {@link org.modelmapper.ModelMapper}
 *
 * @see BankAccountImpl
 */
public class MutableBankAccount extends BankAccountImpl {

    /**
     * Copies the matching properties of the given account into this instance, so it starts as an
     * editable copy.
     */
    public MutableBankAccount(@Nonnull BankAccount immutableBankAccount,
                              @Nonnull ModelMapper modelMapper) {
        modelMapper.map(immutableBankAccount, this);
    }

    /**
     * Leaves every field at its default, for building a new account from scratch.
     */
    public MutableBankAccount() {
    }


    /**
     * The value is stored in the field named owner, not accountOwner.
     */
    public void setAccountOwner(@Nullable String accountOwner) {
        this.owner = accountOwner;
    }

    public void setIban(@Nullable String iban) {
        this.iban = iban;
    }

    public void setDateOfBirth(@Nullable Calendar birthDate) {
        this.birthDate = birthDate;
    }


    public void getPhoneNumber(@Nullable String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
