/*
 * Editable CheckoutDataImpl for assembling checkout data, created empty or copied from an existing
 * CheckoutData by ModelMapper. Setters then assign the billing and delivery addressees. Add
 * methods append delivery and payment options to lists that are created on first use.
 */
package de.prinorel.android.application.businessobject.mutable.order;

import de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutDataImpl;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutData;
import de.prinorel.android.application.businessobject.type.DeliveryType;
import de.prinorel.android.application.businessobject.type.PaymentType;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.modelmapper.ModelMapper;

/**
 * Mutable Copy of the * {@link CheckoutData} class.
 * This is only used to create and modify checkout data.
 * To be used with {@link org.modelmapper.ModelMapper}
 *
 * @see CheckoutDataImpl
 */
public class MutableCheckoutData extends CheckoutDataImpl {

    public MutableCheckoutData(@Nonnull CheckoutData immutableCheckoutData, @Nonnull ModelMapper modelMapper) {
        modelMapper.map(immutableCheckoutData, this);
    }

    public MutableCheckoutData() {
    }

    public void setBillingAddressee(@Nullable AddresseeImpl billingAddressee) {
        this.billingAddressee = billingAddressee;
    }

    public void setDeliveryAddressee(@Nullable AddresseeImpl deliveryAddressee) {
        this.deliveryAddressee = deliveryAddressee;
    }

    /**
     * Creates the list on first use, so a fresh instance with no types yet works. Each call
     * appends, keeping duplicates and null arguments; adding STANDARD twice yields two entries.
     */
    public void addDeliveryType(@Nullable DeliveryType deliveryType) {
        if (deliveryTypes == null) {
            deliveryTypes = new ArrayList<>();
        }

        deliveryTypes.add(deliveryType);
    }

    /**
     * Same lazy creation and append behaviour as addDeliveryType, applied to payment types.
     */
    public void addPaymentType(@Nullable PaymentType paymentType) {
        if (paymentTypes == null) {
            paymentTypes = new ArrayList<>();
        }

        paymentTypes.add(paymentType);
    }
}
