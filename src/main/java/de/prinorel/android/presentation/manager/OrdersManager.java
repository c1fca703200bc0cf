package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.account.Order;
import de.prinorel.android.application.businessobject.interfaces.account.OrdersList;

import javax.annotation.Nullable;

/**
 * Results are not returned directly. They arrive asynchronously through the registered
 * OrdersUpdateListener callbacks.
 */
public interface OrdersManager {

    void registerListener(OrdersUpdateListener l);

    void unregisterListener(OrdersUpdateListener l);

    /**
     * used to reset last time request has been executed and fetch new data from service
     */
    void refreshOrdersList(@NonNull String period,
                           @NonNull String page,
                           @NonNull String perPage,
                           @NonNull String sortKey,
                           @NonNull String sortOrder);

    /**
     * requesting OrdersList: only if it's empty
     * In other case event {@link OrdersUpdateListener#onOrdersListUpdated()} will be raised
     */
    void requestOrdersList(@NonNull String period,
                                    @NonNull String page,
                                    @NonNull String perPage,
                                    @NonNull String sortKey,
                                    @NonNull String sortOrder);

    /**
     * Period may be null or empty. The implementation then uses getDefaultPeriodInMonth(). Like
     * requestOrdersList, it fetches only when no list is cached.
     */
    void requestOrdersListDefault(@Nullable String period);
    /**
     * used to reset last time request has been executed and fetch new data from service
     */
    void refreshOrdersListDefault(@Nullable String period);

    /**
     * used to reset last time request has been executed and fetch new data from service
     * only if user is logged in
     */
    void requestOrdersListFirst(@NonNull String period,
                                       @NonNull String page,
                                       @NonNull String perPage,
                                       @NonNull String sortKey,
                                       @NonNull String sortOrder);

    /**
     * Not cached. The outcome is reported only through onOrderLoaded or onOrderLoadError.
     */
    void requestOrder(@NonNull String orderId);

    /**
     * Null before the first successful load and right after any refresh.
     */
    OrdersList getOrdersList();

    /**
     * Number of months, as a string.
     */
    String getDefaultPeriodInMonth();

    int getOrdersItemsCount();

    interface OrdersUpdateListener {
        void onOrdersListUpdated();

        /**
         * message may be null.
         */
        void onOrdersListLoadError(@Nullable String message);

        void onOrderLoaded(@NonNull Order order);

        void onOrderLoadError(@Nullable String message);

    }
}
