/*
 * Describes a price as an amount with an optional currency, price type and further attributes such
 * as the base price.
 */
package de.prinorel.android.application.businessobject.interfaces;

import de.prinorel.android.application.businessobject.type.PriceType;

import javax.annotation.Nullable;

/**
 * Location independent price info.
 *
 */
public interface Price {

    double getAmount();

    @Nullable
    String getCurrency();

    @Nullable
    PriceType getType();

    @Nullable
    PriceAttributes getPriceAttributes();
}
