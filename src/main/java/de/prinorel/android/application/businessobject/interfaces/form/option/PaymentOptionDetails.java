/*
 * Details of a payment method: a code and name, an optional bank account and a list of prices. The
 * prices list is marked non-null so callers can iterate it directly, while the other values may be
 * null.
 */
package de.prinorel.android.application.businessobject.interfaces.form.option;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.customer.BankAccount;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface PaymentOptionDetails
{
    @Nullable
    String getCode();

    @Nullable
    String getName();

    @Nullable
    BankAccount getBankAccount();

    @Nonnull
    List<? extends Price> getPrices();
}
