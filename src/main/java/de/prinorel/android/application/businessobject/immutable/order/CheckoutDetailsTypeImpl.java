/*
 * Holds a checkout details entry: a code, a name, a B2B flag, additional text, an optional bank
 * account and a list of prices, exposed through CheckoutDetailsType. The protected fields have no
 * setters here and are assigned from outside, for example by
 * CheckoutDetailsTypeImpl$$Parcelable.read.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl;
import de.prinorel.android.application.businessobject.interfaces.customer.BankAccount;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutDetailsType;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutDetailsTypeImpl implements CheckoutDetailsType {

    protected BankAccountImpl bankAccount;

    protected String additionalInformation;

    protected String code;

    /**
     * Stays false unless assigned.
     */
    protected boolean b2B;

    protected String name;

    protected List<PriceImpl> prices;

    @Nullable
    @Override
    public String getCode() {
        return code;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isB2B() {
        return b2B;
    }

    @Nullable
    @Override
    public String getAdditionalInformation() {
        return additionalInformation;
    }

    @Nullable
    @Override
    public BankAccount getBankAccount() {
        return bankAccount;
    }

    @Nonnull
    @Override
    public List<PriceImpl> getPrices() {
        // Null becomes an empty list; otherwise the stored list itself is returned, not a
        // read-only view as CheckoutDataImpl's list getters give.
        return prices == null ? Collections.<PriceImpl>emptyList() : prices;
    }

}
