package de.prinorel.android.application.businessobject.immutable.customer;

import de.prinorel.android.application.businessobject.immutable.order.AddressImpl;
import de.prinorel.android.application.businessobject.interfaces.customer.DeliveryPreference;
import de.prinorel.android.application.businessobject.interfaces.order.Address;
import de.prinorel.android.application.businessobject.type.DeliveryType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

/**
 * Implementation of the delivery preference business object interface.
 */
@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD",
        justification = "Jackson is used to write the values")
public class DeliveryPreferenceImpl implements DeliveryPreference {

    /**
     * No field is assigned in this class. They are filled from outside, by Jackson according to
     * the suppression above and by the parcel reader in this package.
     */
    protected String id;

    /**
     * The default delivery method
     */
    protected DeliveryType deliveryType;

    /**
     * The delivery address. Can be <code>null</code>.
     */
    protected AddressImpl deliveryAddress;

    /**
     * The phone number to be used for delivery. Can be <code>null</code>.
     */
    protected String phoneNumber;

    /**
     * The id of the store
     */
    protected String storeId;

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    /**
     * Exposes the AddressImpl field through the Address interface. It is null when no address was
     * set.
     */
    @Nullable
    @Override
    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    @Nullable
    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Nullable
    @Override
    public String getStoreId() {
        return storeId;
    }
}
