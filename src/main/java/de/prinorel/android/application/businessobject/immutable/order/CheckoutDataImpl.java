/*
 * Holds checkout options: an id, billing and delivery addressees, and the allowed delivery and
 * payment types, exposed through the CheckoutData interface. The fields are protected with no
 * setters, and they are filled from outside, as CheckoutDataImpl$$Parcelable.read does by
 * assigning them directly.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import de.prinorel.android.application.businessobject.interfaces.order.Addressee;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutData;
import de.prinorel.android.application.businessobject.type.DeliveryType;
import de.prinorel.android.application.businessobject.type.PaymentType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "The id field is created in the backend and shouldn't be set here")
public class CheckoutDataImpl implements CheckoutData {

    protected String id;

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    /**
     * May be null; the getter maps null to an empty list.
     */
    protected List<DeliveryType> deliveryTypes;

    protected List<PaymentType> paymentTypes;

    protected AddresseeImpl billingAddressee;

    protected AddresseeImpl deliveryAddressee;

    @Nullable
    @Override
    public Addressee getBillingAddressee() {
        return billingAddressee;
    }

    @Nullable
    @Override
    public Addressee getDeliveryAddressee() {
        return deliveryAddressee;
    }

    @Nonnull
    @Override
    public List<DeliveryType> getDeliveryTypes() {
        // Returns a read-only view, so callers cannot change the stored list, though later changes
        // to the field's list still show through.
        return deliveryTypes == null ? Collections.<DeliveryType>emptyList() : Collections.unmodifiableList(deliveryTypes);
    }

    @Nonnull
    @Override
    public List<PaymentType> getPaymentTypes() {
        return paymentTypes == null ? Collections.<PaymentType>emptyList() : Collections.unmodifiableList(paymentTypes);
    }

}
