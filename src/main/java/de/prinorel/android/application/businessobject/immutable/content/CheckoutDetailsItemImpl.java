/*
 * Holds the checkout choices of an order (delivery category and type, shipping and billing
 * addressee, reference details and payment type) and exposes them through the CheckoutDetailsItem
 * interface. The fields are filled directly by CheckoutDetailsItemImpl$$Parcelable in the same
 * package, and apart from setShippingAddress the class itself offers no way to set them.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl;
import de.prinorel.android.application.businessobject.immutable.order.ReferenceDetailsImpl;
import de.prinorel.android.application.businessobject.interfaces.content.CheckoutDetailsItem;
import de.prinorel.android.application.businessobject.interfaces.order.Addressee;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutDetailsType;
import de.prinorel.android.application.businessobject.interfaces.order.ReferenceDetails;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The warning is silenced because the protected fields are assigned from outside the class, by the
 * parcel reader in this package, and not by a constructor here.
 */
@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class CheckoutDetailsItemImpl  implements CheckoutDetailsItem {


    //region variables
    protected CheckoutDetailsTypeImpl deliveryCategory;

    protected CheckoutDetailsTypeImpl deliveryType;

    protected AddresseeImpl shippingAddress;

    protected AddresseeImpl billingAddress;

    protected ReferenceDetailsImpl referenceDetails;

    protected CheckoutDetailsTypeImpl paymentType;



    //endregion
    @Nullable
    @Override
    public Addressee getBillingAddress() {
        // Returns the field as stored, so callers get null when no billing address was set; the
        // other getters behave the same way for their fields.
        return billingAddress;
    }

    @Nullable
    @Override
    public Addressee getShippingAddress() {
        return shippingAddress;
    }

    /**
     * Only the shipping address can be replaced after the item is built; the argument is marked
     * non-null, yet getShippingAddress stays nullable because the field may never have been set.
     */
    public void setShippingAddress(@Nonnull AddresseeImpl shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    @Nullable
    @Override
    public CheckoutDetailsType getDeliveryCategory() {
        return deliveryCategory;
    }

    @Nullable
    @Override
    public CheckoutDetailsType getDeliveryType() {
        return deliveryType;
    }

    @Nullable
    @Override
    public CheckoutDetailsType getPaymentType() {
        return paymentType;
    }

    @Nullable
    @Override
    public ReferenceDetails getReferenceDetails() {
        return referenceDetails;
    }
}
