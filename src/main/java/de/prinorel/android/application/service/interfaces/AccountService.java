/*
 * Declares the account area's remote calls: the main account page, management of shipping and
 * billing addresses, payment and email, order history and wish lists. Every method returns a Trace
 * from the transport package, and all ids, quantities and paging values are passed as strings.
 */
package de.prinorel.android.application.service.interfaces;

import android.support.annotation.NonNull;

import de.prinorel.android.transport.Trace;

public interface AccountService {

    Trace requestMainPage();

    Trace manageShippingAddress();

    Trace editShippingAddress(@NonNull String addressId);

    Trace deleteShippingAddress(@NonNull String addressId);

    Trace manageBillingAddress();

    Trace managePayment();

    Trace manageEmail();

    /**
     * Takes only a customer id, while requestOrdersList below takes page, page size, sort and a
     * min and max date as separate strings.
     */
    Trace requestOrdersListDefault(@NonNull String customerId);

    /**
     * @param pagination page, pageSize, sort, minDate, maxDate
     */
    Trace requestOrdersList(@NonNull String pagination, @NonNull String pageSize, @NonNull String sort, @NonNull String minDate, @NonNull String maxDate);

    Trace requestOrder(@NonNull String orderId);

    Trace requestWishList();

    Trace requestWishListCollection();

    Trace requestWishListAddItem(@NonNull String wishListId, @NonNull String productId, @NonNull String quantity);

    Trace requestWishListDeleteItem(@NonNull String wishListId, @NonNull String itemId);

    Trace requestWishListUpdateItem(@NonNull String wishListId, @NonNull String itemId, @NonNull String quantity);

}
