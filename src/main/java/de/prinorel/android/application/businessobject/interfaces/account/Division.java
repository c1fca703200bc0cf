/*
 * Groups order positions of one type with optional invoice number, invoice link, tracking supplier
 * and tracking link.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface Division {
    @Nullable
    String getType();

    /**
     * Declared non-null, unlike the other getters, so positions can be iterated directly.
     */
    @Nonnull
    List<? extends CartEntry> getPositions();

    @Nullable
    String getInvoiceNumber();

    @Nullable
    String getInvoiceLink();

    @Nullable
    String getTrackingSupplier();

    @Nullable
    String getTrackingLink();
}
