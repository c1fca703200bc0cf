/*
 * Holds a price value made of an amount, a currency, a type and optional attributes, readable
 * through the Price getters. Equality and hashing use the amount, currency and type only.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.PriceAttributes;
import de.prinorel.android.application.businessobject.type.PriceType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

/**
 * @see de.prinorel.android.application.businessobject.interfaces.Price
 */
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD",
                    justification = "ModelMapper maps the DTO to this object")
public class PriceImpl implements Price {
    /**
     * There are no setters. In the shown code these fields are assigned only by
     * PriceImpl$$Parcelable.read in the same package.
     */
    protected double amount;

    protected PriceType priceType;

    protected String currency;

    protected PriceAttributesImp attributes;

    @Override
    public double getAmount() {
        return amount;
    }

    @Nullable
    @Override
    public String getCurrency() {
        return currency;
    }

    @Nullable
    @Override
    public PriceType getType() {
        return priceType;
    }

    @Nullable
    @Override
    public PriceAttributes getPriceAttributes() {
        return attributes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass comparison means an instance of any subclass is never equal to a plain
        // PriceImpl.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        PriceImpl priceImpl = (PriceImpl) other;

        // Double.compare treats 0.0 and -0.0 as different and NaN as equal to NaN. This matches
        // the doubleToLongBits hashing below, so equal prices always hash alike.
        if (Double.compare(priceImpl.amount, amount) != 0) {
            return false;
        }
        if (currency != null ? !currency.equals(priceImpl.currency) : priceImpl.currency != null) {
            return false;
        }
        // Enum constants are compared by reference, and two null types count as equal.
        if (priceType != priceImpl.priceType) {
            return false;
        }

        // The attributes are not compared, so two prices differing only in their attributes are
        // equal.
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds the 64 bits into an int by XOR of the high and low halves. For amount 1.0 the bits
        // are 0x3FF0000000000000, giving 0x3FF00000 XOR 0 = 0x3FF00000.
        temp = Double.doubleToLongBits(amount);
        result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (priceType != null ? priceType.hashCode() : 0);
        return result;
    }
}
