/*
 * Holds a price's figures, named total amount, minimum quantity, saved amount and percentage, and
 * base price with its content and unit, and returns each unchanged through the PriceAttributes
 * getters.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.interfaces.PriceAttributes;

/**
 * @see de.prinorel.android.application.businessobject.interfaces.PriceAttributes
 */
public class PriceAttributesImp implements PriceAttributes {

    /**
     * There are no setters or constructor arguments. In the shown code these protected fields are
     * assigned only by PriceAttributesImp$$Parcelable.read in the same package.
     */
    protected double totalAmount;

    protected int minQuantity;

    protected double savedAmount;

    protected double savedPercentage;

    protected int basePriceContent;

    protected String basePriceUnit;

    protected double basePrice;

    @Override
    public double getSavedPercentage() {
        return savedPercentage;
    }

    @Override
    public int getMinQuantity() {
        return minQuantity;
    }

    @Override
    public double getTotalAmount() {
        return totalAmount;
    }

    @Override
    public double getSavedAmount() {
        return savedAmount;
    }

    @Override
    public int getBasePriceContent() {
        return basePriceContent;
    }

    @Override
    public String getBasePriceUnit() {
        // Can be null, since the parcel reader stores whatever readString returns, including null.
        return basePriceUnit;
    }

    @Override
    public double getBasePrice() {
        return basePrice;
    }
}
