/*
 * Editable subclass of DeliveryPreferenceImpl, either built empty or filled from an existing
 * DeliveryPreference by ModelMapper. It is then adjusted through setters that write the inherited
 * fields directly. The setters do no checks, so passing null clears a value.
 */
package de.prinorel.android.application.businessobject.mutable.customer;

import de.prinorel.android.application.businessobject.immutable.customer.DeliveryPreferenceImpl;
import de.prinorel.android.application.businessobject.immutable.order.AddressImpl;
import de.prinorel.android.application.businessobject.interfaces.customer.DeliveryPreference;
import de.prinorel.android.application.businessobject.type.DeliveryType;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.modelmapper.ModelMapper;

/**
 * Mutable Copy of the * {@link DeliveryPreference} class.
 * This is only used to create and modify DeliveryPreference.
 * To be used with {@link org.modelmapper.ModelMapper}
 *
 * @see DeliveryPreferenceImpl
 */
public class MutableDeliveryPreference extends DeliveryPreferenceImpl {

    /**
     * ModelMapper fills this instance in place from the matching properties of the given
     * preference; fields it finds no match for keep their defaults.
     */
    public MutableDeliveryPreference(@Nonnull DeliveryPreference immutableDeliveryPreference,
                                     @Nonnull ModelMapper modelMapper) {
        modelMapper.map(immutableDeliveryPreference, this);
    }

    public MutableDeliveryPreference() {
    }


    public void setDeliveryType(@Nullable DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Stores the address in the deliveryAddress field and takes the concrete AddressImpl rather
     * than an interface type.
     */
    public void setShippingAddress(@Nullable AddressImpl deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setPhoneNumber(@Nullable String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


    public void setStoreId(@Nullable String storeId) {
        this.storeId = storeId;
    }


}
