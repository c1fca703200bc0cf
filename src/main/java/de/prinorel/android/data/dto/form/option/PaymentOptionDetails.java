/*
 * Holds the code, name, list of prices and bank account that make up the detailed payment type
 * nested inside a PaymentOption.
 */
package de.prinorel.android.data.dto.form.option;

import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.customer.BankAccount;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Details of a payment option choice.
 */
@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class PaymentOptionDetails {

    public String code;
    public String name;
    public List<Price> prices;
    public BankAccount bankAccount;
}
