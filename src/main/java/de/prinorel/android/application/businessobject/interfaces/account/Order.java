/*
 * Describes one order: its head, billing and shipping addresses, delivery and payment types,
 * action code, gift cards and entries, plus divisions in process, invoiced or cancelled, and flags
 * for gross prices, B2B, payment and cancellation.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import de.prinorel.android.application.businessobject.interfaces.cart.ActionCode;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.businessobject.interfaces.cart.GiftCardContainer;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface Order {
    @Nullable
    OrderHead getOrderHead();

    boolean isGrossPrices();

    boolean isB2B();

    @Nullable
    Address getBillingAddress();

    @Nullable
    Address getShippingAddress();

    @Nullable
    String getCustomerReferenceNumber();

    @Nullable
    String getNameLineOfShippingAddress();

    @Nullable
    String getStoreAvailabilityStatus();

    @Nullable
    String getDeliveryTimeWindow();

    @Nullable
    String getStoreIdOfDeliveryOrigin();

    @Nullable
    DeliveryType getDeliveryType();

    @Nullable
    PaymentType getPaymentType();

    @Nullable
    ActionCode getActionCode();

    @Nullable
    GiftCardContainer getGiftCardContainer();

    /**
     * Entries are declared non-null; the invoiced divisions list, by contrast, may be null.
     */
    @Nonnull
    List<? extends CartEntry> getEntries();

    @Nullable
    Division getDivisionInProcess();

    @Nullable
    List<? extends Division> getDivisionsInvoiced();

    @Nullable
    Division getDivisionCancelled();

    /**
     * An order id is offered both here and on OrderHead, and either may be null.
     */
    @Nullable
    String getOrderId();
    
    @Nullable
    String getSapCustomerId();

    boolean isManuallyCancellable();

    boolean isPaid();
    
    boolean isCancellable();
}
