/*
 * Checkout summary as a content item: billing and shipping addressees, the chosen payment type,
 * delivery type and delivery category, and reference details, every one of them nullable.
 * OrderConfirmationItem extends it, so a confirmation carries these same details.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import de.prinorel.android.application.businessobject.interfaces.order.Addressee;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutDetailsType;
import de.prinorel.android.application.businessobject.interfaces.order.ReferenceDetails;

import javax.annotation.Nullable;

public interface CheckoutDetailsItem extends ContentItem {
    @Nullable
    Addressee getBillingAddress();

    @Nullable
    Addressee getShippingAddress();

    /**
     * Payment type, delivery type and delivery category all share the CheckoutDetailsType shape.
     */
    @Nullable
    CheckoutDetailsType getPaymentType();

    @Nullable
    CheckoutDetailsType getDeliveryType();

    @Nullable
    CheckoutDetailsType getDeliveryCategory();

    @Nullable
    ReferenceDetails getReferenceDetails();
}
