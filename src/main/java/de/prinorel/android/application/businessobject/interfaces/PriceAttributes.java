/*
 * Holds base price, its content and unit, minimum quantity, saved amount and percentage, and a
 * total amount for a price.
 */
package de.prinorel.android.application.businessobject.interfaces;

/**
 * Represents attributes of a Price.
 */
public interface PriceAttributes {

    double getBasePrice();

    int getBasePriceContent();

    String getBasePriceUnit();

    int getMinQuantity();

    double getSavedAmount();

    double getSavedPercentage();

    double getTotalAmount();
}
