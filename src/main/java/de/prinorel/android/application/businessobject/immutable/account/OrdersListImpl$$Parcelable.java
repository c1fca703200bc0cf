/*
 * Flattens an OrdersListImpl, including its PaginationImpl and every OrderHeadImpl in its list,
 * into an Android Parcel and rebuilds it, as the Parcelable contract requires. CREATOR and
 * writeToParcel each start a fresh IdentityCollection and pass it to the static write and read.
 * Other wrappers can also call write and read with a shared collection. An instance met twice
 * within one pass is then written in full once and afterwards referred to by its integer id. Read
 * must consume values in exactly the order write emits them.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrdersListImpl$$Parcelable implements Parcelable, ParcelWrapper<OrdersListImpl> {

    private OrdersListImpl ordersListImpl$$0;

    /**
     * Used by the platform to rebuild the wrapper; reading starts from an empty identity
     * collection, so ids only refer to objects within this one parcel.
     */
    public static final Parcelable.Creator<OrdersListImpl$$Parcelable> CREATOR = new Parcelable.Creator<OrdersListImpl$$Parcelable>() {
        public OrdersListImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OrdersListImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public OrdersListImpl$$Parcelable[] newArray(int size) {
            return new OrdersListImpl$$Parcelable[size];
        }
    };

    public OrdersListImpl$$Parcelable(OrdersListImpl ordersListImpl$$2) {
        ordersListImpl$$0 = ordersListImpl$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(ordersListImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * For an instance already in identityMap$$0, only its id is written. Otherwise a new id and
     * all fields follow. Nested objects share identityMap$$0, so the same PaginationImpl or
     * OrderHeadImpl reached twice is emitted in full once.
     */
    public static void write(OrdersListImpl ordersListImpl$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int type$$0 = identityMap$$0.getKey(ordersListImpl$$1);
        if (type$$0 != -1) {
            parcel$$1.writeInt(type$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(ordersListImpl$$1));
            parcel$$1.writeInt(ordersListImpl$$1.intervalInMonths);
            parcel$$1.writeInt(ordersListImpl$$1.totalNumberOfOrders);
            PaginationImpl$$Parcelable.write(ordersListImpl$$1.pagination, parcel$$1, flags, identityMap$$0);
            parcel$$1.writeString(ordersListImpl$$1.sortOrderKey);
            parcel$$1.writeString(ordersListImpl$$1.sortOrder);
            // A null list is marked by size -1, which read turns back into null; an empty list
            // writes 0 and reads back as an empty list, so the two cases stay distinct.
            if (ordersListImpl$$1.orderHeads == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(ordersListImpl$$1.orderHeads.size());
                for (OrderHeadImpl orderHeadImpl$$1 : ordersListImpl$$1.orderHeads) {
                    OrderHeadImpl$$Parcelable.write(orderHeadImpl$$1, parcel$$1, flags, identityMap$$0);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public OrdersListImpl getParcel() {
        return ordersListImpl$$0;
    }

    /**
     * Mirrors write field by field; any change to the order or types on one side must be made on
     * the other, or every later value is read from the wrong place in the parcel.
     */
    public static OrdersListImpl read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        OrdersListImpl ordersListImpl$$3;
        int token$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(token$$0)) {
            // A token that is known but still only reserved names an object whose read has not
            // finished, so the read stops with an exception instead of returning it.
            if (identityMap$$1.isReserved(token$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            ordersListImpl$$3 = (OrdersListImpl) identityMap$$1.get(token$$0);
        } else {
            // The new instance is stored under a freshly reserved id before any field is read, and
            // under the token once every field is set.
            int id$$0 = identityMap$$1.reserve();
            OrdersListImpl ordersListImpl$$4 = new OrdersListImpl();
            identityMap$$1.put(id$$0, ordersListImpl$$4);
            PaginationImpl value$$0;
            ordersListImpl$$4.intervalInMonths = parcel$$3.readInt();
            ordersListImpl$$4.totalNumberOfOrders = parcel$$3.readInt();
            value$$0 = PaginationImpl$$Parcelable.read(parcel$$3, identityMap$$1);
            ordersListImpl$$4.pagination = value$$0;
            ordersListImpl$$4.sortOrderKey = parcel$$3.readString();
            ordersListImpl$$4.sortOrder = parcel$$3.readString();
            int int_list_size_$$0 = parcel$$3.readInt();
            List<OrderHeadImpl> orderHeadImpl_collection$$0;
            // Any negative size, not just -1, yields a null list; a size of 2 creates a two-slot
            // ArrayList and reads two nested order heads.
            if (int_list_size_$$0 < 0) {
                orderHeadImpl_collection$$0 = null;
            } else {
                orderHeadImpl_collection$$0 = new ArrayList<OrderHeadImpl>(int_list_size_$$0);
                for (int i$$0 = 0; i$$0 < int_list_size_$$0; i$$0++) {
                    OrderHeadImpl value$$1 = OrderHeadImpl$$Parcelable.read(parcel$$3, identityMap$$1);
                    orderHeadImpl_collection$$0.add(value$$1);
                }
            }
            ordersListImpl$$4.orderHeads = orderHeadImpl_collection$$0;
            ordersListImpl$$3 = ordersListImpl$$4;
            identityMap$$1.put(token$$0, ordersListImpl$$3);
        }
        return ordersListImpl$$3;
    }

}
