/*
 * Holds one bonus card's data: name, barcode, three Calendar dates, bonus and purchase amounts and
 * a currency, all exposed read-only through the BonusCard getters. The class has no setters. In
 * the shown code its fields are assigned only by BonusCardImpl$$Parcelable.read, which sets them
 * directly from the same package.
 */
package de.prinorel.android.application.businessobject.immutable.bonuscard;

import de.prinorel.android.application.businessobject.interfaces.bonuscard.BonusCard;

import java.util.Calendar;

import javax.annotation.Nullable;

public class BonusCardImpl implements BonusCard {
    protected String name;
    protected String barcode;
    protected Calendar creationDate;
    protected Calendar lastUpdatedDate;
    protected Calendar shippingDate;
    protected double bonusValue;
    protected double purchaseValue;
    protected String currency;

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public String getBarcode() {
        return barcode;
    }

    @Override
    @Nullable
    public Calendar getCreationDate() {
        return creationDate;
    }

    @Override
    @Nullable
    public Calendar getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    @Override
    @Nullable
    public Calendar getShippingDate() {
        return shippingDate;
    }

    @Override
    public double getBonusValue() {
        return bonusValue;
    }

    @Override
    public double getPurchaseValue() {
        return purchaseValue;
    }

    @Override
    @Nullable
    public String getCurrency() {
        return currency;
    }
}
