/*
 * Describes how a customer wants to receive orders. It holds a delivery type plus a delivery
 * address, a store id and a contact phone number, each of which may be null.
 */
package de.prinorel.android.application.businessobject.interfaces.customer;

import de.prinorel.android.application.businessobject.interfaces.order.Address;
import de.prinorel.android.application.businessobject.type.DeliveryType;

import javax.annotation.Nullable;

public interface DeliveryPreference
{
    @Nullable
    public String getId();

    @Nullable
    public DeliveryType getDeliveryType();

    @Nullable
    public Address getDeliveryAddress();

    @Nullable
    public String getStoreId();

    @Nullable
    public String getPhoneNumber();
}
