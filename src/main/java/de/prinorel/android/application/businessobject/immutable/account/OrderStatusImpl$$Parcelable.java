/*
 * Writes an OrderStatusImpl to a Parcel and reads it back through the Parceler runtime. It uses
 * the same identity scheme as the order wrapper: an int key, then the name string and the active
 * flag. read must consume these in that order. If the same status instance appears twice in one
 * parcel, the second time only its key is written, and read returns the instance it built first.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked","raw"})
public class OrderStatusImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.account.OrderStatusImpl>
{

    private OrderStatusImpl orderStatusImpl$$0;

    public final static Creator<OrderStatusImpl$$Parcelable> CREATOR = (new Creator<OrderStatusImpl$$Parcelable>() {


        @Override
        public OrderStatusImpl$$Parcelable createFromParcel(Parcel in) {
            return new OrderStatusImpl$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override
        public OrderStatusImpl$$Parcelable[] newArray(int size) {
            return new OrderStatusImpl$$Parcelable[size] ;
        }

    });

    public OrderStatusImpl$$Parcelable(OrderStatusImpl orderStatusImpl$$0) {
        this.orderStatusImpl$$0 = orderStatusImpl$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(orderStatusImpl$$0, parcel$$0, flags, (new IdentityCollection()));
    }

    // Emits an existing key for a status already written with this collection; otherwise it emits
    // a new key followed by the two fields.
    public static void write(OrderStatusImpl orderStatusImpl$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(orderStatusImpl$$1);
        if (key$$0!= -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            parcel$$1 .writeInt((identityMap$$0 .put(orderStatusImpl$$1)));
            parcel$$1 .writeString(orderStatusImpl$$1 .name);
            // Stored as 1 for true and 0 for false.
            parcel$$1 .writeInt(orderStatusImpl$$1 .isActive ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public OrderStatusImpl getParcel() {
        return orderStatusImpl$$0;
    }

    public static OrderStatusImpl read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int id$$0 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(id$$0)) {
            // A reserved id means its instance is still unfinished, so reading stops with an
            // exception instead of returning nothing.
            if (identityMap$$1 .isReserved(id$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OrderStatusImpl) identityMap$$1 .get(id$$0));
        } else {
            int key$$1 = identityMap$$1 .reserve();
            OrderStatusImpl orderStatusImpl;
            orderStatusImpl = new de.prinorel.android.application.businessobject.immutable.account.OrderStatusImpl();
            // Registered before its fields are read, in the same way as the order reader.
            identityMap$$1 .put(key$$1, orderStatusImpl);
            orderStatusImpl .name = parcel$$2 .readString();
            // Only a stored 1 reads as true.
            orderStatusImpl .isActive = (parcel$$2 .readInt() == 1);
            OrderStatusImpl orderStatusImpl1 = orderStatusImpl;
            // Later records with this id in the same parcel return this instance.
            identityMap$$1 .put(id$$0, orderStatusImpl1);
            return orderStatusImpl1;
        }
    }

}
