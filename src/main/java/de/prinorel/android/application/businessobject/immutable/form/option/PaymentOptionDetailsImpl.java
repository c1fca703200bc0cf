/*
 * Payment option details: a code, a name, an optional bank account and a list of prices. The
 * getters return the bank account through its interface type and the prices as a read-only view.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.customer.BankAccount;
import de.prinorel.android.application.businessobject.interfaces.form.option.PaymentOptionDetails;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class PaymentOptionDetailsImpl implements PaymentOptionDetails {

    protected BankAccountImpl bankAccount;

    protected String code;

    protected String name;

    protected List<PriceImpl> prices;

    @Override
    @Nullable
    public String getCode() {
        return this.code;
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    @Override
    @Nonnull
    public List<? extends Price> getPrices() {
        // Callers never receive null: a missing list becomes an empty list. Otherwise they get an
        // unmodifiable view, so the internal list cannot be changed through the getter, although
        // the view shows later changes to the field's list.
        return this.prices == null ? Collections.<PriceImpl>emptyList() : Collections.unmodifiableList(this.prices);
    }

    @Override
    @Nullable
    public BankAccount getBankAccount() {
        return this.bankAccount;
    }

}
