/*
 * Order confirmation content that extends the inherited checkout details with a title, order date
 * and id, customer type and SAP id, store and in-store flag, prepayment flag, address flags, info
 * texts and a non-null price list.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.store.Store;

import java.util.Calendar;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface OrderConfirmationItem extends CheckoutDetailsItem {
    @Nullable
    String getTitle();

    @Nullable
    Calendar getOrderDate();

    String getCustomerType();

    boolean isInStoreOrder();

    boolean isPrePayment();

    @Nullable
    Store getStore();

    @Nullable
    String getOrderId();

    @Nullable
    String getEmailInfo();

    /**
     * Separate info texts cover the cases where all, none or some items are available in store.
     */
    @Nullable
    String getInStoreAvailableAllInfo();

    @Nullable
    String getInStoreAvailableNoneInfo();

    @Nullable
    String getInStoreAvailableSomeInfo();

    /**
     * These flags let a view tell whether the shipping address repeats the billing one or points
     * to a pack station or a pick-pack point.
     */
    boolean isBillingShippingAddressTheSame();

    boolean hasPackStationShippingAddress();

    boolean hasPickPackPointShippingAddress();

    @Nullable
    String getCustomerSAPId();

    @Nonnull
    List<? extends Price> getPrices();
}
