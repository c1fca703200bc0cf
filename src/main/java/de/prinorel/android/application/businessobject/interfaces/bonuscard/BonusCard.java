/*
 * Bonus card data: bonus and purchase values as doubles with a separate currency string, the card
 * name and barcode, and nullable creation, update and shipping dates.
 */
package de.prinorel.android.application.businessobject.interfaces.bonuscard;

import java.util.Calendar;

import javax.annotation.Nullable;

/**
 * Bonus Card data.
 */
public interface BonusCard {
    double getBonusValue();

    @Nullable
    String getCurrency();

    double getPurchaseValue();

    @Nullable
    String getName();

    @Nullable
    Calendar getCreationDate();

    @Nullable
    Calendar getLastUpdatedDate();

    @Nullable
    Calendar getShippingDate();

    @Nullable
    String getBarcode();
}
