/*
 * Header data of an order: date strings, id, status and prices.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.Price;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface OrderHead {
    /**
     * Both full date strings are declared non-null, while the plain order date may be null.
     */
    @NonNull
    String getFullDate();

    @NonNull
    String getFullDateNederlands();

    @Nullable
    String getOrderDate();

    @Nullable
    String getOrderId();

    @Nullable
    OrderStatus getOrderStatus();

    @Nonnull
    List<? extends Price> getPrices();
}
