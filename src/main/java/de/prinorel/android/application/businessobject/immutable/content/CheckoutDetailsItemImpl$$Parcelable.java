/*
 * Moves a CheckoutDetailsItemImpl across an Android Parcel using the Parceler runtime. The CREATOR
 * rebuilds the wrapper through read, and writeToParcel goes through write. Each starts with a
 * fresh IdentityCollection that maps objects to integer numbers, so an object met twice within one
 * parcelled graph is stored once and afterwards referred to by its number. The parcel carries no
 * field names, so write and read must visit the six fields in the same order.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl;
import de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.order.ReferenceDetailsImpl;
import de.prinorel.android.application.businessobject.immutable.order.ReferenceDetailsImpl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckoutDetailsItemImpl$$Parcelable
    implements Parcelable, ParcelWrapper<CheckoutDetailsItemImpl>
{


    /**
     * Android finds this static field by name to recreate the wrapper; each createFromParcel call
     * starts its own identity map, so references are shared only within the one graph being read.
     */
    public static final Creator<CheckoutDetailsItemImpl$$Parcelable> CREATOR = new Creator<CheckoutDetailsItemImpl$$Parcelable>() {


        @Override
        public CheckoutDetailsItemImpl$$Parcelable createFromParcel(Parcel parcel) {
            return new CheckoutDetailsItemImpl$$Parcelable(CheckoutDetailsItemImpl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CheckoutDetailsItemImpl$$Parcelable[] newArray(int size) {
            return new CheckoutDetailsItemImpl$$Parcelable[size] ;
        }

    }
    ;
    private CheckoutDetailsItemImpl checkoutDetailsItem;

    public CheckoutDetailsItemImpl$$Parcelable(CheckoutDetailsItemImpl checkoutDetailsItem) {
        this.checkoutDetailsItem = checkoutDetailsItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(checkoutDetailsItem, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the item's identity number first, and for an object not seen before follows it with
     * the nested fields, each writer getting the same identityMap so the whole graph shares one
     * numbering.
     */
    public static void write(CheckoutDetailsItemImpl item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            // already written, only refer to it
            parcel.writeInt(identity);
        } else {
            // put registers the item and returns its new number, which is written ahead of the
            // fields so that read can register the object before any of its children are read.
            parcel.writeInt(identityMap.put(item));
            // This sequence is the wire format: deliveryCategory, deliveryType, shippingAddress,
            // billingAddress, referenceDetails, paymentType; adding or moving a field in only one
            // of write and read misaligns every value after it.
            CheckoutDetailsTypeImpl$$Parcelable.write(item.deliveryCategory, parcel, flags, identityMap);
            CheckoutDetailsTypeImpl$$Parcelable.write(item.deliveryType, parcel, flags, identityMap);
            AddresseeImpl$$Parcelable.write(item.shippingAddress, parcel, flags, identityMap);
            AddresseeImpl$$Parcelable.write(item.billingAddress, parcel, flags, identityMap);
            ReferenceDetailsImpl$$Parcelable.write(item.referenceDetails, parcel, flags, identityMap);
            CheckoutDetailsTypeImpl$$Parcelable.write(item.paymentType, parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CheckoutDetailsItemImpl getParcel() {
        return checkoutDetailsItem;
    }

    /**
     * Reads the identity number; a number already in the map returns the instance built earlier
     * instead of a new one, so shared references survive the round trip.
     */
    public static CheckoutDetailsItemImpl read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        CheckoutDetailsItemImpl result;
        if (identityMap.containsKey(identity)) {
            // A reserved slot that is not yet filled means that object is still being built higher
            // up the call stack, so reading cannot continue and throws.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (CheckoutDetailsItemImpl) identityMap.get(identity);
        } else {
            // The empty item is registered under a reservation before its fields are read, so a
            // nested value that points back to this item resolves to this same instance.
            int reservation = identityMap.reserve();
            CheckoutDetailsItemImpl item = new CheckoutDetailsItemImpl();
            identityMap.put(reservation, item);
            CheckoutDetailsTypeImpl deliveryCategory = CheckoutDetailsTypeImpl$$Parcelable.read(parcel, identityMap);
            item.deliveryCategory = deliveryCategory;
            CheckoutDetailsTypeImpl deliveryType = CheckoutDetailsTypeImpl$$Parcelable.read(parcel, identityMap);
            item.deliveryType = deliveryType;
            AddresseeImpl shippingAddress = AddresseeImpl$$Parcelable.read(parcel, identityMap);
            item.shippingAddress = shippingAddress;
            AddresseeImpl billingAddress = AddresseeImpl$$Parcelable.read(parcel, identityMap);
            item.billingAddress = billingAddress;
            ReferenceDetailsImpl referenceDetails = ReferenceDetailsImpl$$Parcelable.read(parcel, identityMap);
            item.referenceDetails = referenceDetails;
            CheckoutDetailsTypeImpl paymentType = CheckoutDetailsTypeImpl$$Parcelable.read(parcel, identityMap);
            item.paymentType = paymentType;
            result = item;
            // Registers the finished item under the identity number read from the parcel, the key
            // that later back-references in the parcel use.
            identityMap.put(identity, result);
        }
        return result;
    }

}
