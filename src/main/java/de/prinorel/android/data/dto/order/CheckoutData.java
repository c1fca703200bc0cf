package de.prinorel.android.data.dto.order;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Checkout data information class.
 */
@SuppressWarnings({"PublicField"})
@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class CheckoutData {
    /**
     * Identifier.
     */
    public String id;

    /**
     * Available delivery type choices.
     */
    public List<String> deliveryTypes;

    /**
     * Available payment types choices.
     */
    public List<String> paymentTypes;

    /**
     * Billing address.
     */
    public Addressee billingAddressee;

    /**
     * Shipping address.
     */
    public Addressee deliveryAddressee;
}
