/*
 * Read-only description of one selectable checkout option, used by Addressee for customer type,
 * salutation and academic title, with a code, display name, optional bank account and a non-null
 * price list.
 */
package de.prinorel.android.application.businessobject.interfaces.order;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.interfaces.customer.BankAccount;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutDetailsType {

    @Nullable
    String getCode();

    @Nullable
    String getName();

    @Nullable
    String getAdditionalInformation();

    @Nullable
    BankAccount getBankAccount();

    @Nonnull
    List<PriceImpl> getPrices();

    boolean isB2B();

}
