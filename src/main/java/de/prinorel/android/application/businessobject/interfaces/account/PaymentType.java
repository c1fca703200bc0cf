/*
 * A payment option with its code, display name, an optional bank account and a non-null list of
 * prices attached to it.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.customer.BankAccount;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Describes payment type.
 */
public interface PaymentType {
    @Nullable
    String getCode();

    @Nullable
    String getName();

    @Nullable
    BankAccount getBankAccount();

    /**
     * Annotated non-null, so callers can iterate the prices without a null check, unlike the other
     * members here.
     */
    @Nonnull
    List<? extends Price> getPrices();
}
