/*
 * Summarises chosen checkout details: payment type, delivery type and category, shipping and
 * billing addressees, and reference details. OrderConfirmationComponent extends this class, so a
 * confirmation carries these same fields alongside its own.
 */
package de.prinorel.android.data.dto.content;

import de.prinorel.android.data.dto.order.Addressee;
import de.prinorel.android.data.dto.order.CheckoutDetailsType;
import de.prinorel.android.data.dto.order.ReferenceDetails;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
        value = { "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                "NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" },
        justification = "ModelMapper is used to read the values and Jackson to write")
public class CheckoutDetailsComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "checkoutDetails";

    public CheckoutDetailsType paymentType;

    public CheckoutDetailsType deliveryType;

    public CheckoutDetailsType deliveryCategory;

    // Shipping and billing are separate objects; OrderConfirmationComponent adds a flag saying
    // whether they are the same.
    public Addressee shippingAddress;

    public Addressee billingAddress;

    public ReferenceDetails referenceDetails;
}
