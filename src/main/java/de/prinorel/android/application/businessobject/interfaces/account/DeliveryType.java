/*
 * Describes a delivery option by code and name, with its prices, additional cost text and delivery
 * information.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import de.prinorel.android.application.businessobject.interfaces.Price;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface DeliveryType {
    @Nullable
    String getCode();

    @Nullable
    String getName();
    
    /**
     * Non-null, so callers may iterate the prices without a check.
     */
    @Nonnull
    List<? extends Price> getPrices();

    @Nullable
    String getAdditionalCosts();

    @Nullable
    String getDeliveryInformation();
}
