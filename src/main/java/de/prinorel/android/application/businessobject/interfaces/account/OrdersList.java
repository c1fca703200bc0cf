package de.prinorel.android.application.businessobject.interfaces.account;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Orders List should contain data of OrderHead entries and related pagination.
 */
public interface OrdersList {
    @Nullable
    String getSortOrderKey();

    @Nullable
    String getSortOrder();

    /**
     * May be null, unlike the order head list.
     */
    @Nullable
    Pagination getPagination();

    /**
     * Never null, so callers can iterate without a null check; it may be empty.
     */
    @Nonnull
    List<? extends OrderHead> getOrderHead();

    int getIntervalInMonths();

    int getTotalNumberOfOrders();
}
